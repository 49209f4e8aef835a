/*
 * Continuation whose mode decides which failures count as handled.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionFilterContinuation extends ContinuationBase
{
    public final int mode;
    
    public ExceptionFilterContinuation(final CoroutineContext coroutineContext, final Continuation continuation, final int mode) {
        this.mode = mode;
        super(continuation, coroutineContext);
    }
    
    /**
     * Mode 0 counts a CancelledException as handled outright and passes anything else to
     * handleDefault; every other mode reports nothing as handled.
     */
    @Override
    public final boolean isExceptionHandled(final Throwable t) {
        switch (this.mode) {
            default: {
                return false;
            }
            case 0: {
                return t instanceof CancelledException || this.handleDefault(t);
            }
        }
    }
}
