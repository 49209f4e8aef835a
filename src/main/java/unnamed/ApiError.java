/*
 * An exception that pairs a ZDErrorType with its message; provideState hands back that type, and
 * getMessage returns the message kept at construction instead of Throwable's own copy.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public final class ApiError extends Exception implements StateProvider {
    public final ZDErrorType errorType;
    public final String message;

    public ApiError(ZDErrorType errorType, String str) {
        super(str);
        this.errorType = errorType;
        this.message = str;
    }

    @Override // unnamed.StateProvider
    public final ZDErrorType provideState() {
        return this.errorType;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
