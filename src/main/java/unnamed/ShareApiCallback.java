/*
 * Turns the result of a share API call into a Boolean success flag plus the error kind, hands both
 * to the stored Function2, and logs under the SHARE tag. Variant 0 logs through Logger2 and sets
 * the tag before each message. Other variants log through PlatformAdapter at info and warning
 * levels. The callback gets the error kind in both outcomes, so on success it receives
 * ZDErrorType.None.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareApiCallback implements Function1 {
   public final int variant;
   public final ShareRequestType request;
   public final Function2 callback;

   public ShareApiCallback(ShareRequestType request, Function2 callback, int variant) {
      this.variant = variant;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p1) {
      SealedPayload input = (SealedPayload)p1;
      switch (this.variant) {
         case 0: {
            ZDErrorType errorCode = input.getKind();
            // The success line is written before the kind is checked, so a failed call writes this
            // line and then the failure line.
            String message = this.request + " api success";
            Logger2 logger = Logger2.INSTANCE;
            logger.tag("SHARE");
            logger.log(message);
            // Only ZDErrorType.None counts as success; every other kind makes the callback receive
            // false.
            if (errorCode == ZDErrorType.None) {
               this.callback.invoke(Boolean.TRUE, errorCode);
            } else {
               String err = this.request + " api failed " + errorCode;
               logger.tag("SHARE");
               logger.log(err);
               this.callback.invoke(Boolean.FALSE, errorCode);
            }
            break;
         }
         default: {
            ZDErrorType errorCode = input.getKind();
            PlatformAdapter.logInfo("SHARE", this.request + " API Success");
            if (errorCode == ZDErrorType.None) {
               this.callback.invoke(Boolean.TRUE, errorCode);
            } else {
               PlatformAdapter.logWarning("SHARE", this.request + "  api failed " + errorCode);
               this.callback.invoke(Boolean.FALSE, errorCode);
            }
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
