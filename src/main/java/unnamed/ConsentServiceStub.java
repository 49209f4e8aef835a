/*
 * Binder endpoint for IResultReceiver. Transaction code 1 is unmarshalled into a result code and
 * an optional Bundle and handed to the BinderParcelable handler. Interface queries are answered
 * with the descriptor, and every other code goes to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ConsentServiceStub extends Binder implements IResultReceiver {
    public static final int DEFAULT_VALUE;
    public final BinderParcelable handler;

    static {
        DEFAULT_VALUE = 0;
    }

    public ConsentServiceStub(BinderParcelable handler) {
        super();
        this.handler = handler;
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        // Codes from IBinder.FIRST_CALL_TRANSACTION up to 16777215, IBinder.LAST_CALL_TRANSACTION,
        // must carry the interface token checked by enforceInterface.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor
        // string.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Reads must follow the sender's write order: the int first, then the typed Bundle, which
        // is null when the sender wrote none.
        int resultCode = data.readInt();
        Bundle bundle = data.readTypedObject(Bundle.CREATOR);
        this.handler.onResult(resultCode, bundle);
        return true;
    }
}
