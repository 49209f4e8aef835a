/*
 * Receives each successful Volley response, casts it to a String and passes it to the requester's
 * callback through onSuccess.
 */
package unnamed;

import com.android.volley.Response;

public final class SuccessResponseListener implements Response.Listener {
   public final VolleyStringRequester requester;

   public SuccessResponseListener(VolleyStringRequester requester) {
      this.requester = requester;
   }

   @Override
   public final void onResponse(Object response) {
      String body = (String)response;
      this.requester.callback.onSuccess(body);
   }
}
