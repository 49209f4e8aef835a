/*
 * Reports the vendor API level of the window extensions. It returns 0 when the extensions classes
 * are missing, stubbed, or fail with a NullPointerException, and it logs the cause only when the
 * default log level is LOG.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

import kotlin.jvm.internal.Reflection;

public abstract class WindowExtensionsCompat {
    public static final String TAG;

    static {
        // TAG is the class's simple name, resolved once through Kotlin reflection and shared by
        // every log call.
        TAG = Reflection.factory.getOrCreateKotlinClass(WindowExtensionsCompat.class).getSimpleName();
    }

    public static int getVendorApiLevel2() {
        String str = TAG;
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError unused) {
            if (LogDefaults.DEFAULT_LEVEL == LogLevel.LOG) {
                Log.d(str, "Embedding extension version not found");
            }
            return 0;
        } catch (UnsupportedOperationException unused2) {
            if (LogDefaults.DEFAULT_LEVEL == LogLevel.LOG) {
                Log.d(str, "Stub Extension");
            }
            return 0;
        } catch (NullPointerException unused3) {
            if (LogDefaults.DEFAULT_LEVEL == LogLevel.LOG) {
                Log.d(str, "Error with Extension implementation");
            }
            return 0;
        }
    }
}
