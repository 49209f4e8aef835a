package unnamed;

/**
 * The message is kept in its own field and returned by getMessage, so the constructor's string
 * comes back as passed, null included.
 */
public final class ApiError extends Exception implements StateProvider {
    public final ServiceErrorCode errorType;
    public final String message;

    public ApiError(ServiceErrorCode errorType, String str) {
        super(str);
        this.errorType = errorType;
        this.message = str;
    }

    @Override // unnamed.StateProvider
    public final ServiceErrorCode provideState() {
        return this.errorType;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
