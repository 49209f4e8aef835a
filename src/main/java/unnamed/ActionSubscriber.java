/*
 * While disposed is false, C0 hands its semantics receiver to the dispatcher, and afterwards C0
 * does nothing; D0 always returns true and r returns my0.x.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ActionSubscriber extends kw4 implements jw7, tq6 {
    public CaseDispatcher dispatcher;
   public boolean disposed;

   @Override
   public final void C0(SemanticsPropertyReceiver target) {
      if (!this.disposed) {
         dispatcher.invoke(target);
      }
   }

   @Override
   public final boolean D0() {
      return true;
   }

   @Override
   public final Object r() {
      return my0.x;
   }
}
