/*
 * Static bridges to LocaleManager's per-app locale getter and setter; each casts its Object
 * argument, so anything other than a LocaleManager throws ClassCastException.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerHelper {
    public static LocaleList getApplicationLocales(final Object o) {
        return ((LocaleManager)o).getApplicationLocales();
    }

    public static void setApplicationLocales(final Object o, final LocaleList applicationLocales) {
        ((LocaleManager)o).setApplicationLocales(applicationLocales);
    }
}
