/*
 * Single-method callback that is handed one boolean value.
 */
package unnamed;

public interface BooleanCallback {
    void onChanged(boolean value);
}
