/*
 * Binder-backed proxy that passes the IBinder, interface name and flags to RemoteTransactor and
 * adds no behavior.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy
extends RemoteTransactor implements RemoteServiceInterface
{
    public ServiceProxy(IBinder remote, String interfaceName, int flags) {
        super(remote,interfaceName,flags);
    }
}
