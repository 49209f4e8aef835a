/*
 * Base for a request queued on a client, carrying a request code, extras and an active flag.
 * unregister clears the flag and removes the request from the client's k collection. Subclasses
 * supply delivery and readiness.
 */
package unnamed;

import android.os.Bundle;

public abstract class PendingClientRequest {
    public Boolean active;
    public boolean cancelled;
    public final Bundle extras;
    public final int requestCode;
    public final com.google.android.gms.common.internal.a client;
    public final com.google.android.gms.common.internal.a clientAlias;

    public PendingClientRequest(com.google.android.gms.common.internal.a client, int requestCode, Bundle extras) {
        this.client = client;
        Boolean bool = Boolean.TRUE;
        this.clientAlias = client;
        this.active = bool;
        this.cancelled = false;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    public abstract void deliver(ConnectionStatus connectionStatus);

    public abstract boolean isReady();

    public final void unregister() {
        // The two locks are taken one after the other and never held together.
        synchronized (this) {
            this.active = null;
        }
        synchronized (this.clientAlias.k) {
            this.clientAlias.k.remove(this);
        }
    }
}
