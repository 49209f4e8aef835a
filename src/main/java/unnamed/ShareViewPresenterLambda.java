/*
 * Adapts two share-view presenter callbacks to a two-argument function. Case 0 forwards a fetched
 * URL publish config and an error type. Any other case forwards a permissions-update Boolean and
 * an error type. Each case also passes the stored presenter and callback, and the arguments are
 * cast to the types the chosen case needs.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import com.zoho.dashboards.shareview.ShareViewPresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareViewPresenterLambda implements Function2 {
   public final int switching_field;
   public final Function1 function;
   public final ShareViewPresenter presenter;

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.switching_field) {
         case 0:
            return ShareViewPresenter.onURLPublishConfigFetched$lambda$2(this.presenter, this.function, (ShareUrlPublishConfig)p1, (ZDErrorType)p2);
         default:
            return ShareViewPresenter.onUpdateSharePermissionsResult$lambda$1(this.presenter, this.function, (Boolean)p1, (ZDErrorType)p2);
      }
   }

   public ShareViewPresenterLambda(ShareViewPresenter presenter, Function1 function, int switching_field) {
      this.switching_field = switching_field;
      this.presenter = presenter;
      this.function = function;
   }
}
