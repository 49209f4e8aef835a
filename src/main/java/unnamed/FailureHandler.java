package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * VolleyStringRequester's error listener (the sibling of SuccessResponseListener): hands the Volley error to the
 * requester's callback, with no second value (the Ask Zia SDK's request handler reports failures with null there).
 */
public final class FailureHandler implements Response.ErrorListener {
    public final VolleyStringRequester requester;

    public FailureHandler(VolleyStringRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.requester.callback.onError(error, null);
    }
}
