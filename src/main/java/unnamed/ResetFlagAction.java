/*
 * Callback that marks a flag holder as set and then sets a Boolean state to false, in that order,
 * returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final FlagHolder flag;
    public final MutableState state;

    public ResetFlagAction(FlagHolder flagHolder, MutableState mutableState3, int i) {
        this.kind = i;
        this.flag = flagHolder;
        this.state = mutableState3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState3 = this.state;
        FlagHolder flagHolder = this.flag;
        // Both branches do the same work, so the kind value does not change the outcome. The flag
        // is set before the state changes.
        switch (i) {
            case 0:
                flagHolder.isSet = true;
                mutableState3.setValue(Boolean.FALSE);
                return unit;
            default:
                flagHolder.isSet = true;
                mutableState3.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
