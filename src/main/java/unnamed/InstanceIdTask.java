/*
 * A Callable that builds an InstanceIdSubscriber from its five captured inputs and a process-wide
 * PreferencesStore. It reuses the store while the store is still strongly held somewhere.
 * Otherwise it creates a new store whose queue is backed by the "com.google.android.gms.appid"
 * shared preferences and the given executor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdTask implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseInstanceId firebaseInstanceId;
    public final AnalyticsCallback analyticsCallback;
    public final SettingsOptions settingsOptions;

    public InstanceIdTask(Context context, ScheduledThreadPoolExecutor executor, FirebaseInstanceId firebaseInstanceId, AnalyticsCallback analyticsCallback, SettingsOptions settingsOptions) {
        this.context = context;
        this.executor = executor;
        this.firebaseInstanceId = firebaseInstanceId;
        this.analyticsCallback = analyticsCallback;
        this.settingsOptions = settingsOptions;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        FirebaseInstanceId firebaseInstanceId = this.firebaseInstanceId;
        AnalyticsCallback analyticsCallback = this.analyticsCallback;
        SettingsOptions settingsOptions = this.settingsOptions;
        PreferencesStore store;
        // The store is shared process-wide through a weak reference
        synchronized (PreferencesStore.class) {
            Reference instanceRef = PreferencesStore.instanceRef;
            if (instanceRef != null) {
                store = (PreferencesStore) instanceRef.get();
            } else {
                store = null;
            }
            // Null both when no store was ever created and when the earlier one has been
            // garbage-collected. In either case a fresh store is built.
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new PreferencesStore();
                // The queue is assigned under the store's own monitor, so other code that locks
                // the store sees it fully set.
                synchronized (store) {
                    store.queue = PreferencesQueue.create(sharedPreferences, executor);
                    PreferencesStore lockedStore = store;
                }
                // Only a weak reference is kept, so once no subscriber holds the store it can be
                // collected, and the next call builds it again.
                PreferencesStore.instanceRef = new WeakReference<>(store);
            }
        }
        return new InstanceIdSubscriber(firebaseInstanceId, analyticsCallback, store, settingsOptions, context, executor);
    }
}
