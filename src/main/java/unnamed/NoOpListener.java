/*
 * Shared singleton listener whose open and close callbacks both do nothing.
 */
package unnamed;

public final class NoOpListener implements Listener {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onClose() {
    }

    @Override
    public void onOpen() {
    }
}
