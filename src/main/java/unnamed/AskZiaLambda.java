/*
 * A Compose content lambda of (Composer, changed) that renders Ask Zia UI from a captured state,
 * view item and presenter, choosing the body by variant. Variant 0 calls askZiaContent with
 * freshly updated changed flags. Variant 1 calls askZiaContent only when the composer must
 * execute. Any other variant calls askZiaPanel.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskZiaLambda implements Function2 {
   public final int variant;
   public final AskZiaState state;
   public final ViewItem viewItem;
   public final ZDAskZiaViewPresenter viewPresenter;

   public AskZiaLambda(AskZiaState state, ViewItem viewItem, ZDAskZiaViewPresenter viewPresenter, int changed, int variant) {
      this.variant = variant;
      this.state = state;
      this.viewItem = viewItem;
      this.viewPresenter = viewPresenter;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      Integer changed = (Integer) changedArg;
      switch (this.variant) {
         case 0:
            // Ignores the incoming changed value and passes RecomposeFlags.updateChangedFlags(1)
            // instead.
            AskZiaComposablesKt.askZiaContent(this.state, this.viewItem, this.viewPresenter, composer, RecomposeFlags.updateChangedFlags(1));
            return Unit.INSTANCE;
         case 1: {
            // A changed value of 2 (low bits 10) passes false, so skipping is allowed; 0, 1 or 3
            // pass true.
            int changedValue = changed;
            Composer composerImpl = (Composer) composer;
            // Runs the content unless the composer allows skipping it
            if (composerImpl.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
               AskZiaComposablesKt.askZiaContent(this.state, this.viewItem, this.viewPresenter, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default:
            AskZiaComposablesKt.askZiaPanel(this.state, this.viewItem, this.viewPresenter, composer, RecomposeFlags.updateChangedFlags(1));
            return Unit.INSTANCE;
      }
   }

   /**
    * Fixes variant 1, the path that checks whether to skip.
    */
   public AskZiaLambda(AskZiaState state, ViewItem viewItem, ZDAskZiaViewPresenter viewPresenter) {
      this.variant = 1;
      this.state = state;
      this.viewItem = viewItem;
      this.viewPresenter = viewPresenter;
   }
}
