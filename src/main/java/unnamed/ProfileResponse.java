package unnamed;

import okhttp3.Headers;
import org.json.JSONObject;

/**
 * The outcome of one accounts-server request made by HttpRequester: whether it succeeded, the
 * response JSON and headers, or the error code and its cause.
 */
public final class ProfileResponse {
    public boolean success;
    public JSONObject jsonResponse;
    public Headers encryptionHeaders;
    public com.zoho.accounts.zohoaccounts.IAMErrorCodes errorCode;
    public Throwable errorCause;

    /** The response JSON (read as {@code response} by the token code). */
    public JSONObject getResponse() {
        return jsonResponse;
    }

    /** The cause of a failed request (read as {@code exception} by the token code). */
    public Throwable getException() {
        return errorCause;
    }
}
