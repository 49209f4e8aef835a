/*
 * Wraps a Throwable together with a handled flag stored as a volatile int, 1 for true and 0 for
 * false, which the static field updater can change atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledException {
    /**
     * The updater looks up the field by its exact name, so renaming _handled$volatile makes class
     * initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater _handled$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(HandledException.class, "_handled$volatile");
    public final Throwable cause;
    private volatile int _handled$volatile;

    public HandledException(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Prints the simple class name with the cause in brackets, for example
        // HandledException[java.io.IOException: x].
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
