/*
 * A Function1 that binds a DashboardPresenter and a reportID, then on each call sends the argument
 * to one of three static presenter handlers chosen by variant.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;

import kotlin.jvm.functions.Function1;

public final class DashboardPresenterAction implements Function1 {
   public final int variant;
   public final DashboardPresenter presenter;
   public final long reportID;

   public DashboardPresenterAction(DashboardPresenter presenter, long reportID, int variant) {
      this.variant = variant;
      this.presenter = presenter;
      this.reportID = reportID;
   }

   public final Object invoke(Object arg) {
      int variant = this.variant;
      long reportID = this.reportID;
      DashboardPresenter presenter = this.presenter;
      Object result;
      // Variant 0 expects a Boolean and calls onReportToggled, 1 expects a Boolean and calls
      // onReportFlagUpdated, and any other variant expects a Long and calls onReportValueUpdated.
      // An argument of any other type throws ClassCastException.
      if (variant != 0) {
         if (variant != 1) {
            result = DashboardPresenter.onReportValueUpdated(presenter, reportID, (Long)arg);
         } else {
            result = DashboardPresenter.onReportFlagUpdated(presenter, reportID, (Boolean)arg);
         }
      } else {
         result = DashboardPresenter.onReportToggled(presenter, reportID, (Boolean)arg);
      }

      return result;
   }
}
