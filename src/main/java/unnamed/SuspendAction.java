/*
 * One method that takes a Kotlin Continuation and returns an Object result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    public Object runSuspend(Continuation continuation);
}
