/*
 * Binder interface for a callback that receives navigation events, warmup completion and named
 * extra callbacks, each with a Bundle. One of these callbacks can return a Bundle result.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AuthTabCallback extends IInterface {

    /**
     * Built by replacing each '$' with '.', which gives the dotted name used as the Binder
     * interface token.
     */
    public final static String DESCRIPTOR = "android$support$customtabs$IAuthTabCallback".replace('$', '.');

    public abstract int getInterfaceVersion();

    public abstract void onExtraCallback(String callbackName, Bundle bundle);

    public abstract Bundle onExtraCallbackWithResult(String callbackName, Bundle bundle);

    public abstract void onNavigationEvent(int navigationEvent, Bundle bundle);

    public abstract void onWarmupCompleted(Bundle bundle);
}
