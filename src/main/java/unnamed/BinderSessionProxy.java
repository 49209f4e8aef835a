/*
 * Passes a binder, a string and an int unchanged to RemoteTransactor's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionProxy extends RemoteTransactor {
    public BinderSessionProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
