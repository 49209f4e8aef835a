/*
 * Base of a result with two known outcomes, Failure and InsightsSuccess. Each accessor tests which
 * one this is and reads the matching data.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public abstract class SealedPayload {

    /**
     * Success always reports ZDErrorType.None, and failure reports its own errorType.
     */
    public final ZDErrorType getKind() {
        if (this instanceof Failure) {
            return ((Failure) this).errorType;
        }
        if (this instanceof InsightsSuccess) {
            return ZDErrorType.None;
        }
        Preconditions.unreachable();
        return null;
    }

    /**
     * Only a success carries bytes or JSON; a failure yields null. Any other subclass reaches
     * Preconditions.unreachable before returning null.
     */
    public final byte[] getBytes() {
        if (this instanceof InsightsSuccess) {
            return ((InsightsSuccess) this).bytes;
        }
        if (this instanceof Failure) {
            return null;
        }
        Preconditions.unreachable();
        return null;
    }

    public final kotlinx.serialization.json.JsonElement getJson() {
        if (this instanceof InsightsSuccess) {
            // The JSON comes from a method on the success, while the bytes come from a field.
            return ((InsightsSuccess) this).json();
        }
        if (this instanceof Failure) {
            return null;
        }
        Preconditions.unreachable();
        return null;
    }
}
