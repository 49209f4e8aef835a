/*
 * Single-method callback that receives one untyped result object through onResult.
 */
package unnamed;

public interface Callback3 {
    void onResult(Object obj);
}
