package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with the descriptor androidx.room.IMultiInstanceInvalidationService.
 */
public interface IMultiInstanceInvalidationService extends IInterface {

    /**
     * The dollar signs are replaced when the class initializes, so the value equals the dotted
     * descriptor named above.
     */
    public static String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    /**
     * Registers a [callback] and returns an id for it.
     */
    public int registerCallback(IMultiInstanceCallback callback, String str)
            throws RemoteException;

    /**
     * Unregisters the callback registered under the given id.
     */
    void unregisterCallback(IMultiInstanceCallback callback, int i) throws RemoteException;

    void broadcastInvalidation(String[] tables, int i) throws RemoteException;
}
