/*
 * Holds a PendingIntent together with an Executor in two final fields, both set once by the
 * constructor.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.concurrent.Executor;

public final class PendingIntentExecutor {
    public final PendingIntent pendingIntent;
    public final Executor executor;
    public PendingIntentExecutor(PendingIntent pendingIntent, Executor executor) {
        this.pendingIntent = pendingIntent;
        this.executor = executor;
    }
}
