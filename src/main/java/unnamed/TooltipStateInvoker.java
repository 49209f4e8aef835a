/*
 * A Function0 that computes butterfly tooltip entries from the captured ZDTooltipState: enabled
 * entries when index is 0, and disabled entries for any other index.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState;

import kotlin.jvm.functions.Function0;

public final class TooltipStateInvoker implements Function0 {
   public final int index;
   public final ZDTooltipState tooltipState;

   public TooltipStateInvoker(ZDTooltipState tooltipState, int index) {
      this.index = index;
      this.tooltipState = tooltipState;
   }

   public final Object invoke() {
      int index = this.index;
      ZDTooltipState tooltipState = this.tooltipState;
      if (index != 0) {
         return ZDTooltipState.computeDisabledEntriesForButterFly(tooltipState);
      } else {
         return ZDTooltipState.computeEnabledEntriesForButterFly(tooltipState);
      }
   }
}
