/*
 * Adapts several composable entry points to a (Composer, Integer) function and picks one by index;
 * every branch returns Unit. Branches 0, 4 and 5 treat the Integer as a changed mask and skip the
 * group when the composer declines to run. The other branches only unbox the Integer and pass a
 * fixed spreadBits value to a host function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DispatchFunction2 implements Function2 {
    public final int index;
    public final ComposableLambda2 action;

    /**
     * The middle int is ignored; only n2 becomes the index.
     */
    public DispatchFunction2(ComposableLambda2 composableLambda2, int n, int n2) {
        this.index = n2;
        this.action = composableLambda2;
    }

    public DispatchFunction2(ComposableLambda2 composableLambda2, int n) {
        this.index = n;
        this.action = composableLambda2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.index;
        ComposableLambda2 action = this.action;
        Composer composer = (Composer) object;
        switch (n) {
            case 0: {
                int changed = (Integer) object2;
                // The body runs unless the low two bits equal 2: a changed value of 2 gives false
                // and 3 gives true. Bit 0 is passed separately.
                boolean bl = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed & 1, bl)) {
                    action.invoke(WeightModifier2.INSTANCE, composerImpl, 6);
                } else {
                    // When execution is declined, the rest of the current group is skipped, so the
                    // previously composed content is kept.
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ((Integer) object2).getClass();
                SlotHost.content(action, composer, UiUtils.spreadBits(7));
                break;
            }
            case 2: {
                ((Integer) object2).getClass();
                CommonUtils.contentHost(action, composer, UiUtils.spreadBits(7));
                break;
            }
            case 3: {
                ((Integer) object2).getClass();
                BottomSheetDragHandleKt.DragHandle(action, composer, UiUtils.spreadBits(55));
                break;
            }
            case 4: {
                int changed = (Integer) object2;
                boolean bl = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed & 1, bl)) {
                    action.invoke(composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                int changed = (Integer) object2;
                boolean bl = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed & 1, bl)) {
                    // Picks the variant theme values when the consumed variantLocal flag is true
                    // and the defaults otherwise, then applies them together with the consumed
                    // shapes and text styles.
                    ThemeHost.apply(((Boolean) composerImpl.consume(ThemeValues.variantLocal)).booleanValue() ? ThemeValues.variantValue : ThemeValues.defaultValue,
                            (ShapeSet) composerImpl.consume(CornerShapes.cornerShapeKey),
                            (TextStyles) composerImpl.consume(TextStyleLocals.textStylesKey),
                            this.action, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            // Any index above 5, not only 6, lands here.
            default: {
                ((Integer) object2).getClass();
                ThemeValues.provide(action, composer, UiUtils.spreadBits(7));
            }
        }
        return Unit.INSTANCE;
    }
}
