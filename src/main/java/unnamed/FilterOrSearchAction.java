/*
 * Defers a toggle action. When kind is 0, invoke passes the stored callback and selection to the
 * filter bar's negated-toggle helper. For any other kind it passes them to the search overlay's
 * invert helper. It returns whatever that helper returns.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.ui.ZDItemFilterBarKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSearchOverlayKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterOrSearchAction implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final Boolean selected;

   public FilterOrSearchAction(Function1 callback, Boolean selected, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.selected = selected;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Boolean selected = this.selected;
      Function1 callback = this.callback;
      switch (kind) {
      case 0:
         return ZDItemFilterBarKt.invokeNegatedToggle(callback, selected);
      default:
         return ZDItemSearchOverlayKt.invertToggleState(callback, selected);
      }
   }
}
