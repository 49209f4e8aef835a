/*
 * g1 job that hands every failure cause to gi1.a together with field n, and returns true for every
 * cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LoggingSupervisorJob extends g1 {
   @Override
   public final boolean T(Throwable cause) {
      gi1.a(this.n, cause);
      return true;
   }

   public LoggingSupervisorJob(CoroutineContext parentContext, boolean initParentJob, boolean active) {
      super(parentContext, initParentJob, active);
   }
}
