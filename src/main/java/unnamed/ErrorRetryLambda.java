/*
 * A no-argument callback that passes its stored error and state to one of two screen helpers,
 * chosen by switchId, and returns that helper's result.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ErrorRetryLambda implements Function0 {
   public final int switchId;
   public final Throwable error;
   public final MutableState retryAction;

   public ErrorRetryLambda(Throwable error, MutableState retryAction, int switchId) {
      this.switchId = switchId;
      this.error = error;
      this.retryAction = retryAction;
   }

   @Override
   public final Object invoke() {
      // Only 0 selects the home-screen call; every other id, negatives included, reaches the
      // workspace call, so any new case must sit above default.
      switch (this.switchId) {
      case 0:
         return ZDHomeScreenKt.dismissCachedError(this.error, this.retryAction);
      default:
         return ZDWorkspaceScreenKt.setCatalogError(this.error, this.retryAction);
      }
   }
}
