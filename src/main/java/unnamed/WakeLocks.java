/*
 * Creates wake locks whose tags carry a WorkManager prefix and records each lock with its tag in a
 * weak map, so an entry drops out once the lock is no longer strongly held elsewhere.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLocks {
    public static final String tag = androidx.work.Logger.tagWithPrefix("WakeLocks");
    /**
     * Weak keys let unreferenced locks be collected; every access must synchronize on this map.
     */
    public static final WeakHashMap heldLocks = new WeakHashMap();

    public static PowerManager.WakeLock newWakeLock(Context context, String lockName) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String lockTag = "WorkManager: ".concat(lockName);
        PowerManager.WakeLock lock = powerManager.newWakeLock(1, lockTag);
        WeakHashMap map = heldLocks;
        // WeakHashMap is not thread-safe, so the put is guarded by the map's own monitor.
        synchronized (map) {
            map.put(lock, lockTag);
        }
        return lock;
    }
}
