/*
 * Builds one shared GoogleSignInApi at class load from a client key, a callback object and its API
 * name.
 */
package unnamed;

public abstract class GoogleSignInHolder {
   public static final GoogleSignInApi googleSignInApi;

   static {
      ApiClientKey clientKey = new ApiClientKey(16);
      ApiCallbacks callback = new ApiCallbacks(6);
      googleSignInApi = new GoogleSignInApi("Auth.GOOGLE_SIGN_IN_API", callback, clientKey);
   }
}
