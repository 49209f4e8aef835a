/*
 * Single-method callback run to signal that an action has happened.
 */
package unnamed;

public interface ActionCallback {
    void onAction();
}
