/*
 * Function0 that calls the captured callback with the captured item and returns Unit. Variants 0
 * to 3 and every other value run the same statements, so variant does not change the outcome. A
 * callback exception passes through to the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitLambda implements Function0 {
    public final int variant;
    public final ListItemData item;
    public final Function1 callback;

    public UnitLambda(Function1 function1, ListItemData listItemData, int i) {
        this.variant = i;
        this.callback = function1;
        this.item = listItemData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case is identical, so a new variant value needs no new case to behave the same.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
