/*
 * A CompletableFuture that, when cancelled with mayInterruptIfRunning true, also cancels the
 * HttpCall it wraps; with false only the future itself is cancelled.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
   public final HttpCall source;

   public CancellableFuture(HttpCall source) {
      super();
      this.source = source;
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      if (mayInterruptIfRunning) {
         this.source.cancel();
      }

      return super.cancel(mayInterruptIfRunning);
   }
}
