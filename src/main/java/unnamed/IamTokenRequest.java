package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * The sign-in SDK's token request (AuthTokenManager.revokeToken): a form POST to the given url with the given parameters
 * and headers, whose answer goes to the response listener and whose error listener is set after it is built.
 */
public class IamTokenRequest extends FormPostRequest {
    public Response.ErrorListener errorListener;

    public IamTokenRequest(String url, Map params, Map headers, Response.Listener responseListener) {
        super(Request.Method.POST, url, null);
        this.params = params;
        this.headers = headers;
        this.responseListener = responseListener;
    }

    @Override
    public void deliverError(VolleyError error) {
        Response.ErrorListener listener = this.errorListener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }
}
