/*
 * Click listener for tooltip navigation on a dashboard chart. On each click it passes the captured
 * chart, tooltip data, activity, holder view and position, together with the clicked view, to
 * either the previous or the next tooltip handler on DashboardActivity.Companion. Which handler
 * runs is fixed by the constructor used, because mode is final.
 */
package unnamed;

import android.view.View;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.dashboardView.view.DashboardActivity;
import com.zoho.dashboards.dashboardView.view.DashboardHolderView;
import com.zoho.dashboards.reportView.presenter.TooltipDataModel;

public final class ChartTooltipClickListener implements View.OnClickListener {
   public final int mode;
   public final ZChart chart;
   public final TooltipDataModel tooltipData;
   public final DashboardActivity activity;
   public final DashboardHolderView holderView;
   /**
    * Passed unchanged to either handler. The listener never reads or checks it itself.
    */
   public final int position;

   /**
    * This constructor takes tooltipData first and sets mode 0, the previous-entry click.
    */
   public ChartTooltipClickListener(TooltipDataModel tooltipData, ZChart chart, DashboardActivity activity, DashboardHolderView holderView, int position) {
      this.mode = 0;
      this.tooltipData = tooltipData;
      this.chart = chart;
      this.activity = activity;
      this.holderView = holderView;
      this.position = position;
   }

   /**
    * This constructor takes chart first and sets mode 1, the next-entry click. Swapping the first
    * two arguments switches the behaviour.
    */
   public ChartTooltipClickListener(ZChart chart, TooltipDataModel tooltipData, DashboardActivity activity, DashboardHolderView holderView, int position) {
      this.mode = 1;
      this.chart = chart;
      this.tooltipData = tooltipData;
      this.activity = activity;
      this.holderView = holderView;
      this.position = position;
   }

   /**
    * The two handlers take their first two arguments in opposite orders: the previous handler
    * takes tooltipData then chart, and the next handler takes chart then tooltipData.
    */
   public final void onClick(View view) {
      int mode = this.mode;
      DashboardHolderView holderView = this.holderView;
      int position = this.position;
      ZChart chart = this.chart;
      TooltipDataModel tooltipData = this.tooltipData;
      DashboardActivity activity = this.activity;
      // Any nonzero mode is treated as the next-entry click.
      if (mode != 0) {
         DashboardActivity.Companion.onNextTooltipClicked(chart, tooltipData, activity, holderView, position, view);
      } else {
         DashboardActivity.Companion.onPreviousTooltipClicked(tooltipData, chart, activity, holderView, position, view);
      }
   }
}
