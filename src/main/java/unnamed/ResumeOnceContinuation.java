/*
 * A continuation that lets a single result through, routed by whether the waiting side has already
 * suspended. The decision field changes only through the atomic updater. A result that arrives
 * after suspension goes to the intercepted delegate; a result that arrives first only marks the
 * state as resumed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResumeOnceContinuation extends ContinuationBase {
   public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision$volatile");
   private volatile int _decision$volatile;

   public ResumeOnceContinuation(Continuation continuation, CoroutineContext context) {
      super(continuation, context);
   }

   @Override
   public final void resumeWith(Object result) {
      this.tryResume(result);
   }

   // Decision 0 is undecided, 1 is suspended and 2 is resumed before suspending.
   @Override
   public final void tryResume(Object value) {
      AtomicIntegerFieldUpdater updater;
      do {
         updater = ResumeOnceContinuation.decisionUpdater;
         int currentDecision = updater.get(this);
         // State 1 means the waiter already suspended, so the result is unwrapped and dispatched
         // on the intercepted delegate; state 2 means an earlier resume, so this one throws.
         if (currentDecision != 0) {
            if (currentDecision == 1) {
               Continuation intercepted = IntrinsicsKt.intercepted(this.delegate);
               ComposeUtils3.resumeSafely(ResultWrapper.unwrapFailure(value), intercepted);
               return;
            }
            throw new IllegalStateException("Already resumed");
         }
      } while (!updater.compareAndSet(this, 0, 2));
   }
}
