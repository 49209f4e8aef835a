/*
 * Binder interface that sends a tagged Bundle to the other side, reporting back through either a
 * BundleCallback or a BundleResultCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallbackBinder extends IInterface {
    void sendBundleWithCallback(String tag, Bundle bundle, BundleCallback callback) throws RemoteException;

    void sendBundleWithResult(String tag, Bundle bundle, BundleResultCallback callback) throws RemoteException;
}
