/*
 * A deferred no-argument action that passes its stored action, result callback and report draft to
 * one of three AskZia entry handlers. The variant, fixed at construction, picks the handler.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AskZiaActionInvoker implements Function0 {
   public final int variant;
   public final Function0 action;
   public final Function1 onResult;
   public final ReportDraft entry;

   public AskZiaActionInvoker(Function0 action, Function1 onResult, ReportDraft entry, int variant) {
      this.variant = variant;
      this.action = action;
      this.onResult = onResult;
      this.entry = entry;
   }

   public final Object invoke() {
      int variant = this.variant;
      Function0 action = this.action;
      ReportDraft entry = this.entry;
      Function1 onResult = this.onResult;
      Object result;
      // Variant 0 calls the menu-click handler, 1 calls the secondary handler, and any other
      // value, for example 2 or -1, calls onActionItemClick.
      if (variant != 0) {
         if (variant != 1) {
            result = ZDAskZiaActionEntriesKt.onActionItemClick(action, onResult, entry);
         } else {
            result = ZDAskZiaActionEntriesKt.onActionItemSecondary(action, onResult, entry);
         }
      } else {
         result = ZDAskZiaActionEntriesKt.onActionItemMenuClick(action, onResult, entry);
      }

      return result;
   }
}
