/*
 * One-argument callback that shares one captured ticker among four actions picked by kind. They
 * are a layout-coordinates handler, an axis-picker scroll update, a table scroll-offset setter,
 * and a direct width setter on a grid model.
 */
package unnamed;

import com.zoho.dashboards.reportView.viewComponents.ZDAxisPickerKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class DispatchingFunction1 implements Function1 {

    public final int kind;

    public final ClockTicker ticker;

    public DispatchingFunction1(ClockTicker clockTicker, int kind) {
        this.kind = kind;
        this.ticker = clockTicker;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the case: LayoutCoordinates for 0 and PackedSize for every other
        // kind, or the cast throws.
        switch (this.kind) {
            case 0:
                return ZDAskZiaScreenKt.screenContentMapAction(this.ticker, (LayoutCoordinates) obj);
            case 1:
                return ZDAxisPickerKt.invokeAxisPickerScrollUpdate(this.ticker, (PackedSize) obj);
            case 2:
                return ZDTableViewKt.setScrollOffset(this.ticker, (PackedSize) obj);
            default:
                // the upper 32 bits of the packed size hold the width
                ((GridModel) this.ticker).setWidth(((int) (((PackedSize) obj).packedValue >> 32)));
                return Unit.INSTANCE;
        }
    }
}
