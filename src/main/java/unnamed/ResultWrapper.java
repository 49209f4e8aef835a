package unnamed;

import kotlin.ResultKt;

public abstract class ResultWrapper {
    /**
     * Turns a HandledException wrapper back into a Kotlin Result failure carrying its cause; any
     * other value is returned unchanged.
     */
    public static final Object unwrapFailure(Object value) {
        return value instanceof HandledException ? ResultKt.createFailure(((HandledException) value).cause) : value;
    }
}
