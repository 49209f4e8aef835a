/*
 * Static helpers for Android's predictive back API: they find a view's dispatcher, wrap a Runnable
 * as a callback, and register or unregister it. The register and unregister helpers take plain
 * Objects and cast them.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
   public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(View view) {
      return view.findOnBackInvokedDispatcher();
   }

   public static OnBackInvokedCallback createCallback(Runnable runCallback) {
      // A null runnable fails here with a NullPointerException before any callback is built.
      Objects.requireNonNull(runCallback);
      return new RunnableCallback(runCallback, 4);
   }

   /**
    * Priority 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, which ranks above
    * default-priority callbacks.
    */
   public static void registerCallback(Object dispatcher, Object callback) {
      ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
   }

   public static void unregisterCallback(Object dispatcher, Object callback) {
      ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
   }
}
