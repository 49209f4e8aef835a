/*
 * Holds a remote IBinder and its descriptor and makes blocking two-way calls. The caller fills a
 * parcel; either transact method sends it with a request code, waits for the reply and raises any
 * exception the remote side wrote.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Base for binder proxies: sends parcels to the remote binder, tagged with the interface descriptor.
public abstract class RemoteTransactor implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public RemoteTransactor(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Transport errors are rethrown unchecked instead of being declared.
    public void transactUnchecked(Parcel outgoing, int request) {
        try {
            Parcel incoming = Parcel.obtain();
            try {
                this.remote.transact(request, outgoing, incoming, 0);
                incoming.readException();
            } finally {
                // Both parcels are recycled whatever happens, so the caller's outgoing parcel is
                // consumed and must not be reused.
                outgoing.recycle();
                incoming.recycle();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public void transact(Parcel outgoing, int request) throws RemoteException {
        Parcel incoming = Parcel.obtain();
        try {
            this.remote.transact(request, outgoing, incoming, 0);
            incoming.readException();
        } finally {
            outgoing.recycle();
            incoming.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
