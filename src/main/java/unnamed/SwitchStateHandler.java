/*
 * Handles two AskZia events in one class. Kind 0 stores a new toggle value and resets the
 * controller before running the callback, while kind 1 runs the callback and then refreshes the
 * state. Both kinds share the same state and callback fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchStateHandler implements Function1 {
    public final int kind;
    public final Function0 callback;
    public final AskZiaState state;

    /**
     * Argument order alone picks the kind: callback first gives kind 1, and state first gives kind
     * 0.
     */
    public SwitchStateHandler(Function0 callback, AskZiaState state) {
        this.kind = 1;
        this.callback = callback;
        this.state = state;
    }

    public SwitchStateHandler(AskZiaState state, Function0 callback) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AskZiaState askZiaState = this.state;
        Function0 callback = this.callback;
        switch (kind) {
            case 0:
                {
                    Boolean enabled = (Boolean) obj;
                    enabled.getClass();
                    // The new value is stored first. The branch then follows isToggled, read back
                    // from the state rather than taken from the argument.
                    askZiaState.toggleState.setValue(enabled);
                    boolean toggled = askZiaState.isToggled();
                    AskZiaController controller = askZiaState.controller;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    if (toggled) {
                        // Both branches run the same reset: cancel pending work, clear the cache,
                        // empty suggestions and messages, and clear history. Only the mode passed
                        // to setMode and the session's isActive flag take the toggled value.
                        controller.cancelPending();
                        controller.clearCache();
                        AskZiaState controllerState = controller.state;
                        controllerState.suggestions.setValue(emptyList);
                        controllerState.messages.setValue(emptyList);
                        controller.setMode(true);
                        AskZiaSession session = controller.session;
                        session.isActive = true;
                        HistoryStore history = session.history;
                        history.getClass();
                        history.updateState(null, emptyList);
                    } else {
                        controller.cancelPending();
                        controller.clearCache();
                        AskZiaState controllerState = controller.state;
                        controllerState.suggestions.setValue(emptyList);
                        controllerState.messages.setValue(emptyList);
                        controller.setMode(false);
                        AskZiaSession session = controller.session;
                        session.isActive = false;
                        HistoryStore history = session.history;
                        history.getClass();
                        history.updateState(null, emptyList);
                    }
                    // Runs only after the reset, so the callback sees the controller already
                    // cleared.
                    callback.invoke();
                    return unit;
                }
            default:
                {
                    ((ListItemData) obj).getClass();
                    callback.invoke();
                    // The refresh happens after the callback returns.
                    askZiaState.refresh(true);
                    return unit;
                }
        }
    }
}
