/*
 * Callback pair: a no-argument reset, and an event carrying an int and an object.
 */
package unnamed;

public interface ResetEventListener {
    void onReset();

    void onEvent(int n, Object event);
}
