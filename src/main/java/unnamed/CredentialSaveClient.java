/*
 * API client bound to a HiddenActivity for one of two Google Play services identity APIs, picked
 * by constructor overload: a SingletonKey selects the sign-in API and a SingletonKey2 the
 * credential-saving API. Both API descriptors are built once in the static block and shared by all
 * clients, while each client gets its own session id from SecureTokens.generateToken.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

public final class CredentialSaveClient extends ApiClientBase {
    public static final GoogleSignInApi credentialSavingApi;
    public static final GoogleSignInApi signInApi;
    public final String sessionId;

    static {
        ArrangementStrategy converter = new ArrangementStrategy(16);
        ApiCallbacks callbacks = new ApiCallbacks(4);
        credentialSavingApi =
                new GoogleSignInApi(
                        "Auth.Api.Identity.CredentialSaving.API",
                        callbacks,
                        converter);
        ArrangementStrategy converter2 = new ArrangementStrategy(16);
        ApiCallbacks callbacks2 = new ApiCallbacks(5);
        signInApi =
                new GoogleSignInApi(
                        "Auth.Api.Identity.SignIn.API",
                        callbacks2,
                        converter2);
    }

    public CredentialSaveClient(HiddenActivity hiddenActivity, SingletonKey singletonKey) {
        // The same activity is passed as both of the first two base-class arguments.
        super(hiddenActivity, hiddenActivity, signInApi, singletonKey, ClientSettings.DEFAULT);
        this.sessionId = SecureTokens.generateToken();
    }

    public CredentialSaveClient(HiddenActivity hiddenActivity, SingletonKey2 singletonKey) {
        super(hiddenActivity, hiddenActivity, credentialSavingApi, singletonKey, ClientSettings.DEFAULT);
        this.sessionId = SecureTokens.generateToken();
    }
}
