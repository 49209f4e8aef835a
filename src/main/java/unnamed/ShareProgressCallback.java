/*
 * Forwards the Boolean result of removing a share to the presenter's completion handler. Variant 0
 * goes to the public-share handler and any other variant goes to the private-share handler. Both
 * receive the stored status and dispatcher.
 */
package unnamed;

import com.zoho.dashboards.shareview.RequestProgressStatus;
import com.zoho.dashboards.shareview.ShareViewPresenter;

import kotlin.jvm.functions.Function1;

public final class ShareProgressCallback implements Function1 {
   public final int variant;
   public final RequestProgressStatus status;
   public final DispatchLambda dispatcher;

   public ShareProgressCallback(RequestProgressStatus status, DispatchLambda dispatcher, int variant) {
      this.variant = variant;
      this.status = status;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invoke(Object p1) {
      // The argument must be a non-null Boolean; a null fails on unboxing.
      boolean removed = (Boolean)p1;
      switch (this.variant) {
         case 0:
            return ShareViewPresenter.onPublicShareRemoveDone(this.status, this.dispatcher, removed);
         default:
            return ShareViewPresenter.onPrivateShareRemoveDone(this.status, this.dispatcher, removed);
      }
   }
}
