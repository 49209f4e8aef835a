/*
 * Static helpers that pass a frame content velocity to a NestedScrollView and a stylus handwriting
 * flag to an EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class EditorCompat {
    public static void setFrameContentVelocity(final NestedScrollView nestedScrollView, final float n) {
        // A LinkageError, such as a method missing at run time, is swallowed, so the call becomes
        // a no-op.
        try {
            nestedScrollView.setFrameContentVelocity(n);
        }
        catch (final LinkageError linkageError) {}
    }

    public static void setStylusHandwritingEnabled(final EditorInfo editorInfo, final boolean b) {
        editorInfo.setStylusHandwritingEnabled(b);
    }
}
