package sg.solvator.tracker;

/**
 * Callback when events failed to get sent to Snowplow Collector
 */
public interface FailureCallback {
    /**
     * The failure count comes first, unlike the order in Snowplow's RequestCallback.
     */
    void onFailure(int failureCount, int successCount);
}
