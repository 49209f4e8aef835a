/*
 * Shared helper that installs or removes the single TranslationCallback instance as a view's
 * translation callback.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper instance = new ViewTranslationHelper();

    public final void clearTranslation(View view) {
        view.clearViewTranslationCallback();
    }

    public final void setTranslation(View view) {
        TranslationCallback callback = TranslationCallback.INSTANCE;
        TranslationCallback sameCallback = TranslationCallback.INSTANCE;
        // Every view gets the same callback object.
        view.setViewTranslationCallback(callback);
    }
}
