/*
 * Zero-argument callback that forwards one filter-section action to FilterSectionKt, passing the
 * stored function and tab key. The index picks the action: 0 select all, 1 close editor, 2 toggle,
 * 3 apply, 4 remove. Any other value means clear. The choice is fixed when the instance is built
 * and applied each time it is invoked.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.filter.ui.FilterSectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterSectionThunk implements Function0 {
   /**
    * Values outside 0 to 4, negatives included, fall through to clear.
    */
   public final int index;
   public final Function1 function;
   public final TabKey tabKey;

   public FilterSectionThunk(Function1 function1, TabKey tabKey1, int index1) {
      this.index = index1;
      this.function = function1;
      this.tabKey = tabKey1;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
           return FilterSectionKt.emitSelectAllAction(function, this.tabKey);
         case 1:
           return FilterSectionKt.emitCloseEditorAction(function, this.tabKey);
         case 2:
           return FilterSectionKt.emitToggleFilterAction(function, this.tabKey);
         case 3:
           return FilterSectionKt.emitApplyFilterAction(function, this.tabKey);
         case 4:
           return FilterSectionKt.emitRemoveFilterAction(function, this.tabKey);
         default:
           return FilterSectionKt.emitClearFilterAction(function, this.tabKey);
      }
   }
}
