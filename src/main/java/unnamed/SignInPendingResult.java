/*
 * Pending sign-in result whose kind picks one of two remote calls on the connected client's
 * SignInService. sendSignInRequest builds a parcel with the interface token, a SignInCallbackStub
 * of matching kind and the client's GoogleSignInOptions, then sends it and waits for the reply. A
 * failure completes the result with the Status itself.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInPendingResult extends BasePendingResult {
    public final int kind;

    public SignInPendingResult(ApiClientHandle apiClient, int i) {
        super(apiClient);
        this.kind = i;
        // Both the API client and the static googleSignInApi must be non-null, or construction
        // fails.
        Preconditions6.checkNotNull(apiClient, "GoogleApiClient must not be null");
        Preconditions6.checkNotNull(GoogleSignInHolder.googleSignInApi, "Api must not be null");
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        int kind = this.kind;
        // Status serves as the result object, so the failure status is returned unchanged for
        // either kind.
        return status;
    }

    public final void sendSignInRequest(ConnectedClient connectedClient) {
        switch (this.kind) {
            case 0:
                {
                    SignInClient2 signInClient = (SignInClient2) connectedClient;
                    RemoteTransactor service = (SignInService) signInClient.service();
                    SignInCallbackStub callback = new SignInCallbackStub(this, 0);
                    GoogleSignInOptions googleSignInOptions = signInClient.signInOptions;
                    Parcel parcel = Parcel.obtain();
                    // The token goes first so the receiving side can check the interface
                    // descriptor before it reads the callback binder and then the options.
                    parcel.writeInterfaceToken(service.descriptor);
                    int marker = ParcelWriter.marker;
                    parcel.writeStrongBinder(callback);
                    ParcelWriter.writeParcelable(parcel, googleSignInOptions);
                    // Kind 0 sends code 102; any other kind sends code 103 with a stub of kind 1.
                    // The transactor recycles the parcel.
                    service.transactUnchecked(parcel, 102);
                    return;
                }
            default:
                {
                    SignInClient2 signInClient2 = (SignInClient2) connectedClient;
                    RemoteTransactor service2 = (SignInService) signInClient2.service();
                    SignInCallbackStub callback2 = new SignInCallbackStub(this, 1);
                    GoogleSignInOptions googleSignInOptions2 = signInClient2.signInOptions;
                    Parcel parcel2 = Parcel.obtain();
                    parcel2.writeInterfaceToken(service2.descriptor);
                    int marker2 = ParcelWriter.marker;
                    parcel2.writeStrongBinder(callback2);
                    ParcelWriter.writeParcelable(parcel2, googleSignInOptions2);
                    service2.transactUnchecked(parcel2, 103);
                    return;
                }
        }
    }

    public final void setFailure(Status status) {
        // Only a status whose l is above 0 passes; zero or below throws before setResult runs.
        Preconditions6.checkState("Failed result must not be success", !(status.l <= 0));
        setResult(createFailedResult(status));
    }
}
