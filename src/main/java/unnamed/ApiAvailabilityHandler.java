/*
 * Handles message 1 by checking service availability against ServicesVersion.MIN_VERSION and, for
 * a status of 1, 2, 3 or 9, posting a notification through the checker with a resolution
 * PendingIntent. Any other message code is only logged.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ApiAvailabilityHandler extends LooperHandler {
    public final AvailabilityChecker listener;
    public final Context appContext;

    public ApiAvailabilityHandler(AvailabilityChecker listener, Context context) {
        // Runs on the constructing thread's looper, or on the main looper when that thread has
        // none, so the thread must be chosen with that in mind.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.listener = listener;
        // Stores the application context instead of the context passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int i = msg.what;
        if (i != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + i);
            return;
        }
        int minVersion = ServicesVersion.MIN_VERSION;
        AvailabilityChecker checker = this.listener;
        Context context = this.appContext;
        int status = checker.checkAvailability(context, minVersion);
        int state = AvailabilityState.current;
        // All other statuses return without any notification.
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            return;
        }
        Intent intent = checker.resolutionIntent(context, "n", status);
        // A null resolution intent gives a null PendingIntent, which showNotification still
        // receives.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);
        checker.showNotification(context, status, pendingIntent);
    }
}
