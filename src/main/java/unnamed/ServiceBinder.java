/*
 * Remote transactor built from a binder, an interface descriptor and a transaction number, all
 * passed unchanged to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinder extends RemoteTransactor {
    public ServiceBinder(IBinder binder, String descriptor, int transactionNumber) {
        super(binder, descriptor, transactionNumber);
    }
}
