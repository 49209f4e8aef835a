package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The shake dialog's context (ShakeDetector): the current activity's context, whose resources give the dialog's
 * strings. DEFAULT_THEME is the theme override it would apply: none (0), as the analytics SDK's own screens treat a
 * zero theme setting.
 */
public final class ThemedContextWrapper extends ContextWrapper {
    public static final int DEFAULT_THEME = 0;

    public ThemedContextWrapper(Context base) {
        super(base);
    }
}
