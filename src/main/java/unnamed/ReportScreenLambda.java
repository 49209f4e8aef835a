/*
 * A two-argument callback bound to one report view state. switchId chooses between a scroll-window
 * update taking two Floats and two composable renderers that each take a Composer and changed
 * flags.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewState;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ReportScreenLambda implements Function2 {
   public final int switchId;
   public final ZDReportViewState reportState;

   public ReportScreenLambda(ZDReportViewState reportState, int switchId) {
      this.switchId = switchId;
      this.reportState = reportState;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Arguments are cast per case, so each id needs matching argument types or a
      // ClassCastException follows; every id other than 0 and 1 renders the scroll bar.
      switch (this.switchId) {
      case 0:
         return ZDReportScreenKt.setScrollWindowRange(this.reportState, (Float) first, (Float) second);
      case 1:
         return ZDReportScreenKt.renderTooltipView(this.reportState, (Composer) first, (Integer) second);
      default:
         return ZDReportScreenKt.renderScrollBar(this.reportState, (Composer) first, (Integer) second);
      }
   }
}
