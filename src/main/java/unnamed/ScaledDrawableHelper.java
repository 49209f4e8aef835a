/*
 * Stores the value passed to drawWithAlpha in a shared FloatHolder and returns that value from
 * getDrawableHeight. Both methods ignore the drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ScaledDrawableHelper extends ComposableLambdas {
    public final FloatHolder delegate;

    public ScaledDrawableHelper(final FloatHolder holder) {
        this.delegate = holder;
    }

    @Override
    public final void drawWithAlpha(final Drawable drawable, final float v) {
        this.delegate.value = v;
    }

    @Override
    public final float getDrawableHeight(final Drawable drawable) {
        return this.delegate.value;
    }
}
