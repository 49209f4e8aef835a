/*
 * Adapts an Action into a state-change callback: each onStateChanged runs the action, and anything
 * it throws is rethrown unchecked.
 */
package unnamed;

public final class ActionRunner extends IamHelper {
   public final Action action;

   public ActionRunner(Action action) {
      super();
      this.action = action;
   }

   @Override
   public final void onStateChanged() {
      try {
         this.action.run();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original Throwable, checked or not, propagates
      // unchanged and the method never returns normally.
      throw (T) thrown;
   }
}
