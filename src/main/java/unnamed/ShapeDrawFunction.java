/*
 * Three-argument composable body that draws a tab indicator for the stored item inside a column
 * scope. It builds a Modifier from the item's type. Action icons and text tab items get a minimum
 * size from their buttonSize, selected tab items get the plain modifier, and any other type fails.
 * Variant 0 also adds padding before the size. A null item draws nothing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ShapeDrawFunction implements Function3 {
    public final int variant;
    public final AnimationSpec3 item;

    public ShapeDrawFunction(AnimationSpec3 item, int variant) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed but never used. The cast still fails if it is not a
        // Number.
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        switch (this.variant) {
            case 0:
                // Calling getClass() makes a null scope throw NullPointerException before anything
                // is drawn.
                columnScope.getClass();
                AnimationSpec3 animationSpec3 = this.item;
                if (animationSpec3 != null) {
                    Modifier modifier = EmptyModifier.INSTANCE;
                    if (animationSpec3 instanceof ActionIcon) {
                        // Under Kotlin's $default convention, mask 14 marks the last three padding
                        // values as defaulted, so only the first value, 8, is applied.
                        Modifier padded = ComposeUtils.padding$default(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                        long buttonSize = ((ActionIcon) animationSpec3).buttonSize;
                        // buttonSize is a single long. DpSizeUtils splits it into the width and
                        // height used as the minimum size.
                        modifier = SizeKt.defaultMinSize(padded, DpSizeUtils.width(buttonSize), DpSizeUtils.height(buttonSize));
                    } else if (animationSpec3 instanceof TextTabItem) {
                        Modifier padded = ComposeUtils.padding$default(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                        long buttonSize = ((TextTabItem) animationSpec3).buttonSize;
                        modifier = SizeKt.defaultMinSize(padded, DpSizeUtils.width(buttonSize), DpSizeUtils.height(buttonSize));
                    } else if (!(animationSpec3 instanceof SelectedTabItem)) {
                        Preconditions.failUnsupported();
                        // Reached only if failUnsupported returns instead of throwing, in which
                        // case nothing is drawn.
                        return null;
                    }
                    TabsKt.drawTabIndicator(modifier, animationSpec3, composer, 0);
                }
                return Unit.INSTANCE;
            // Same type dispatch as variant 0, but without the 8 padding before the minimum size.
            default:
                columnScope.getClass();
                AnimationSpec3 animationSpec32 = this.item;
                if (animationSpec32 != null) {
                    Modifier modifier = EmptyModifier.INSTANCE;
                    if (animationSpec32 instanceof ActionIcon) {
                        long buttonSize = ((ActionIcon) animationSpec32).buttonSize;
                        modifier = SizeKt.defaultMinSize(modifier, DpSizeUtils.width(buttonSize), DpSizeUtils.height(buttonSize));
                    } else if (animationSpec32 instanceof TextTabItem) {
                        long buttonSize = ((TextTabItem) animationSpec32).buttonSize;
                        modifier = SizeKt.defaultMinSize(modifier, DpSizeUtils.width(buttonSize), DpSizeUtils.height(buttonSize));
                    } else if (!(animationSpec32 instanceof SelectedTabItem)) {
                        Preconditions.failUnsupported();
                        return null;
                    }
                    TabsKt.drawTabIndicator(modifier, animationSpec32, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
