/*
 * Callback interface that receives a primitive long and a boxed Long.
 */
package unnamed;

public interface LongValueCallback {
    void onValue(long value, Long updatedValue);
}
