/*
 * Composable lambda that draws one of two memory views from the same captured values: state,
 * threshold, color, enabled flag and start, end and cancel callbacks. Mode 0 draws the details
 * view; any other mode draws the bar.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChartPanelLambda implements Function2 {
    public final long color;
    public final int mode;
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onCancel;
    public final MemoryState state;
    public final float threshold;

    public ChartPanelLambda(MemoryState memoryState, float f, long j, boolean z, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        // The mode comes from the last constructor argument.
        this.mode = i2;
        this.state = memoryState;
        this.threshold = f;
        this.color = j;
        this.enabled = z;
        this.onStart = function0;
        this.onEnd = function02;
        this.onCancel = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The Composer comes from obj. The second invoke argument is not read; both
                // branches pass a flags value built from a constant through UiUtils.spreadBits.
                MemoryComposables.MemoryDetails(this.state, this.threshold, this.color, this.enabled, this.onStart, this.onEnd, this.onCancel, composer, UiUtils.spreadBits(1794049));
                return unit;
            default:
                // Any mode other than 0 renders MemoryBar with exactly the same arguments as the
                // details branch.
                Composer composer2 = (Composer) obj;
                MemoryComposables.MemoryBar(this.state, this.threshold, this.color, this.enabled, this.onStart, this.onEnd, this.onCancel, composer2, UiUtils.spreadBits(1794049));
                return unit;
        }
    }
}
