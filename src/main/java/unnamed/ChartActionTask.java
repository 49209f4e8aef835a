/*
 * Packages one chart action as a Runnable. The constructor captures a handler, a chart, a chart
 * type and an action code. Later, run passes the three captured objects to one of four static
 * ChartsViewHandler methods, chosen by that code. Nothing changes after construction, so every run
 * repeats the same call.
 */
package unnamed;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.dataModals.DashboardsChartType;
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler;

public final class ChartActionTask implements Runnable {

    public final int action;
    public final ChartsViewHandler handler;
    public final ZChart chart;
    public final DashboardsChartType chartType;

    @Override
    public final void run() {
        int i = this.action;
        DashboardsChartType chartType = this.chartType;
        ZChart chart = this.chart;
        ChartsViewHandler chartViewHandler = this.handler;

        // Codes 0, 1 and 2 each pick a fixed target. Any other value, including a negative one,
        // falls through to runInitializeChartCallback.
        switch (i) {
            case 0:
                ChartsViewHandler.initializeChart2(chartViewHandler, chart, chartType);

                return;
            case 1:
                ChartsViewHandler.onChartTypeSelected(chartViewHandler, chart, chartType);

                return;
            case 2:
                ChartsViewHandler.initializeChart3(chartViewHandler, chart, chartType);

                return;
            default:
                ChartsViewHandler.runInitializeChartCallback(chartViewHandler, chart, chartType);

                return;
        }
    }

    public ChartActionTask(ChartsViewHandler chartsViewHandler, ZChart zChart, DashboardsChartType dashboardsChartType, int i) {
        this.action = i;
        this.handler = chartsViewHandler;
        this.chart = zChart;
        this.chartType = dashboardsChartType;
    }
}
