/*
 * CancellationException whose fillInStackTrace sets a preset stack array from AppCoroutines,
 * InternalUtils or StateFlowFactory, chosen by kind, instead of recording frames. The Throwable
 * constructor calls this method before kind is assigned, so construction always takes case 0.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class StacklessCancellation extends CancellationException {
    public final int kind;

    public StacklessCancellation(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(AppCoroutines.EMPTY_STACK);
                return this;
            case 1:
                setStackTrace(InternalUtils.EMPTY_STACK);
                return this;
            default:
                setStackTrace(StateFlowFactory.EMPTY_STACK);
                return this;
        }
    }
}
