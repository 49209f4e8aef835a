/*
 * Column content lambda that renders a chip group bound to the captured search list; the index
 * chooses between two call variants. The Integer flags argument is unboxed but otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SwitchedFunction3 implements Function3 {
    public final int index;
    public final MutableSearchList state;

    public SwitchedFunction3(MutableSearchList state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MutableSearchList state = this.state;
        switch (i) {
            case 0:
                ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // getClass throws NullPointerException when the column scope is null.
                columnScope.getClass();
                ChipGroup2Kt.ChipGroup(null, 6, state, composer, 2);
                return unit;
            default:
                ColumnLayoutScope columnScope2 = (ColumnLayoutScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                columnScope2.getClass();
                // Any index other than 0 passes a modifier from ModifierOps.size on the empty
                // modifier with 40, instead of the null modifier that index 0 passes.
                ChipGroup2Kt.ChipGroup(ModifierOps.size(EmptyModifier.INSTANCE, 40.0f), 54, state, composer2, 0);
                return unit;
        }
    }
}
