package unnamed;

/**
 * onError receives reply info plus a string, while onSuccess receives only a string.
 */
public interface RequestCallback {
    // The suggestion dialog's request (PolymorphicDelegate) states no error handling: it keeps this empty default.
    default void onError(com.android.volley.VolleyError replyInfo, String str) {
    }

    void onSuccess(String str);
}
