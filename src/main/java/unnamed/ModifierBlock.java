/*
 * Callback over a layout's coordinates that reports positions to a two-argument block and picks
 * its behavior by kind. Kind 0 computes the node's bottom-left corner once in window coordinates
 * and once in root coordinates, and passes both to block. Any other kind delegates to
 * invokeWithDpOffset with the same density and block.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.utils.ModifierExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class ModifierBlock implements Function1 {
    public final Function2 block;
    public final int kind;
    public final DensityScale density;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayoutCoordinates lc = (LayoutCoordinates) obj;
                // The packed size holds width in the high 32 bits and height in the low 32, so the
                // mask keeps the height, which density then converts.
                float height = this.density.intToDp((int) (lc.getSize() & 4294967295L));
                // localToWindow(0L) maps the local origin; its packed long holds x's float bits in
                // the high half and y's in the low half.
                float xs = UiUtils.snapCoordinate(Float.intBitsToFloat((int) (lc.localToWindow(0L) >> 32)));
                float ys = UiUtils.snapCoordinate(Float.intBitsToFloat((int) (lc.localToWindow(0L) & 4294967295L))) + height;
                // Repacks x into the high and y into the low 32 bits; x 10f and y 30f become
                // 0x41200000_41F00000.
                DateSelection start = new DateSelection((Float.floatToRawIntBits(ys) & 4294967295L) | (((long) Float.floatToRawIntBits(xs)) << 32));
                // Same corner again, measured against the root instead of the window.
                float xe = UiUtils.snapCoordinate(Float.intBitsToFloat((int) (lc.localToRoot(0L) >> 32)));
                float ye = UiUtils.snapCoordinate(Float.intBitsToFloat((int) (lc.localToRoot(0L) & 4294967295L))) + height;
                this.block.invoke(start, new DateSelection((Float.floatToRawIntBits(ye) & 4294967295L) | (((long) Float.floatToRawIntBits(xe)) << 32)));
                return Unit.INSTANCE;
            default:
                LayoutCoordinates lc2 = (LayoutCoordinates) obj;
                return ModifierExtensionsKt.invokeWithDpOffset(this.density, this.block, lc2);
        }
    }

    public ModifierBlock(DensityScale densityScale, Function2 block, int kind) {
        this.kind = kind;
        this.density = densityScale;
        this.block = block;
    }
}
