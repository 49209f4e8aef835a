/*
 * Adapts ChannelState.handle into a Kotlin no-argument function. kind only drives a switch whose
 * branches are the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** No-arg callback; every kind calls {@link ChannelState#handle()} on the target. */
public final class UnitCallback implements Function0 {
    public final int kind;
    public final ChannelState target;

    public UnitCallback(ChannelState target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                target.handle();
                break;
            default:
                target.handle();
                break;
        }
        // Returns Unit.INSTANCE so Kotlin callers get a Unit result.
        return Unit.INSTANCE;
    }
}
