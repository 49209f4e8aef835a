/*
 * Font callback that keeps a text measurer in step with font loading. When a font fetch fails, or
 * a font arrives asynchronously, it marks the measurer dirty and invalidates the drawable it
 * references.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class FontLoadCallback2 extends com.google.android.material.resources.TextAppearanceFontCallback {

    public final TextMeasureHelper holder;

    public FontLoadCallback2(TextMeasureHelper textMeasureHelper) {
        this.holder = textMeasureHelper;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        TextMeasureHelper helper = this.holder;
        helper.dirty = true;
        // drawableRef may already be cleared. A null drawable then only skips the invalidation,
        // and the dirty flag stays set for the next measure.
        Drawable drawable = (TextDrawable) helper.drawableRef.get();
        if (drawable != null) {
            drawable.invalidateSelf();
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean sync) {
        // Only asynchronous arrivals mark the helper dirty and redraw; a synchronous result
        // returns without touching the helper.
        if (!sync) {
            TextMeasureHelper helper = this.holder;
            helper.dirty = true;
            Drawable drawable = (TextDrawable) helper.drawableRef.get();
            if (drawable != null) {
                drawable.invalidateSelf();
            }
        }
    }
}
