/*
 * Receives an asynchronously loaded typeface and applies it to a TextView that is held weakly, so
 * a pending request does not keep the view alive. The typeface is stored in the shared
 * FontRequestState only while that state's asyncFontPending flag is set. A failed load is ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontLoadCallback extends StateFactory2 {
    public final FontRequestState fontState;
    public final int weight;
    public final int style;
    public final WeakReference<TextView> viewRef;

    public FontLoadCallback(FontRequestState fontRequestState, int i, int i2, WeakReference<TextView> weakReference) {
        this.fontState = fontRequestState;
        this.weight = i;
        this.style = i2;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        int i;
        // A weight of -1 leaves the typeface as delivered; otherwise, on API 28 and later, it is
        // rebuilt with that weight, with italic taken from the Typeface.ITALIC bit (2) of style.
        if (Build.VERSION.SDK_INT >= 28 && (i = this.weight) != -1) {
            typeface = TypefaceApi28.create(typeface, i, (this.style & 2) != 0);
        }
        FontRequestState fontRequestState = this.fontState;
        if (fontRequestState.asyncFontPending) {
            fontRequestState.fontTypeface = typeface;
            TextView textView = this.viewRef.get();
            if (textView != null) {
                boolean isAttachedToWindow = textView.isAttachedToWindow();
                // The style applied comes from the shared state, not this callback's own style
                // field.
                int i2 = fontRequestState.style;
                // An attached view gets the typeface through post, so it is applied later on the
                // view's message queue; a detached view is set at once.
                if (isAttachedToWindow) {
                    textView.post(new TypefaceApplier(textView, typeface, i2, 0));
                } else {
                    textView.setTypeface(typeface, i2);
                }
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }
}
