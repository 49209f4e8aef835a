/*
 * A two-argument function that, when invoked with a Composer and an Integer, renders its owner
 * ActionContent with the stored callback and a fixed changed value made by passing 7 through
 * UiUtils.spreadBits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambdaWrapper implements Function2 {
    public final int mode;
    public final ActionContent owner;
    public final Function0 callback;

    /**
     * The third constructor argument is not stored; only mode, owner and callback are kept.
     */
    public ActionLambdaWrapper(ActionContent owner, Function0 callback, int unused, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        ActionContent owner = this.owner;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same render call and return Unit, so mode does not change what is
        // drawn.
        switch (mode) {
            case 0:
                owner.render(callback, composer, UiUtils.spreadBits(7));
                return unit;
            default:
                owner.render(callback, composer, UiUtils.spreadBits(7));
                return unit;
        }
    }
}
