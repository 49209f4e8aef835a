/*
 * Callback pair for a string-returning request: onSucess receives the result, and onFailure
 * receives a VolleyError.
 */
package unnamed;

public interface StringResultCallback {
    void onFailure(com.android.volley.VolleyError failure);

    void onSucess(String result);
}
