/*
 * Volley success listener that casts the response to String and passes it to the handler's
 * callback; a non-String response throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;

public final class StringResponseListener implements Response.Listener {
    public final StringRequestHandler handler;

    public StringResponseListener(StringRequestHandler stringRequestHandler) {
        this.handler = stringRequestHandler;
    }

    @Override
    public final void onResponse(Object obj) {
        this.handler.callback.onSuccess((String) obj);
    }
}
