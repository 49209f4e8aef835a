package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class VolleyStringRequester implements com.zoho.ask.zia.analytics.TokenFetchCallback {
    public final String url;
    public final RequestCallback callback;
    public final String tag;

    public VolleyStringRequester(String url, RequestCallback callback, String tag) {
        this.url = url;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void onTokenFetched(String token) {
        SuccessResponseListener successHandler = new SuccessResponseListener(this);
        FailureHandler failureHandler = new FailureHandler(this);
        String requestUrl = this.url;
        AuthorizedRequest authorizedRequest = new AuthorizedRequest(requestUrl, successHandler, failureHandler, token);
        authorizedRequest.setShouldCache(true);
        authorizedRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        authorizedRequest.setTag(this.tag);
        // The shared request queue is created on first use with the application context (the Ask Zia SDK's
        // NetworkRequestManager: getInstance() and its lazily built queue).
        com.zoho.ask.zia.analytics.network.NetworkRequestManager.getInstance().addToRequestQueue(authorizedRequest);
    }

    // As the Ask Zia SDK's request handler: on a token error no request is queued.
    @Override
    public final void onTokenFetchError() {
    }
}
