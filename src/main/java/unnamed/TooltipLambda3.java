/*
 * Composable lambda that renders a tooltip preview from a stored tooltip state and mutable state;
 * Compose calls invoke with a Composer and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class TooltipLambda3 implements Function2 {
   public final int kind;
   public final ZDTooltipState state;
   public final MutableState mutableState;

   public TooltipLambda3(ZDTooltipState zDTooltipState, MutableState mutableState2, int kind) {
      this.kind = kind;
      this.state = zDTooltipState;
      this.mutableState = mutableState2;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Kind 0 renders the preview content and any other kind renders the preview box. In both
      // branches changed is unboxed, so it must be a non-null Integer.
      switch (this.kind) {
         case 0:
            return ZDTooltipViewKt.renderDefaultPreviewContent(this.state, this.mutableState, (Composer)composer, (int)((Integer)changed));
         default:
            return ZDTooltipViewKt.renderDefaultPreviewBox(this.state, this.mutableState, (Composer)composer, (int)((Integer)changed));
      }
   }
}
