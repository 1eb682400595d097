package sg.solvator.tracker;

import android.util.Log;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;

/**
 * Adapts Snowplow's RequestCallback to this package's callbacks. When either callback is null, a
 * default that only logs counts is used instead.
 */
public class TrackerCallback {
    private static final String TAG = "SOLVATORTracker";

    private SuccessCallback successCallback;
    private FailureCallback failureCallback;

    public TrackerCallback(SuccessCallback successCallback, FailureCallback failureCallback)
    {
        if (successCallback != null) {
            this.successCallback = successCallback;
        } else {
            this.successCallback = new SuccessCallback() {
                @Override
                public void onSuccess(int successCount) {
                    Log.i(TAG, "Sent: " + successCount);
                }
            };
        }

        if (failureCallback != null) {
            this.failureCallback = failureCallback;
        } else {
            this.failureCallback = new FailureCallback() {
                @Override
                public void onFailure(int failureCount, int successCount) {
                    Log.i(TAG, "Fail: " + failureCount + ", Sent: " + successCount);
                }
            };
        }
    }

    public RequestCallback getRequestCallback() {
        return new RequestCallback() {
            @Override
            public void onSuccess(int successCount) {
                successCallback.onSuccess(successCount);
            }

            @Override
            public void onFailure(int successCount, int failureCount) {
                // RequestCallback passes successes first and FailureCallback takes failures first,
                // so the arguments are swapped here.
                failureCallback.onFailure(failureCount, successCount);
            }
        };
    }
}
