/*
 * Stand-in for Google Play Core's in-app update manager (AppUpdateManager, made by AppUpdateManagerFactory; the
 * Play Store's in-app update service, which no registry serves here). Plain stand-in: only the members the tree
 * calls. It always reports that no update is available, so the app's update prompts never open a store flow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManagerProvider {
    /** Play Core's AppUpdateType codes. */
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private static AppUpdateManagerProvider instance;

    /** The install-state listeners the app registered (flexible updates report their progress to them). */
    public final Listeners listeners = new Listeners();

    private AppUpdateManagerProvider() {
    }

    /** The one update manager of the app (as AppUpdateManagerFactory.create(context)). */
    public static synchronized AppUpdateManagerProvider create(Context context) {
        if (instance == null) {
            instance = new AppUpdateManagerProvider();
        }
        return instance;
    }

    /** Asks the store for the app's update state: always "no update available" here. */
    public Task<UpdateInfo> requestUpdateInfo() {
        return Tasks.forResult(UpdateInfo.noUpdate());
    }

    /**
     * Starts the store's update flow of the given type for a result with requestCode; false when the info offers
     * no flow of that type (always, with this stand-in's infos).
     */
    public boolean startUpdateFlow(UpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        android.app.PendingIntent flow = updateType == IMMEDIATE ? info.immediateIntent : info.flexibleIntent;
        if (flow == null) {
            return false;
        }
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    /** Installs a downloaded flexible update: none is ever downloaded here, so the task fails. */
    public Task<Void> completeUpdate() {
        return Tasks.forException(new IllegalStateException("No downloaded update to install."));
    }

    public static final class Listeners {
        private final List<Object> registered = new ArrayList<>();

        public synchronized void register(Object listener) {
            if (!registered.contains(listener)) {
                registered.add(listener);
            }
        }
    }
}
