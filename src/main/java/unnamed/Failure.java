/*
 * Error result carrying one error type; it equals another failure only when both hold the same
 * error type reference.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public final class Failure extends SealedPayload {
    public final ZDErrorType errorType;

    public Failure(ZDErrorType serviceErrorCode) {
        // Rejects null by throwing through getClass before the field is set.
        serviceErrorCode.getClass();
        this.errorType = serviceErrorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        return this.errorType == ((Failure) obj).errorType;
    }

    @Override
    public final int hashCode() {
        return this.errorType.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(zdErrorType=" + this.errorType + ")";
    }
}
