/*
 * Callback interface with separate hooks for open and close events.
 */
package unnamed;

public interface Listener {
    void onClose();

    void onOpen();
}
