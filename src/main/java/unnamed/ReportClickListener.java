/*
 * Click handler that pages tooltips. Kind 0 calls DashboardHolderView.onPreviousTooltipClick and
 * any other kind calls onNextTooltipClick. Each receives the chart, tooltip model, presenter,
 * holder view and report properties captured at construction, together with the clicked view.
 */
package unnamed;

import android.view.View;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;
import com.zoho.dashboards.dashboardView.view.DashboardHolderView;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.reportView.presenter.TooltipDataModel;

public final class ReportClickListener implements View.OnClickListener {
    public final ZChart chart;
    public final TooltipDataModel tooltipModel;
    public final DashboardPresenter presenter;
    public final DashboardHolderView holderView;
    public final ReportProperties reportProperties;
    public final int kind;

    /**
     * Every field is final, so the objects passed here are the ones every click uses. To act on a
     * different chart or report, build a new listener.
     */
    public ReportClickListener(ZChart zChart, TooltipDataModel tooltipDataModel, DashboardPresenter dashboardPresenter, DashboardHolderView dashboardHolderView, ReportProperties reportProperties, int i) {
        this.kind = i;
        this.chart = zChart;
        this.tooltipModel = tooltipDataModel;
        this.presenter = dashboardPresenter;
        this.holderView = dashboardHolderView;
        this.reportProperties = reportProperties;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ZChart zChart = this.chart;
        TooltipDataModel tooltipDataModel = this.tooltipModel;
        DashboardPresenter dashboardPresenter = this.presenter;
        DashboardHolderView dashboardHolderView = this.holderView;
        ReportProperties reportProperties = this.reportProperties;
        // Only kind 0 pages backwards. Every other value, such as 1 or 5, goes to the next-tooltip
        // handler.
        switch (i) {
            case 0:
                DashboardHolderView.onPreviousTooltipClick(zChart, tooltipDataModel, dashboardPresenter, dashboardHolderView, reportProperties, view);
                return;
            default:
                DashboardHolderView.onNextTooltipClick(zChart, tooltipDataModel, dashboardPresenter, dashboardHolderView, reportProperties, view);
                return;
        }
    }
}
