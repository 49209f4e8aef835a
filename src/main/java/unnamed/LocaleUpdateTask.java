/*
 * Runnable for app locale and profile work, chosen by mode. On API 33 and above, mode 0 copies app
 * locales stored by AppLocalesStorageHelper into the framework locale manager once, using the
 * enabled state of a metadata service component as the marker that this is done. On any API level
 * it then marks AppLocaleStore as initialized. Mode 1 hands a mode-2 task to a new single-thread
 * executor, and mode 2 calls ProfileInstaller.writeProfile.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.core.app.AppLocalesStorageHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleUpdateTask implements Runnable {
    public final int mode;
    public final Context context;

    public LocaleUpdateTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED; once the component has been
                    // enabled below, later runs skip the copy.
                    if (this.context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat localeListCompat;
                        findLocales:
                        {
                            if (sdkInt >= 33) {
                                IndexedSet delegates = AppLocaleStore.delegates;
                                delegates.getClass();
                                // Delegates are held through weak references; cleared ones and
                                // those without a context are skipped.
                                IndexedSetIterator iterator = new IndexedSetIterator(delegates);
                                // Uses the locale service of the first live delegate that still has a context
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        AppLocaleStore delegate = (AppLocaleStore) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((AppLocaleStoreImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    // The search stops at the first delegate that has a context.
                                    // That delegate's locale service, if present, supplies the
                                    // current app locales; otherwise the list is EMPTY.
                                    if (localeManager != null) {
                                        localeListCompat = LocaleListCompat.wrap(LocaleManagerHelper.getApplicationLocales(localeManager));
                                        break findLocales;
                                    }
                                    break;
                                }
                                localeListCompat = LocaleListCompat.EMPTY;
                            } else {
                                localeListCompat = AppLocaleStore.requestedLocales;
                                if (localeListCompat == null) {
                                    localeListCompat = LocaleListCompat.EMPTY;
                                }
                            }
                        }
                        // Stored locales are pushed to the framework only when it holds none, so
                        // locales already set there are never overwritten.
                        if (localeListCompat.isEmpty()) {
                            String storedLocales = AppLocalesStorageHelper.readLocales(this.context);
                            Object localeManager = this.context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleManagerHelper.setApplicationLocales2(localeManager, LocaleListUtils.toLocaleList(storedLocales));
                            }
                        }
                        // Enabled (1) with DONT_KILL_APP (1) after the check, whether or not
                        // anything was copied.
                        this.context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every mode-0 run, including runs below API 33 and runs where the
                // component was already enabled.
                AppLocaleStore.initialized = true;
                return;
            }
            case 1:
                // A core size of 0, a maximum of 1 and a zero keep-alive give one background
                // thread, which ends once it is idle after the profile task.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                        .execute(new LocaleUpdateTask(this.context, 2));
                return;
            default:
                // Every mode other than 0 and 1 lands here.
                androidx.profileinstaller.ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}
