/*
 * Mutable record implementing ConfigStateSpec: setters store an enabled flag, a Compose Rect, a
 * listener and an onChange function in public fields. The eight trigger fields have no setter here
 * and are assigned directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfigState implements ConfigStateSpec {
    public static final int DEFAULT_FLAGS = 0;
    public boolean enabled;
    public TriggerTarget startTrigger;
    public TriggerTarget endTrigger;
    public TriggerTarget leftTrigger;
    public TriggerTarget rightTrigger;
    public TriggerTarget topTrigger;
    public TriggerTarget bottomTrigger;
    public TriggerTarget pressTrigger;
    public TriggerTarget releaseTrigger;
    public Function1 onChange;
    public Function1 listener;
    public androidx.compose.ui.geometry.Rect session;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setSession(androidx.compose.ui.geometry.Rect measurement2) {
        this.session = measurement2;
    }

    /**
     * The FocusRequestAdapter is stored in a Function1 field, so the adapter must itself be a
     * Function1 for this assignment to compile.
     */
    @Override
    public final void setListener(FocusRequestAdapter focusRequestAdapter) {
        this.listener = focusRequestAdapter;
    }

    @Override
    public final void setOnChange(Function1 onChange) {
        this.onChange = onChange;
    }
}
