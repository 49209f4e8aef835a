/*
 * A Binder that handles one incoming call, code 2, which carries an int and a string that it
 * passes as a Presenter to the MessageHandler. It also answers the query code by writing
 * DESCRIPTOR, and it hands every other code to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements JsSandboxClient {
    public final MessageHandler handler;

    public ServiceStub(MessageHandler messageHandler) {
        this.handler = messageHandler;
        attachInterface(this, DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = DESCRIPTOR;
        // Codes in this range must carry this interface's token, which enforceInterface checks
        // before dispatch.
        if (1 <= i && i < 16777216) {
            parcel.enforceInterface(str);
        }
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != 2) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        // The handler runs with this process's identity rather than the caller's, and the identity
        // is restored whether handle returns or throws.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.handler.handle(new Presenter(readInt, readString));
            Binder.restoreCallingIdentity(clearCallingIdentity);
            parcel2.writeNoException();
            return true;
        } catch (Throwable th) {
            Binder.restoreCallingIdentity(clearCallingIdentity);
            throw th;
        }
    }
}
