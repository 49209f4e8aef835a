/*
 * When the popup closes, removes the stored global layout listener from the anchor view's tree
 * observer, so the listener is no longer called for a popup that is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DropdownPopup popup;
    public final GlobalLayoutListener layoutListener;

    public PopupDismissListener(DropdownPopup popup, GlobalLayoutListener listener) {
        this.popup = popup;
        this.layoutListener = listener;
    }

    @Override
    public final void onDismiss() {
        DropdownPopup popup = this.popup;
        ViewTreeObserver treeObserver = popup.anchorView.getViewTreeObserver();
        // A null observer skips the removal.
        if (treeObserver != null)
            treeObserver.removeGlobalOnLayoutListener(this.layoutListener);
    }
}
