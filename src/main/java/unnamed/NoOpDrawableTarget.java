/*
 * Drawable target that holds nothing: getDrawable always returns null, and the start, error and
 * success callbacks do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class NoOpDrawableTarget implements DrawableTarget {
    @Override
    public final Drawable getDrawable() {
        return null;
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
    }
}
