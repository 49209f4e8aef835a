/*
 * Runs one of several zero-argument actions on a BackPressDispatcher, picked by variant. Variant 0
 * returns the back-press state from AnimatedFragmentKt, variant 1 wraps the target in a new
 * ReactiveToggle, and every other variant dispatches a back press.
 */
package unnamed;

import com.zoho.dashboards.components.AnimatedFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final BackPressDispatcher target;
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AnimatedFragmentKt.backPressState(this.target);
            case 1:
                return new ReactiveToggle(this.target);
            // Variant 2, variant 3 and any other value behave the same: a null target is skipped
            // without error and Unit is still returned.
            case 2:
                if (this.target != null) {
                    this.target.dispatchBack();
                }
                return Unit.INSTANCE;
            case 3:
                if (this.target != null) {
                    this.target.dispatchBack();
                }
                return Unit.INSTANCE;
            default:
                if (this.target != null) {
                    this.target.dispatchBack();
                }
                return Unit.INSTANCE;
        }
    }

    public DeferredAction(BackPressDispatcher target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
