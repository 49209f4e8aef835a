/*
 * Single-method callback that receives the new boolean value of the state it watches.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(boolean value);
}
