/*
 * Holds a value with a description and reacts by mode when the value is computed: it throws, logs,
 * or stays silent, returning null in the non-throwing cases.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class DeferredValue extends UiUtils {
    public final VerificationMode mode;
    public final String description;
    public final Object value;
    public final ContentTypeException exception;

    public DeferredValue(Object value, String description, PlatformAdapter requestedLevel, VerificationMode mode) {
        super(21);
        this.value = value;
        this.description = description;
        this.mode = mode;

        // Built eagerly so the stack trace points at where this object was constructed, not where
        // computeValue runs; the two innermost frames are dropped.
        ContentTypeException ex = new ContentTypeException(description + " value: " + value, 0);
        ex.setStackTrace(
                (StackTraceElement[]) ((Collection) kotlin.collections.ArraysKt.drop(
                        ex.getStackTrace(), 2))
                        .toArray(new StackTraceElement[0]));
        this.exception = ex;
    }

    @Override
    public final UiUtils withName(String name, Function1 function1) {
        // Ignores both arguments and keeps this instance.
        return this;
    }

    @Override
    public final Object computeValue() {
        switch (this.mode) {
            case STRICT:
                // Throws the stored exception without a throws clause, so the return never
                // happens.
                throw sneakyThrow(exception);
            case LOG:
                Object v = value;
                // Logs under tag "iy6" with the same text as the exception message.
                Log.d("iy6", description + " value: " + v);
                return null;
            case QUIET:
                return null;
            default:
                Preconditions.noBranchMatched();
                return null;
        }
    }

    // Rethrows the stored exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
