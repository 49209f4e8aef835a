/*
 * Scheduler that submits every block to the shared CoroutineDispatcher2.n.m, with d0 and e0
 * differing only in the third flag.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

// Dispatcher that hands every block to the shared CoroutineDispatcher2 scheduler.
public final class IoDispatcher extends Scheduler {
    public static final IoDispatcher instance;

    @Override
    public final void d0(CoroutineContext context, Runnable block) {
        CoroutineDispatcher2.n.m.e(block, true, false);
    }

    @Override
    public final void e0(CoroutineContext context, Runnable block) {
        // Same call as d0, except the third argument is true.
        CoroutineDispatcher2.n.m.e(block, true, true);
    }

    @Override
    public final Scheduler g0(int parallelism) {
        AppUtils.requirePositiveParallelism(parallelism);
        // A parallelism at or above xh7.d returns this dispatcher itself; smaller values use the
        // superclass's result.
        return parallelism >= xh7.d ? this : super.g0(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    static {
        instance = new IoDispatcher();
    }
}
