/*
 * A composable body for tooltip previews, held as a Function2 of the composer and the changed
 * flags. invoke unboxes the flags and calls the preview entry for id 0, or the preview content for
 * any other id, each with the captured tooltip state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;

public final class TooltipInvoker6 implements Function2 {
   public final int id;
   public final ZDTooltipState state;

   public TooltipInvoker6(ZDTooltipState state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int variant = this.id;
      ZDTooltipState tooltipState = this.state;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // Any id other than 0 falls through to the content preview.
      switch(variant) {
      case 0:
         return ZDTooltipViewKt.selectionTooltipPreviewEntry(tooltipState, composer, changed);
      default:
         return ZDTooltipViewKt.selectionTooltipPreviewContent(tooltipState, composer, changed);
      }
	}
}
