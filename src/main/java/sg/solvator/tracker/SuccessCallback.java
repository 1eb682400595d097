package sg.solvator.tracker;

/**
 * Callback when events successfully send to Snowplow Collector
 */
public interface SuccessCallback {
    /**
     * Called with the number of events the collector accepted.
     */
    void onSuccess(int successCount);
}
