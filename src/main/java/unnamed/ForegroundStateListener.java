/*
 * Passes a background-state change on to the listeners of every FirebaseAppContext instance that
 * has background notifications switched on. The whole pass runs while holding
 * FirebaseAppContext.LOCK.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ForegroundStateListener implements BackgroundStateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        synchronized (FirebaseAppContext.LOCK) {
            // The instance map's values are copied into a new list, so the loop walks a snapshot
            // of the registered contexts.
            for (FirebaseAppContext firebaseAppContext : new ArrayList<>(FirebaseAppContext.INSTANCES.values())) {
                AtomicBoolean atomicBoolean = firebaseAppContext.backgroundNotifications;
                // Contexts whose backgroundNotifications flag is false are skipped, and nothing is
                // logged for them.
                if (atomicBoolean.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it = firebaseAppContext.backgroundListeners.iterator();
                    // every registered listener is told of the change
                    while (it.hasNext()) {
                        ((BackgroundStateChangeListener) it.next()).onBackgroundStateChanged(inBackground);
                    }
                }
            }
        }
    }
}
