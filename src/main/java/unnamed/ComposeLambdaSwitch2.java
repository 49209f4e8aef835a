/*
 * A two-argument function object that redraws one of two button composables using arguments
 * captured at construction. The id passed last chooses the button: id 0 calls ZdSolidButton and
 * any other id calls ZdOutlinedButton. invoke treats its first argument as the Composer, ignores
 * the second and returns Unit, so the same captured values feed either button unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeLambdaSwitch2 implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda $composableLambda;
    public final androidx.compose.ui.graphics.Shape $menuState;
    public final Function0 $content;
    public final int $flags;
    public final ZDButtonColors $colors;
    public final yi5 $renderer;
    public final Modifier $state;
    public final boolean $variant;
    public final int $$id;

    /**
     * The id comes from the last constructor argument and the flags from the one before it; the
     * Modifier is kept in $state and the Shape in $menuState, whatever their names suggest.
     */
    public ComposeLambdaSwitch2(Function0 function0, Modifier modifier3, boolean z, androidx.compose.ui.graphics.Shape menuState, ZDButtonColors zDButtonColors, yi5 yi5Var, androidx.compose.runtime.internal.ComposableLambda composableLambda2, int i, int i2) {
        this.$$id = i2;
        this.$content = function0;
        this.$state = modifier3;
        this.$variant = z;
        this.$menuState = menuState;
        this.$colors = zDButtonColors;
        this.$renderer = yi5Var;
        this.$composableLambda = composableLambda2;
        this.$flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$id;
        Unit unit = Unit.INSTANCE;
        int i2 = this.$flags;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The captured flags get their lowest bit set before updateChangedFlags runs; for
                // example flags 6 become 7, while 7 stays 7.
                DashboardLayoutUtilsKt.ZdSolidButton(this.$content, this.$state, this.$variant, this.$menuState, this.$colors, this.$renderer, this.$composableLambda, composer, ChangedFlags.updateChangedFlags(i2 | 1));
                return unit;
            // Every id other than 0 lands here, not only 1.
            default:
                Composer composer2 = (Composer) obj;
                DashboardLayoutUtilsKt.ZdOutlinedButton(this.$content, this.$state, this.$variant, this.$menuState, this.$colors, this.$renderer, this.$composableLambda, composer2, ChangedFlags.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
