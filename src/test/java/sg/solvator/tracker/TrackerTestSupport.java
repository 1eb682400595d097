package sg.solvator.tracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The host's part for tracker tests: a fresh tracker on a connected WIFI network, and the events it queued. */
public final class TrackerTestSupport {
    private TrackerTestSupport() {}

    public static void freshTracker() {
        com.snowplowanalytics.snowplow.tracker.Tracker.close();
        // Without clearing this static field, the next start would keep the old tracker, as
        // TrackerTest shows.
        ReflectionHelpers.setStaticField(Tracker.class, "instance", null);
        // A connected active network lets the emitter see the device as online.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // getTypeName() then reports WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
    }

    public static com.snowplowanalytics.snowplow.tracker.Tracker snowplow() {
        // This throws IllegalStateException while no tracker has been started.
        return com.snowplowanalytics.snowplow.tracker.Tracker.instance();
    }

    /** The payload of the first queued event whose field holds the text, waiting for Snowplow's threads. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> queuedEvent(String field, String text) throws InterruptedException {
        // Wait up to 10 s (100 × 100 ms), because events reach the store on Snowplow's threads.
        for (int i = 0; i < 100; i++) {
            for (Map<String, Object> row : snowplow().getEmitter().getEventStore().getAllEvents()) {
                Map<String, String> payload = (Map<String, String>) row.get("eventData");
                // String.valueOf turns a missing field into "null" instead of throwing.
                if (String.valueOf(payload.get(field)).contains(text)) {
                    return payload;
                }
            }
            Thread.sleep(100);
        }
        fail("no queued event with " + field + " holding " + text);
        // Never reached, because fail throws. The return only satisfies the compiler.
        return null;
    }
}
