/*
 * Binder stub that receives string arrays over IPC. Each array is handed to a coroutine launched
 * in the owner's scope, so onTransact returns without waiting for that work.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackStub extends Binder implements IMultiInstanceCallback {
   public final CallbackOwner owner;

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = IMultiInstanceCallback.DESCRIPTOR;
      // Codes 1 to 16777215 are the user transaction range, so only they must carry the interface
      // token; system codes skip the check.
      if (1 <= code && code < 16777216) {
         data.enforceInterface(descriptor);
      }

      // interface descriptor query
      if (code == 1598968902) {
         reply.writeString(descriptor);
         return true;
      }
      // Only code 1 is handled here; every other code goes to Binder's own handling.
      if (code != 1) {
         return super.onTransact(code, data, reply, flags);
      }
      // The array is read from the parcel and processed asynchronously.
      this.handleStringArray(data.createStringArray());
      return true;
   }

   @Override
   public final void handleStringArray(String[] array) {
      CallbackOwner owner = this.owner;
      CoroutineLauncher.launch(owner.scope, null, null, new SuspendTaskLambda3(array, owner, null, 7), 3);
   }

   public RemoteCallbackStub(CallbackOwner owner) {
      super();
      this.owner = owner;
      // attachInterface lets same-process callers get this object back directly from
      // queryLocalInterface.
      this.attachInterface(this, IMultiInstanceCallback.DESCRIPTOR);
   }
}
