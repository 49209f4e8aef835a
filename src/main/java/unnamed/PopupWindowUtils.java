/*
 * Sets whether a PopupWindow is touch modal by passing the flag straight to setTouchModal.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowUtils {
    public static void applyTouchModal(final PopupWindow popupWindow, final boolean touchModal) {
        popupWindow.setTouchModal(touchModal);
    }
}
