package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A Volley string request whose headers, form parameters and response listener are set after it is
 * built (the sign-in calls fill them in before queueing it). Null headers send Volley's defaults; the
 * parameters are sent as the form body; the answer goes to responseListener, if one is set.
 */
public class FormPostRequest extends StringRequest {
    public Map headers;
    public Map params;
    public Response.Listener responseListener;

    public FormPostRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, null, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return this.headers != null ? (Map<String, String>) this.headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return (Map<String, String>) this.params;
    }

    @Override
    protected void deliverResponse(String response) {
        Response.Listener listener = this.responseListener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
