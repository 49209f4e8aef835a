/*
 * Holds an atomic slot for the current job, starting empty, and a TaskMutex; runTask wraps the
 * function in a RunTaskCoroutine with InputMode.Default and runs it through
 * CoroutineScopes.runInScope with the caller's continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CoroutineTaskRunner {
    public final AtomicReference currentJob = new AtomicReference(null);
    public final TaskMutex queue = new TaskMutex();

    public static Object runTask(CoroutineTaskRunner runner, Function1 function1, Continuation continuation) {
        InputMode inputMode = InputMode.Default;
        runner.getClass();
        return CoroutineScopes.runInScope(new RunTaskCoroutine(inputMode, runner, function1, null), continuation);
    }
}
