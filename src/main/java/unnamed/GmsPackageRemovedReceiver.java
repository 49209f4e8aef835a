/*
 * Reacts to any broadcast whose data names the Play services package, without checking the
 * intent's action. It clears the controller's pending state, posts a message to its handler,
 * dismisses the dialog if it is showing and unregisters itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class GmsPackageRemovedReceiver extends BroadcastReceiver {
    public Context context;
    public final ChartBuilder2 holder;

    public GmsPackageRemovedReceiver(ChartBuilder2 chartBuilder) {
        this.holder = chartBuilder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Play services package changed: reset pending state, close the dialog and stop listening
        if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
            ChartBuilder2 chartBuilder = this.holder;
            // The controller is reached through the builder's wrapper, so the wrapper's target
            // must be a GmsController or the cast fails.
            GmsController controller = (GmsController) ((HolderWrapper) chartBuilder.wrapper).target;
            controller.pendingState.set(null);
            Handler handler = controller.handlerOwner.handler;
            handler.sendMessage(handler.obtainMessage(3));
            Dialog dialog = (AlertDialog) chartBuilder.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Locking on the receiver makes the check, the unregister call and clearing context
            // one step, so a second matching broadcast finds context null and does not unregister
            // again.
            synchronized (this) {
                Context context2 = this.context;
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                this.context = null;
            }
        }
    }
}
