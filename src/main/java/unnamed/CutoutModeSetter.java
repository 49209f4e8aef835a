/*
 * A shared singleton that writes a fixed cutout mode into the given window layout params in place.
 */
package unnamed;

import android.view.WindowManager;

public final class CutoutModeSetter {
    public static final CutoutModeSetter INSTANCE = new CutoutModeSetter();

    public final void applyCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
