/*
 * Composable lambda that draws a chart legend by calling ChartLegendLayout.render. It passes the
 * cell count, selected item, labels, spacing, style and click callback captured at construction,
 * together with the Composer it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartLegendContent implements Function2 {
    public ChartLegendContent(final int cellCount, final SelectedItem chartData, final List labels, final float spacing, final ChartLabelStyle style, final Function1 onClick, final int flags, final int n2) {
        this.kind = n2;
        this.cellCount = cellCount;
        this.chartData = chartData;
        this.labels = labels;
        this.spacing = spacing;
        this.style = style;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        // Both kind values take the same path. The second argument is unboxed as an Integer but
        // not forwarded, so render always gets the fixed flags value from UiUtils.spreadBits(1)
        // instead of the caller's changed flags.
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                ChartLegendLayout.render(this.cellCount, this.chartData, this.labels, this.spacing, this.style, this.onClick, composer, UiUtils.spreadBits(1));
                // Returns Unit, as the Function2 contract of a composable lambda expects.
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                ChartLegendLayout.render(this.cellCount, this.chartData, this.labels, this.spacing, this.style, this.onClick, composer2, UiUtils.spreadBits(1));
                return Unit.INSTANCE;
            }
        }
    }
    public final int kind;
    public final ChartLabelStyle style;
    public final Function1 onClick;
    public final SelectedItem chartData;
    public final List labels;
    public final int cellCount;
    public final float spacing;
}
