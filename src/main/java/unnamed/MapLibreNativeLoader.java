/*
 * Loads the MapLibre native library at most once per success, serialised by a class-level lock.
 * Any earlier failure allows a retry.
 */
package unnamed;

import org.maplibre.android.MapLibre;
import org.maplibre.android.log.Logger;

public final class MapLibreNativeLoader {
    public static boolean loaded;
    public static volatile MapLibreNativeLoader INSTANCE;

    static {
        ((CanvasTextRenderer) MapLibre.getModuleProvider()).getClass();
        INSTANCE = new MapLibreNativeLoader();
    }

    public static synchronized void loadLibrary() {
        try {
            if (!loaded) {
                // The flag is set before the load and reset on UnsatisfiedLinkError, so a later
                // call tries again. Each failure is both logged and reported.
                loaded = true;
                INSTANCE.getClass();
                System.loadLibrary("maplibre");
            }
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
            Logger.e("Mbgl-LibraryLoader", "Failed to load native shared library.", e);
            ComposeViewHelpers.reportErrorWithCause("Failed to load native shared library.", e);
        }
    }
}
