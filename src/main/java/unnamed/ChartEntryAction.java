/*
 * Defers a chart entry tap to the handler. When invoked with no arguments, the stored variant
 * picks which of two handler callbacks runs.
 */
package unnamed;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler;

import kotlin.jvm.functions.Function0;

public final class ChartEntryAction implements Function0 {
    public final int variant;
    public final ChartsViewHandler handler;
    public final ZChart chart;
    public final Entry entry;

    public ChartEntryAction(ChartsViewHandler chartsViewHandler, ZChart zChart, Entry entry, int i) {
        this.variant = i;
        this.handler = chartsViewHandler;
        this.chart = zChart;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only variant 0 reaches the primary callback; every other value, negative ones included,
        // goes to the secondary one.
        switch (this.variant) {
            case 0:
                return ChartsViewHandler.onEntryTapPrimary(this.handler, this.chart, this.entry);
            default:
                return ChartsViewHandler.onEntryTapSecondary(this.handler, this.chart, this.entry);
        }
    }
}
