/*
 * A GzipStringRequest, built with method code 1, that sends a stored OAuth token.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OAuthRequest extends GzipStringRequest {

    public final String authToken;

    public OAuthRequest(String url, StringResponseListener stringResponseListener, ErrorListener errorListener, String authToken) {
        super(1, url, stringResponseListener, errorListener);
        this.authToken = authToken;
    }

    @Override
    public final Map getHeaders() {
        // Each call returns a new map holding only the Authorization header, whose value is the
        // token after a fixed scheme word. The Context read is unused.
        HashMap<String, String> headers = new HashMap<>();
        Context context = AppContextHolder.context;
        headers.put("Authorization", "Zoho-oauthtoken " + this.authToken);
        return headers;
    }

}
