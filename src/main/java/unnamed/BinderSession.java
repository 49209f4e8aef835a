/*
 * Adds nothing to RemoteTransactor; the constructor forwards its binder, string and int unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends RemoteTransactor {
    public BinderSession(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
