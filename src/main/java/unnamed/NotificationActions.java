/*
 * Holds a notification's request code, flags, content intent and delete intent, plus a cancelled
 * flag that starts false.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.HashMap;

public final class NotificationActions {

    public final int requestCode;
    public final int flags;
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;
    /**
     * The only mutable field, so it can be changed after construction while the others stay fixed.
     */
    public boolean cancelled = false;

    /**
     * Of these parameters, only the request code, flags, content intent and delete intent are
     * stored.
     */
    public NotificationActions(int requestCode,
                               int flags,
                               long autoCancelTimeoutMs,
                               long autoCancelCooldownMs,
                               PendingIntent contentIntent,
                               PendingIntent deleteIntent,
                               PendingIntent autoCancelContentActivateIntent,
                               PendingIntent autoCancelDeleteIntent,
                               HashMap autoCancelPrefs) {
        this.requestCode = requestCode;
        this.flags = flags;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
    }
}
