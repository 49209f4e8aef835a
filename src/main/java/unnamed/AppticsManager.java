/*
 * Holds an analytics client and Android context, plus a mutex created unlocked that callers can
 * use to serialize work.
 */
package unnamed;

import android.content.Context;

import com.zoho.apptics.core.AppticsDB;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class AppticsManager {
    public final Context context;
    /**
     * Static, so every instance reads and writes one shared database reference.
     */
    public static AppticsDB appticsDb;
    public final AppticsClient client;

    public final Mutex tracker;

    public AppticsManager(AppticsClient client, Context context) {
        client.getClass();
        this.client = client;
        this.context = context;
        this.tracker = MutexKt.Mutex(false);
    }
}
