/*
 * Client-side Binder proxy that marshals calls to a remote invalidation service. Registering a
 * callback returns an int id, unregistering sends an int id back, and broadcasting sends table
 * names with a client id. remote must be set before any call, because every method sends through
 * it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackProxy implements IMultiInstanceInvalidationService {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final int registerCallback(IMultiInstanceCallback iMultiInstanceCallback, String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token is written first so the receiving stub can check the interface.
            // The fields follow in the order the stub reads them.
            data.writeInterfaceToken(IMultiInstanceInvalidationService.DESCRIPTOR);
            data.writeStrongInterface(iMultiInstanceCallback);
            data.writeString(name);
            // Code 1 selects register. Flags 0 make this a blocking call that waits for the reply.
            this.remote.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote, before the int result is
            // read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels are recycled in finally, even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void unregisterCallback(IMultiInstanceCallback iMultiInstanceCallback, int clientId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IMultiInstanceInvalidationService.DESCRIPTOR);
            data.writeStrongInterface(iMultiInstanceCallback);
            data.writeInt(clientId);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void broadcastInvalidation(String[] tables, int clientId) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(IMultiInstanceInvalidationService.DESCRIPTOR);
            data.writeInt(clientId);
            data.writeStringArray(tables);
            // Code 3 with flag 1 (FLAG_ONEWAY) returns without waiting for the remote side, so no
            // reply parcel is used.
            this.remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
