/*
 * Bundles a cache function, an error callback, a success callback and a coroutine scope. The
 * scope's context is the holder's context plus a ChildJob made from the job stored under
 * ContextKey5. Work launched in the scope therefore runs under its own job, linked to the holder's
 * job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedLoader {
   public final Function1 cache;
   public final Function0 onError;
   public final Function1 onSuccess;
   public final CoroutineContextHolder scope;

   public ScopedLoader(CoroutineContextHolder holder, SwitchedFunction0 onError, CallbackDispatcher4 onSuccess) {
      SwitchFunction3 cacheFunction = new SwitchFunction3(16);
      this.cache = cacheFunction;
      this.onError = onError;
      this.onSuccess = onSuccess;
      CoroutineContext context = holder.coroutineContext;
      // get returns null when the context has no element for that key, so parentJob may be null,
      // and it is passed on as is.
      CoroutineJob parentJob = (CoroutineJob)context.get(ContextKey5.INSTANCE);
      this.scope = CoroutineScopes.createScope(context.plus(new ChildJob(parentJob)));
   }
}
