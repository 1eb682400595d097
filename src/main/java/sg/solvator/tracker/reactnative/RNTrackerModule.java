/*
 * Exposes the tracker to JavaScript as the native module "RNTracker". start takes only an
 * environment name, while startWithConfig builds a TrackerConfig from a map of optional keys. Both
 * pass the application context to Tracker.start. The track methods forward their arguments to
 * Tracker unchanged.
 */
package sg.solvator.tracker.reactnative;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import sg.solvator.tracker.Environment;
import sg.solvator.tracker.Tracker;
import sg.solvator.tracker.TrackerConfig;
import sg.solvator.tracker.TrackerLogLevel;

public class RNTrackerModule extends ReactContextBaseJavaModule {
    private static final String TAG = "SOLVATORTracker";

    private final ReactApplicationContext reactContext;

    public RNTrackerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void start(String environment) {
        Environment env;
        try {
            // Upper-casing makes the name case-insensitive, so "staging" becomes STAGING. An
            // unknown name makes valueOf throw IllegalArgumentException, which is logged, and
            // Tracker.start is skipped.
            env = Environment.valueOf(environment.toUpperCase());
            Tracker.start(this.reactContext.getApplicationContext(), env);
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "\"" + environment + "\" environment not available");
        }
    }

    @ReactMethod
    public void startWithConfig(ReadableMap configMap) {
        TrackerConfig config = new TrackerConfig();
        if (configMap.hasKey(ConfigConstants.ENVIRONMENT)) {
            String env = configMap.getString(ConfigConstants.ENVIRONMENT);
            try {
                // Unlike start, an unknown name here only logs and keeps the STAGING default, and
                // the tracker is still started below.
                config.setEnvironment(Environment.valueOf(env.toUpperCase()));
            } catch(IllegalArgumentException e) {
                Log.i(TAG, "\"" + env + "\" environment not available");
            }
        }
        if (configMap.hasKey(ConfigConstants.LOG_LEVEL)) {
            String logLevel = configMap.getString(ConfigConstants.LOG_LEVEL);
            // Matching is case-sensitive on lowercase strings, so "ERROR" or any unknown text
            // falls to verbose.
            switch (logLevel) {
                case "error":
                    config.setLogLevel(TrackerLogLevel.ERROR);
                    break;
                case "debug":
                    config.setLogLevel(TrackerLogLevel.DEBUG);
                    break;
                case "verbose":
                default:
                    config.setLogLevel(TrackerLogLevel.VERBOSE);
            }
        }
        if (configMap.hasKey(ConfigConstants.GEOLOCATION_ENABLED)) {
            boolean isGeoLocationEnabled = configMap.getBoolean(ConfigConstants.GEOLOCATION_ENABLED);
            config.setGeoLocationEnabled(isGeoLocationEnabled);
        }
        if (configMap.hasKey(ConfigConstants.SCREENVIEW_EVENT_ENABLED)) {
            boolean isScreenviewEventsEnabled = configMap.getBoolean(ConfigConstants.SCREENVIEW_EVENT_ENABLED);
            config.setScreenviewEventsEnabled(isScreenviewEventsEnabled);
        } else {
            config.setScreenviewEventsEnabled(false);
        }
        Tracker.start(this.reactContext.getApplicationContext(), config);
    }

    @ReactMethod
    public void trackScreenView(String title, String name) {
        Tracker.trackScreenView(title, name);
    }

    @ReactMethod
    public void trackEvent(String category, String action, String screen, String component, Double value) {
        Tracker.trackEvent(category, action, screen, component, value);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name through React Native's native modules.
        return "RNTracker";
    }
}
