/*
 * Single-method callback that receives one untyped result object on success.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object obj);
}
