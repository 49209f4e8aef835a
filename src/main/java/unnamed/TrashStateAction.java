/*
 * Composable lambda whose constructor picks which TrashActivity function it renders. The
 * (viewState, activity) constructor sets selector 0, which leads to themedScreen. The (activity,
 * viewState) constructor sets selector 1, which leads to trashViewInTheme.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.settingView.presenter.TrashViewState;
import com.zoho.dashboards.settingView.views.TrashActivity;

import kotlin.jvm.functions.Function2;

public final class TrashStateAction implements Function2 {
   public final int selector;
   public final TrashViewState viewState;
   public final TrashActivity activity;

   public TrashStateAction(TrashViewState viewState, TrashActivity activity) {
      selector = 0;
      this.viewState = viewState;
      this.activity = activity;
   }

   public TrashStateAction(TrashActivity activity, TrashViewState viewState) {
      selector = 1;
      this.activity = activity;
      this.viewState = viewState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int selector = this.selector;
      TrashViewState viewState = this.viewState;
      TrashActivity activity = this.activity;
      Composer composer = (Composer)composerArg;
      // changedArg must be an Integer; it is unboxed and passed on as the change flags.
      int changed = (Integer)changedArg;
      // Any selector other than 0 falls to trashViewInTheme.
      switch(selector) {
         case 0:
            return TrashActivity.themedScreen(viewState, activity, composer, changed);
         default:
            return TrashActivity.trashViewInTheme(viewState, activity, composer, changed);
      }
   }
}
