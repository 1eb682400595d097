package sg.solvator.tracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

import com.snowplowanalytics.snowplow.tracker.DevicePlatforms;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.events.Event;
import com.snowplowanalytics.snowplow.tracker.events.ScreenView;
import com.snowplowanalytics.snowplow.tracker.events.Structured;

/**
 * Process-wide wrapper around one Snowplow tracker. All public calls go through a single lazily
 * created instance.
 */
public class Tracker {
  private static final String TAG = "SOLVATORTracker";

  private static Tracker instance;

  private com.snowplowanalytics.snowplow.tracker.Tracker spTracker;

  private Environment environment;

  private TrackerConfig trackerConfig;

  private Context context;

  private Tracker() {
      this.trackerConfig = new TrackerConfig();
  }

  private static Tracker instance()
  {
      // Created on first use, with a default TrackerConfig until a config-based start replaces it.
      if (instance == null) {
          instance = new Tracker();
      }
      return instance;
  }

  public static void start(Activity activity)
  {
      // Without an explicit environment, STAGING is used.
      start(activity, Environment.STAGING);
  }

  public static void start(Activity activity, Environment env)
  {
      start(activity, env, null, null);
  }

  public static void start(Activity activity, Environment env, SuccessCallback successCallback, FailureCallback failureCallback)
  {
      Tracker.instance()._start(activity, env, successCallback, failureCallback);
  }

  private void _start(Activity activity, Environment env, SuccessCallback successCallback, FailureCallback failureCallback)
  {
      // The application context is kept instead of the activity, so the tracker doesn't hold on to
      // a finished activity.
      _start(activity.getApplicationContext(), env, successCallback, failureCallback);
  }

  public static void start(Context context)
  {
      start(context, Environment.STAGING);
  }

  public static void start(Context context, Environment env)
  {
      start(context, env, null, null);
  }

  public static void start(Context context, Environment env, SuccessCallback successCallback, FailureCallback failureCallback)
  {
      Tracker.instance()._start(context, env, successCallback, failureCallback);
  }

  private void _start(Context context, Environment env, SuccessCallback successCallback, FailureCallback failureCallback)
  {
      this.environment = env;
      this.context = context;
      // Only the first start builds the tracker. Later starts update the environment and context
      // but leave the running tracker and its callbacks unchanged.
      if (this.spTracker == null) {
          createTracker(context, successCallback, failureCallback);
          Log.i(TAG , "Started (1.2.0)");
      }
  }

  public static void start(Activity activity, TrackerConfig trackerConfig)
  {
      start(activity, trackerConfig, null, null);
  }

  public static void start(Activity activity, TrackerConfig trackerConfig, SuccessCallback successCallback, FailureCallback failureCallback)
  {
      Tracker.instance()._start(activity, trackerConfig, successCallback, failureCallback);
  }

  public static void start(Context context, TrackerConfig trackerConfig)
  {
      start(context, trackerConfig, null, null);
  }

  public static void start(Context context, TrackerConfig trackerConfig, SuccessCallback successCallback, FailureCallback failureCallback)
  {
      Tracker.instance()._start(context, trackerConfig, successCallback, failureCallback);
  }

  private void _start(Context context, TrackerConfig trackerConfig, SuccessCallback successCallback, FailureCallback failureCallback)
  {
      this.environment = trackerConfig.getEnvironment();
      // Writes the configured level onto the shared enum constant before createTracker reads it.
      this.environment.setLogLevel(trackerConfig.getLogLevel());
      this.trackerConfig = trackerConfig;

      if (this.spTracker == null) {
          createTracker(context, successCallback, failureCallback);
          Log.i(TAG , "Started (1.2.0)");
      }
  }

  private void createTracker(Context context, SuccessCallback successCallback, FailureCallback failureCallback)
  {
    // Closing any existing Snowplow tracker first leaves the init below as the only active one.
    com.snowplowanalytics.snowplow.tracker.Tracker.close(); // Finish any previous trackers
    String appId = context.getPackageName();
    String namespace = this.environment.getNamespace();
    TrackerCallback trackerCallback = new TrackerCallback(successCallback, failureCallback);

    Emitter emitter = new Emitter.EmitterBuilder(this.environment.getCollectorUrl(), context)
            .security(this.environment.getSecurity())
            .method(this.environment.getMethod())
            .callback(trackerCallback.getRequestCallback())
            .tick(1)
            .build();
    Subject subject = new Subject.SubjectBuilder()
            .context(context)
            .build(); // Tracking identity
    subject.setUseragent(WebSettings.getDefaultUserAgent(context));

    // Sessions time out after 600 s idle in the foreground and 300 s in the background. Payloads
    // are sent without base64 encoding.
    com.snowplowanalytics.snowplow.tracker.Tracker.TrackerBuilder builder = new com.snowplowanalytics.snowplow.tracker.Tracker.TrackerBuilder(emitter, namespace, appId, context)
            .level(this.environment.getLogLevel())
            .base64(false)
            .platform(DevicePlatforms.Mobile)
            .subject(subject)
            .threadCount(20)
            .applicationContext(true)
            .sessionContext(true)
            .mobileContext(true)
            .screenContext(true)
            .geoLocationContext(trackerConfig.isGeoLocationEnabled())
            .applicationCrash(true)
            .lifecycleEvents(true)
            .foregroundTimeout(600)
            .backgroundTimeout(300)
            .installTracking(true)
            .screenviewEvents(trackerConfig.isScreenviewEventsEnabled());

    this.spTracker = com.snowplowanalytics.snowplow.tracker.Tracker.init(builder.build());
  }

  public static void trackOnResume(Activity activity) {
    Tracker.instance()._trackOnResume(activity);
  }

  private void _trackOnResume(Activity activity) {
    // The screen id is the fully qualified class name and the name is the simple one, e.g.
    // com.example.HomeActivity and HomeActivity.
    trackScreenView(activity.getClass().getName(), activity.getClass().getSimpleName());
  }

  private void track(Event event)
  {
      // Goes through the library's global instance, which init in createTracker set.
      com.snowplowanalytics.snowplow.tracker.Tracker.instance().track(event);
  }

  public static void trackScreenView(String screenActivity, String screenName)
  {
      Tracker.instance()._trackScreenView(screenActivity, screenName);
  }

  private void _trackScreenView(String screenActivity, String screenName)
  {
      ScreenView screenView = ScreenView.builder()
              .id(screenActivity)
              .name(screenName)
              .build();

      track(screenView);
  }

  public static void trackEvent(String category, String action, String label, String property, Double value)
  {
      Tracker.instance()._trackEvent(category, action, label, property, value);
  }

  public static void trackEvent(String category, String action)
  {
    // Label, property and value are sent as null.
    trackEvent(category, action, null, null, null);
  }

  private void _trackEvent(String category, String action, String label, String property, Double value)
  {
      track(Structured.builder()
              .category(category)
              .action(action)
              .label(label)
              .property(property)
              .value(value)
              .build());
  }
}
