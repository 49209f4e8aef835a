/*
 * Resumes a waiting CancellableContinuation when the children of a shared ChildCounter finish.
 * invoke receives each child's completion: a failure resumes the continuation with a
 * HandledException and disposes the stored disposer, while a normal completion decrements the
 * owner's shared counter. Only the handler that brings that counter to zero gathers every child's
 * state, in array order, and resumes with that list.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ContinuationDisposeHandler extends CancellableHandler {
   public static final AtomicReferenceFieldUpdater disposerUpdater;
   private volatile Object _disposer$volatile;
   public Disposable handle;
   public final CancellableContinuation continuation;
   public final ChildCounter owner;

   static {
      disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(ContinuationDisposeHandler.class, Object.class, "_disposer$volatile");
   }

   public ContinuationDisposeHandler(ChildCounter owner, CancellableContinuation continuation) {
      this.owner = owner;
      this.continuation = continuation;
   }

   @Override
   public final boolean isDisposable() {
      return false;
   }

   @Override
   public final void invoke(Throwable cause) {
      CancellableContinuation continuation = this.continuation;
      if (cause != null) {
         Object token = continuation.tryResume(new HandledException(cause, false), null);
         // tryResume returns null when the continuation has already been resumed or cancelled, so
         // only the first failing child completes it and disposes the disposer.
         if (token != null) {
            continuation.completeResume(token);
            ChildHandle disposer = (ChildHandle)disposerUpdater.get(this);
            if (disposer != null) {
               disposer.dispose();
            }
         }
      } else if (ChildCounter.counterUpdater.decrementAndGet(this.owner) == 0) {
         ParentJob[] children = this.owner.children;
         ArrayList results = new ArrayList(children.length);
         int i = 0;

         for(int length = children.length; i < length; ++i) {
            results.add(children[i].getState());
         }

         continuation.resumeWith(results);
      }

   }
}
