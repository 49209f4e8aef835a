/*
 * Two-argument composable function that captures the arguments of a toggle-style control and
 * replays them with the composer when invoked. classId 0 renders a toggle row, and any other id
 * renders an action button.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda2 implements Function2 {
    public final int classId;
    public final boolean first;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final boolean second;
    public final ColorSet colors;
    public final int changed;
    public final int defaults;

    public ThemeLambda2(boolean first, Function0 onClick, Modifier2 modifier, boolean second, ColorSet colors, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.onClick = onClick;
        this.modifier = modifier;
        this.second = second;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        switch (this.classId) {
            case 0: {
                // The changed argument is only checked to be a non-null Integer; its value is not
                // used.
                Composer composer = (Composer) object;
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the stored changed flags before spreadBits, so 6 becomes 7. The
                // defaults mask is passed unchanged.
                int updatedChanged = UiUtils.spreadBits(changedFlags | 1);
                ElementMapper.renderToggleRow(this.first, this.onClick, this.modifier, this.second, this.colors, composer, updatedChanged, this.defaults);
                return unit;
            }
            default: {
                Composer composer2 = (Composer) object;
                ((Integer) changedArg).getClass();
                // Same flag handling as case 0, so both targets receive identical arguments.
                int updatedChanged2 = UiUtils.spreadBits(changedFlags | 1);
                ZadUiComponents.renderActionButton(this.first, this.onClick, this.modifier, this.second, this.colors, composer2, updatedChanged2, this.defaults);
                return unit;
            }
        }
    }
}
