/*
 * Binds the zd_dashboard_chart_view_basic layout. Its CardView root holds a chart container, a
 * custom constraint layout, a report layout, a tooltip ComposeView and an included report header.
 * Both inflate overloads end in bind, which checks the five children in order and wraps the header
 * view in a DashboardReportHeaderBinding. It builds the binding only when every lookup succeeds.
 * The root is exposed both through getRoot and as chartViewCard.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.dashboards.R;
import com.zoho.dashboards.reportView.CustomConstraintLayout;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ZdDashboardChartViewBasicBinding implements RootProvider {
  private final CardView rootView;

  /**
   * Not looked up: bind takes it from the root itself, so it always refers to the same CardView as
   * rootView.
   */
  public final CardView chartViewCard;

  public final ChartContainer dashboardChartContainer;

  public final CustomConstraintLayout dashboardCustomConstraintLayout;

  public final ConstraintLayout dashboardReportLayout;

  public final ComposeView dashboardTooltipView;

  public final DashboardReportHeaderBinding reportHeaderSection;

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ZdDashboardChartViewBasicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added to it after inflation.
   */
  public static ZdDashboardChartViewBasicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zd_dashboard_chart_view_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZdDashboardChartViewBasicBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned, which works because no break can happen
      // before the first lookup. A root that is not a CardView throws here before any child is
      // checked.
      CardView chartViewCard = (CardView) rootView;

      id = R.id.dashboardChartContainer;
      ChartContainer dashboardChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChartContainer == null) {
        break missingId;
      }

      id = R.id.dashboardCustomConstraintLayout;
      // The field type must match the view's class in the layout; a mismatched class fails with a
      // ClassCastException at this assignment.
      CustomConstraintLayout dashboardCustomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCustomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboardReportLayout;
      ConstraintLayout dashboardReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardReportLayout == null) {
        break missingId;
      }

      id = R.id.dashboardTooltipView;
      ComposeView dashboardTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTooltipView == null) {
        break missingId;
      }

      id = R.id.reportHeaderSection;
      View reportHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (reportHeaderSection == null) {
        break missingId;
      }
      // reportHeaderSection is the last lookup, so once its binding is built nothing else can fail
      // before the constructor.
      DashboardReportHeaderBinding binding_reportHeaderSection = DashboardReportHeaderBinding.bind(reportHeaderSection);

      return new ZdDashboardChartViewBasicBinding((CardView) rootView, chartViewCard,
          dashboardChartContainer, dashboardCustomConstraintLayout, dashboardReportLayout,
          dashboardTooltipView, binding_reportHeaderSection);
    }
    // For example, a layout without a tooltip view arrives with id equal to
    // R.id.dashboardTooltipView, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  private ZdDashboardChartViewBasicBinding(CardView rootView, CardView chartViewCard,
      ChartContainer dashboardChartContainer,
      CustomConstraintLayout dashboardCustomConstraintLayout,
      ConstraintLayout dashboardReportLayout, ComposeView dashboardTooltipView,
      DashboardReportHeaderBinding reportHeaderSection) {
    this.rootView = rootView;
    this.chartViewCard = chartViewCard;
    this.dashboardChartContainer = dashboardChartContainer;
    this.dashboardCustomConstraintLayout = dashboardCustomConstraintLayout;
    this.dashboardReportLayout = dashboardReportLayout;
    this.dashboardTooltipView = dashboardTooltipView;
    this.reportHeaderSection = reportHeaderSection;
  }
}
