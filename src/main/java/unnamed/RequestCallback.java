package unnamed;

/**
 * onError receives reply info plus a string, while onSuccess receives only a string.
 */
public interface RequestCallback {
    void onError(com.android.volley.VolleyError replyInfo, String str);

    void onSuccess(String str);
}
