/*
 * Builds a request through GzipStringRequest whose headers carry an Authorization value made from
 * the stored access token, plus a fixed app-user-agent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest extends GzipStringRequest {
    public final String accessToken;

    public AuthorizedRequest(String url, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener, String accessToken) {
        super(0, url, successListener, errorListener);
        this.accessToken = accessToken;
    }

    @Override
    public final Map getHeaders() {
        // A fresh map is built on every call, and a null token is concatenated as the text null.
        Map headers = new HashMap();

        headers.put("Authorization", "Zoho-oauthtoken " + accessToken);
        headers.put("app-user-agent", "ZohoReports_iPad_v1.0");

        return headers;
    }
}
