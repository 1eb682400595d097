package sg.solvator.tracker;

import static org.junit.Assert.assertEquals;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackerCallbackTest {

    @Test
    public void passesFailedAndSentInTheCallbacksOrder() {
        List<String> reports = new ArrayList<>();
        // The first callback takes the sent count. The second takes (failed, sent).
        RequestCallback callback = new TrackerCallback(sent -> reports.add("sent " + sent),
                (failed, sent) -> reports.add("failed " + failed + " sent " + sent)).getRequestCallback();
        callback.onSuccess(4);
        // Snowplow passes the sent count first and the failed count second. The callback receives
        // them swapped, so 1 and 2 give "failed 2 sent 1".
        callback.onFailure(1, 2);
        assertEquals("[sent 4, failed 2 sent 1]", reports.toString());
    }

    @Test
    public void logsCountsWithoutCallbacks() {
        // With null callbacks, the counts are only logged under the tag SOLVATORTracker.
        RequestCallback callback = new TrackerCallback(null, null).getRequestCallback();
        callback.onSuccess(3);
        callback.onFailure(1, 2);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SOLVATORTracker");
        assertEquals("Sent: 3", logs.get(0).msg);
        assertEquals("Fail: 2, Sent: 1", logs.get(1).msg);
    }
}
