/*
 * Receives a service connection's lifecycle callbacks for a client and turns each one into a
 * message posted to that client's handler e. A successful bind stores a broker proxy for the
 * binder under lock g and then posts message 7. A null binder and a disconnect each post their own
 * message, and a disconnect also clears the stored proxy under the same lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection
implements ServiceConnection {
    public final com.google.android.gms.common.internal.a client;
    public final int connectionId;

    public GmsServiceConnection(final com.google.android.gms.common.internal.a client, final int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        final com.google.android.gms.common.internal.a client = this.client;
        if (binder == null) {
            int state;
            // m is read under lock f, then the lock is released before any message is sent.
            synchronized (client.f) {
                state = client.m;
            }
            int what;
            // When m is 3, t is set and message 5 is sent; for any other value message 4 is sent.
            // Both carry v's current value and 16.
            if (state == 3) {
                client.t = true;
                what = 5;
            }
            else {
                what = 4;
            }
            final Handler handler = client.e;
            handler.sendMessage(handler.obtainMessage(what, client.v.get(), 16));
            return;
        }
        synchronized (client.g) {
            final com.google.android.gms.common.internal.a client2 = this.client;
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns non-null only for an in-process binder, which is reused
            // directly when it is already a proxy. A remote binder is wrapped in a new proxy.
            client2.h_2 = queryLocalInterface != null && queryLocalInterface instanceof GmsServiceBrokerProxy
                    ? (GmsServiceBrokerProxy)queryLocalInterface
                    : new GmsServiceBrokerProxy(binder);
        }
        final com.google.android.gms.common.internal.a client3 = this.client;
        final int connectionId = this.connectionId;
        final ClientListener listener = new ClientListener(client3, 0);
        final Handler handler = client3.e;
        // The proxy is stored under g before message 7 is posted, so it is in place by the time
        // the message is handled.
        handler.sendMessage(handler.obtainMessage(7, connectionId, -1, listener));
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        final com.google.android.gms.common.internal.a client;
        synchronized (this.client.g) {
            client = this.client;
            // The proxy is cleared under the same lock that set it, and then message 6 is posted
            // with this connection's id.
            client.h_2 = null;
        }
        final int connectionId = this.connectionId;
        final Handler handler = client.e;
        handler.sendMessage(handler.obtainMessage(6, connectionId, 1));
    }
}
