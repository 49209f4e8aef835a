/*
 * Value type that keys a session by a PendingIntent, a callback binder, or both. Equality and
 * hashing use the PendingIntent when the token has one, and the binder otherwise.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;

/**
 * Identifies a session either by its callback binder or by a PendingIntent.
 */
public final class AuthTabSessionToken {
    public final AuthTabCallback sessionId;
    public final PendingIntent callback;

    /**
     * A token with neither part is reported through ErrorHelpers.illegalState before any field is
     * set.
     */
    public AuthTabSessionToken(AuthTabCallback sessionId, PendingIntent callback) {
        if (sessionId == null && callback == null) {
            ErrorHelpers.illegalState("AuthTabSessionToken must have either a session id or a callback (or both).");
            throw null;
        }
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (!(otherObj instanceof AuthTabSessionToken)) {
            return false;
        }

        AuthTabSessionToken that = (AuthTabSessionToken) otherObj;
        // Tokens match only if both or neither carry a PendingIntent. When both do, the binders
        // are ignored, so two tokens with the same intent but different callbacks are equal.
        if (((callback == null) != (that.callback == null))) {
            return false;
        }
        if (callback != null) {
            return callback.equals(that.callback);
        }
        if (sessionId != null) {
            IBinder binder = sessionId.asBinder();
            if (that.sessionId != null) {
                return binder.equals(that.sessionId.asBinder());
            }
            ErrorHelpers.illegalState("AuthTabSessionToken must have valid binder or pending session");
            return false;
        }
        ErrorHelpers.illegalState("AuthTabSessionToken must have valid binder or pending session");
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same part that equals compares: the PendingIntent first, else the binder.
        // This keeps the hashes of equal tokens equal.
        if (callback != null) {
            return callback.hashCode();
        } else if (sessionId != null) {
            return sessionId.asBinder().hashCode();
        } else {
            ErrorHelpers.illegalState("AuthTabSessionToken must have valid binder or pending session");
            return 0;
        }
    }
}
