/*
 * Turns any broadcast it receives into an ACTION_CONSTRAINTS_CHANGED start of SystemAlarmService,
 * after logging the incoming intent at debug level.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver
extends BroadcastReceiver {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkLogger.get().debug(TAG, String.format("onReceive : %s", new Object[]{intent}), new Throwable[0]);
        String constraintsChanged = SystemAlarmCommands.CONSTRAINTS_CHANGED;
        // The action is set on an explicit service intent, whatever the received intent's own
        // action was.
        Intent serviceIntent = new Intent(context, SystemAlarmService.class);
        serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(serviceIntent);
    }
}
