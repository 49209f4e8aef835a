/*
 * Zero-argument callback that sets a Compose state to true only when three fixed flags all hold,
 * then may notify a listener with false. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ConditionalStateSetter implements Function0 {

    public final boolean isEnabled;
    public final boolean isReady;
    public final boolean isVisible;
    public final boolean invokeCallback;
    public final Function1 onChanged;
    public final MutableState state;

    public ConditionalStateSetter(boolean isEnabled, boolean isReady, boolean isVisible, boolean invokeCallback, Function1 onChanged, MutableState state) {
        this.isEnabled = isEnabled;
        this.isReady = isReady;
        this.isVisible = isVisible;
        this.invokeCallback = invokeCallback;
        this.onChanged = onChanged;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // All three flags are fixed at construction, so every call does the same thing; if any of
        // them is false, nothing changes.
        if (this.isEnabled && this.isReady && this.isVisible) {
            this.state.setValue(Boolean.TRUE);
            // onChanged receives false only after the state has just been set to true, and only if
            // invokeCallback is set.
            if (this.invokeCallback) {
                this.onChanged.invoke(Boolean.FALSE);
            }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
