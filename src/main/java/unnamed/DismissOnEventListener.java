/*
 * Event handler that only dismisses the payload it receives.
 */
package unnamed;

public final class DismissOnEventListener implements EventHandler {
    @Override
    public final void handle(EventPayload payload) {
        payload.dismiss();
    }
}
