/*
 * Runs one sign-in request against a connected client and routes every outcome into its
 * SignInPendingResult. runCall sends the request through the client's ApiClient2. Remote failures
 * become status 8 failures, and runtime exceptions go through reportException as status 10.
 * registerResult records the pending result with its success flag in the holder's map, then
 * attaches a listener so the holder hears when the result completes.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends ApiCall {
    public final SignInPendingResult callback;

    public ApiCallRunner(SignInPendingResult callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final void reportFailure(Status status) {
        try {
            this.callback.setFailure(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void reportException(Exception exception) {
        // Example: an IllegalArgumentException with message "bad" becomes status 10 with message
        // "IllegalArgumentException: bad".
        Status status =
                new Status(
                        10,
                        StringUtils2.concat(
                                exception.getClass().getSimpleName(),
                                ": ",
                                exception.getLocalizedMessage()),
                        null,
                        null);
        try {
            this.callback.setFailure(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void runCall(ClientConnection client) throws DeadObjectException {
        try {
            SignInPendingResult sink = this.callback;
            ApiClient2 callback = client.apiClient;
            // A null callback throws NullPointerException here, which the outer catch reports as a
            // status 10 failure.
            sink.getClass();
            try {
                sink.sendSignInRequest(callback);
            } catch (DeadObjectException e) {
                sink.setFailure(new Status(8, e.getLocalizedMessage(), null, null));
                // A dead remote is both recorded and rethrown so the caller sees it; other
                // RemoteExceptions are only recorded.
                throw e;
            } catch (RemoteException e2) {
                sink.setFailure(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e) {
            reportException(e);
        }
    }

    @Override
    public final void registerResult(MultiHolder taskCompletionSource, boolean isSuccess) {
        ((Map) taskCompletionSource.primary).put(this.callback, Boolean.valueOf(isSuccess));
        BasePendingResult basePendingResult = this.callback;
        basePendingResult.a(new ResultStatusListener(taskCompletionSource, basePendingResult));
    }
}
