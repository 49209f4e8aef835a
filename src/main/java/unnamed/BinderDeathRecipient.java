/*
 * Handles the death of a remote binder for the ServiceConnector it was built with. When that
 * connector has no live listener, every pending call with a completion source is failed with a
 * RemoteException naming the service. The pending list is then cleared and the connection is reset
 * under the connector's lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient
implements IBinder.DeathRecipient {
    public final ServiceConnector owner;

    public BinderDeathRecipient(ServiceConnector connector) {
        this.owner = connector;
    }

    @Override
    public final void binderDied() {
        ServiceConnector connector = this.owner;
        connector.logger.log("reportBinderDeath");
        // Cleanup runs only when the listener reference holds null; otherwise CoroutineUtil.fail
        // is called instead.
        if (connector.listenerReference.get() == null) {
            connector.logger.log("%s : Binder has died.", connector.serviceName);
            for (PendingCall call : (ArrayList<PendingCall>) connector.pendingCalls) {
                RemoteException remoteException = new RemoteException(String.valueOf(connector.serviceName).concat(" : Binder has died."));
                com.google.android.gms.tasks.TaskCompletionSource completion = call.completion;
                // Calls without a completion source are skipped here but are still removed by the
                // clear below.
                if (completion == null) continue;
                completion.trySetException(remoteException);
            }
            connector.pendingCalls.clear();
            synchronized (connector.lock) {
                connector.resetConnection();
            }
            return;
        }
        CoroutineUtil.fail();
    }
}
