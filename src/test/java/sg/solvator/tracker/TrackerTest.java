package sg.solvator.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sg.solvator.tracker.TrackerTestSupport.freshTracker;
import static sg.solvator.tracker.TrackerTestSupport.queuedEvent;
import static sg.solvator.tracker.TrackerTestSupport.snowplow;

import android.app.Activity;
import android.app.Application;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Tracker keeps a static instance, so each test starts from no tracker at all.
        freshTracker();
    }

    @Test
    public void startBuildsTrackerForEnvironmentAndKeepsItOnSecondStart() {
        // DEVELOPMENT gives the namespace "Tracker Development", the staging collector, verbose
        // logging, no geolocation and activity tracking on.
        Tracker.start(app, Environment.DEVELOPMENT);
        com.snowplowanalytics.snowplow.tracker.Tracker first = snowplow();

        assertEquals("Tracker Development", first.getNamespace());
        assertEquals("com.brirodex", first.getAppId());
        assertTrue(first.getEmitter().getEmitterUri(),
                first.getEmitter().getEmitterUri().startsWith("https://snowplow.collector-staging.example/"));
        assertEquals("POST", first.getEmitter().getHttpMethod().name());
        assertEquals(LogLevel.VERBOSE, first.getLogLevel());
        assertFalse((Boolean) ReflectionHelpers.getField(first, "geoLocationContext"));
        assertTrue(first.getActivityTracking());

        TrackerConfig config = new TrackerConfig();
        config.setEnvironment(Environment.PRODUCTION);
        // A second start is ignored. The first tracker and its environment stay, even when the new
        // config names another environment.
        Tracker.start(app, config);
        assertSame(first, snowplow());
        assertEquals("Tracker Development", snowplow().getNamespace());
    }

    @Test
    public void startWithConfigTakesItsEnvironmentLevelAndFlags() {
        TrackerConfig config = new TrackerConfig();
        config.setEnvironment(Environment.PRODUCTION);
        config.setLogLevel(TrackerLogLevel.ERROR);
        config.setGeoLocationEnabled(true);
        // The screen view flag becomes Snowplow's activity tracking, checked below.
        config.setScreenviewEventsEnabled(false);
        Tracker.start(app, config);

        // Production is the only environment whose namespace has no suffix.
        assertEquals("Tracker", snowplow().getNamespace());
        assertTrue(snowplow().getEmitter().getEmitterUri().startsWith("https://snowplow-mobile.solvator.sg/"));
        assertEquals(LogLevel.ERROR, snowplow().getLogLevel());
        assertTrue((Boolean) ReflectionHelpers.getField(snowplow(), "geoLocationContext"));
        assertFalse(snowplow().getActivityTracking());
    }

    @Test
    public void screenViewsAreQueuedWithIdAndName() throws Exception {
        Tracker.start(app);
        Tracker.trackScreenView("com.brirodex.Settings", "Settings");
        // The resumed activity is queued as a screen view, with its simple name as the name and
        // its class name as the id.
        Tracker.trackOnResume(Robolectric.buildActivity(Activity.class).get());

        // Screen views are self-describing events, so their JSON sits in ue_pr.
        assertTrue(queuedEvent("ue_pr", "\"name\":\"Settings\"").get("ue_pr")
                .contains("\"id\":\"com.brirodex.Settings\""));
        assertTrue(queuedEvent("ue_pr", "\"name\":\"Activity\"").get("ue_pr")
                .contains("\"id\":\"android.app.Activity\""));
    }

    @Test
    public void structuredEventsAreQueuedWithAllFields() throws Exception {
        Tracker.start(app);
        Tracker.trackEvent("Reading", "edit", "Home", "button", 37.5);
        // The two-argument form leaves the label, property and value unset, so se_la is absent
        // below.
        Tracker.trackEvent("Reading", "delete");

        Map<String, String> full = queuedEvent("se_ac", "edit");
        assertEquals("se", full.get("e"));
        assertEquals("Reading", full.get("se_ca"));
        assertEquals("Home", full.get("se_la"));
        assertEquals("button", full.get("se_pr"));
        assertEquals("37.5", full.get("se_va"));
        Map<String, String> brief = queuedEvent("se_ac", "delete");
        assertEquals("Reading", brief.get("se_ca"));
        assertNull(brief.get("se_la"));
    }

    @Test
    public void deliveryReportCountsFailedThenSentEvents() throws Exception {
        BlockingQueue<String> reports = new ArrayBlockingQueue<>(100);
        Tracker.start(app, Environment.STAGING,
                sent -> reports.add("sent " + sent),
                (failed, sent) -> reports.add("failed " + failed + " sent " + sent));
        Tracker.trackEvent("Reading", "save");

        // the staging collector resolves to this machine, where nothing listens on HTTPS
        String report = reports.poll(30, TimeUnit.SECONDS);
        // The first report counts at least one failed event and none sent.
        assertTrue(report, report.matches("failed [1-9]\\d* sent 0"));

        MockWebServer collector = new MockWebServer();
        collector.enqueue(new MockResponse());
        collector.start();
        // Wait up to 30 s (300 × 100 ms) for the emitter to stop sending before its target
        // changes.
        for (int i = 0; i < 300 && snowplow().getEmitter().getEmitterStatus(); i++) {
            Thread.sleep(100);
        }
        // MockWebServer listens on plain HTTP, and setEmitterUri takes host:port without a scheme.
        snowplow().getEmitter().setRequestSecurity(RequestSecurity.HTTP);
        snowplow().getEmitter().setEmitterUri("127.0.0.1:" + collector.getPort());
        // Drop the failure reports made before the switch.
        reports.clear();
        Tracker.trackEvent("Reading", "share");

        RecordedRequest request = collector.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        // The unsent "save" event stays queued and goes out in the same POST as "share".
        assertTrue(body, body.contains("\"se_ac\":\"save\"") && body.contains("\"se_ac\":\"share\""));
        String sent = reports.poll(30, TimeUnit.SECONDS);
        while (sent.startsWith("failed")) { // a retry that began before the collector moved
            sent = reports.poll(30, TimeUnit.SECONDS);
        }
        assertTrue(sent, sent.matches("sent [1-9]\\d*"));
        collector.shutdown();
    }
}
