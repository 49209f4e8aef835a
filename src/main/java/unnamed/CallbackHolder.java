/*
 * Holds one optional callback that receives the holder itself, while subclasses implement onEvent
 * for a DrawScope; the setter accepts only a DispatchingLambda2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class CallbackHolder {
   public Function1 callback;

   public Function1 getCallback() {
      return this.callback;
   }

   public final void notifyCallback() {
      // Goes through getCallback, so an override of it decides what runs; with no callback set,
      // nothing happens.
      Function1 callback = this.getCallback();
      if (callback != null) {
         callback.invoke(this);
      }

   }

   public abstract void onEvent(DrawScope state);

   public void setCallback(DispatchingLambda2 callback) {
      this.callback = callback;
   }
}
