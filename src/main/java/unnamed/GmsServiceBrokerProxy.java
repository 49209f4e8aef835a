/*
 * Client-side binder proxy for a service broker: getService writes the interface token, the
 * callbacks binder and the request into a parcel, makes one transaction and rethrows any exception
 * the remote side reported. Both parcels are recycled in a finally block whatever the outcome.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {

    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(GmsCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                // 1 marks the request as present, following the usual parcel convention for a
                // non-null parcelable, before its fields are written.
                data.writeInt(1);
                ServiceRequestWriter.writeToParcel(request, data, 0);
                // Flags 0 makes the call synchronous, so the reply is filled before readException
                // runs.
                this.binder.transact(46, data, reply, 0);
                // Turns an exception written by the remote side into one thrown here.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any throwable, including RemoteException, propagates unchanged although getService
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
