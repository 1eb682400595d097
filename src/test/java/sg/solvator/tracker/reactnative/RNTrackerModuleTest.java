package sg.solvator.tracker.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static sg.solvator.tracker.TrackerTestSupport.freshTracker;
import static sg.solvator.tracker.TrackerTestSupport.queuedEvent;
import static sg.solvator.tracker.TrackerTestSupport.snowplow;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RNTrackerModuleTest {
    private RNTrackerModule module;

    /** The module as the JavaScript app finds it: by name, among the packages of the app's ReactNativeHost. */
    @Before
    public void findModule() {
        freshTracker();
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        for (ReactPackage reactPackage : ((ReactApplication) app).getReactNativeHost()
                .getReactInstanceManager().getPackages()) {
            if (reactPackage instanceof TurboReactPackage) {
                continue; // React Native's own modules, looked up lazily by the bridge
            }
            for (NativeModule nativeModule : reactPackage.createNativeModules(context)) {
                if (nativeModule.getName().equals("RNTracker")) {
                    // There is no break, so the last match wins. If no package supplies RNTracker,
                    // module stays null and every test fails.
                    module = (RNTrackerModule) nativeModule;
                }
            }
        }
    }

    @Test
    public void javaScriptStartsTrackerWithConfigAndTracks() throws Exception {
        // The JavaScript keys geolocationEnabled and screenviewEventEnabled set the geolocation
        // and activity tracking flags.
        module.startWithConfig(JavaOnlyMap.of("environment", "production", "logLevel", "error",
                "geolocationEnabled", true, "screenviewEventEnabled", true));
        assertEquals("Tracker", snowplow().getNamespace());
        assertTrue(snowplow().getEmitter().getEmitterUri().startsWith("https://snowplow-mobile.solvator.sg/"));
        assertEquals(LogLevel.ERROR, snowplow().getLogLevel());
        assertTrue((Boolean) ReflectionHelpers.getField(snowplow(), "geoLocationContext"));
        assertTrue(snowplow().getActivityTracking());

        module.trackEvent("Temperature", "record", "HomeScreen", "saveButton", 36.6);
        // The first argument is the id and the second the name, so "Temperature history" becomes
        // the id.
        module.trackScreenView("Temperature history", "History");
        Map<String, String> event = queuedEvent("se_ac", "record");
        assertEquals("Temperature", event.get("se_ca"));
        assertEquals("HomeScreen", event.get("se_la"));
        assertEquals("saveButton", event.get("se_pr"));
        // The double 36.6 is sent as the text "36.6".
        assertEquals("36.6", event.get("se_va"));
        assertTrue(queuedEvent("ue_pr", "\"name\":\"History\"").get("ue_pr")
                .contains("\"id\":\"Temperature history\""));
    }

    @Test
    public void startReadsEnvironmentNamesAndConfigDefaults() {
        // A lower-case environment name is accepted.
        module.start("staging");
        assertEquals("Tracker Staging", snowplow().getNamespace());

        freshTracker();
        module.start("moon");
        // start with an unknown environment only logs it and starts no tracker.
        assertThrows(IllegalStateException.class, () -> snowplow()); // nothing started
        assertTrue(logged("\"moon\" environment not available"));

        freshTracker();
        // startWithConfig falls back to staging for an unknown environment, logs the name, and
        // still applies the other fields.
        module.startWithConfig(JavaOnlyMap.of("environment", "mars", "logLevel", "debug"));
        assertEquals("Tracker Staging", snowplow().getNamespace());
        assertEquals(LogLevel.DEBUG, snowplow().getLogLevel());
        assertTrue(logged("\"mars\" environment not available"));

        freshTracker();
        // A capitalised name matches too. An unknown log level gives VERBOSE, and flags left out
        // default to false.
        module.startWithConfig(JavaOnlyMap.of("environment", "Development", "logLevel", "loud"));
        assertEquals("Tracker Development", snowplow().getNamespace());
        assertEquals(LogLevel.VERBOSE, snowplow().getLogLevel());
        assertFalse((Boolean) ReflectionHelpers.getField(snowplow(), "geoLocationContext"));
        assertFalse(snowplow().getActivityTracking());
    }

    private static boolean logged(String message) {
        // Only an exact message match counts.
        return ShadowLog.getLogsForTag("SOLVATORTracker").stream().anyMatch(log -> log.msg.equals(message));
    }
}
