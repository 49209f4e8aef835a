/*
 * Binder callback interface for Custom Tabs engagement signals: scroll-percentage increases,
 * vertical scroll events and session end, each with an extras Bundle, and each able to throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EngagementSignalsCallback extends IInterface {
    /**
     * Replacing '$' with '.' yields the dotted interface name that Binder uses to identify this
     * interface in transactions.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');
    int getInterfaceVersion();
    void onGreatestScrollPercentageIncreased(int i, Bundle bundle) throws RemoteException;

    void onSessionEnded(boolean z, Bundle bundle) throws RemoteException;

    void onVerticalScrollEvent(boolean z, Bundle bundle) throws RemoteException;
}
