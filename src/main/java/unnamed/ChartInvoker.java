/*
 * Zero-argument callback that captures chart user data, a binding and a chart. When invoked, it
 * passes all three to one of two image-load handlers on the ChartUtils companion and returns that
 * handler's result.
 */
package unnamed;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.common.ChartUserData;
import com.zoho.dashboards.common.ChartUtils;
import com.zoho.dashboards.common.WidgetImageActiveBinding;

import kotlin.jvm.functions.Function0;

public final class ChartInvoker implements Function0 {
    // 0: retry callback, otherwise the finished callback.
    public final int kind;
    public final ChartUserData userData;
    public final WidgetImageActiveBinding binding;
    public final ZChart chart;

    public ChartInvoker(ChartUserData userData, WidgetImageActiveBinding binding, ZChart chart, int i) {
        this.kind = i;
        this.userData = userData;
        this.binding = binding;
        this.chart = chart;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 takes the finished path, not just 1.
        switch (this.kind) {
            case 0:
                return ChartUtils.Companion.onWidgetImageLoadFinishedRetry(this.userData, this.binding, this.chart);
            default:
                return ChartUtils.Companion.onWidgetImageLoadFinished(this.userData, this.binding, this.chart);
        }
    }
}
