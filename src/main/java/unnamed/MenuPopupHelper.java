/*
 * Builds a menu popup lazily, then shows, tracks and dismisses it around an anchor view. getPopup
 * picks a cascading popup when the smaller display side reaches
 * abc_cascading_menus_min_smallest_width, and a standard one otherwise. It then copies the menu,
 * dismiss listener, anchor, callback, icon flag and gravity into the popup and caches it. dismiss
 * drops the cached popup, so the next show rebuilds it with the current settings; changes made
 * while a popup is cached do not reach it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zoho.zadashboards.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.StandardMenuPopup;

public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public View anchorView;
    public MenuPresenterCallback presenterCallback;
    public AbstractMenuPopup popup;
    /**
     * Equals Gravity.START, so by default the popup lines up with the anchor's start edge.
     */
    public int dropDownGravity = 8388611;
    public PopupWindow.OnDismissListener onDismissListener;
    /**
     * Created once per helper and handed to every popup built here.
     */
    public final InternalDismissListener internalDismissListener = new InternalDismissListener(this);
    public boolean overlapAnchor;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int defaultStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final AbstractMenuPopup getPopup() {
        if (this.popup == null) {
            Context ctx = this.context;
            // getRealSize includes system decorations, so the test uses the full display size.
            Display defaultDisplay = ((WindowManager) ctx.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Using the smaller side keeps the cascading-or-standard choice the same in both
            // orientations.
            int min = Math.min(point.x, point.y);
            int dimensionPixelSize = ctx.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            Context popupContext = this.context;
            AbstractMenuPopup newPopup;
            // wide enough screens get the cascading popup
            if (min >= dimensionPixelSize) {
                View anchor = this.anchorView;
                int style = this.popupStyleAttr;
                boolean overflow = this.overflowOnly;
                newPopup = new CascadingMenuPopup(popupContext, anchor, style, overflow);
            } else {
                View anchor = this.anchorView;
                int style = this.popupStyleAttr;
                boolean overflow = this.overflowOnly;
                MenuBuilder menu = this.menu;
                newPopup = new StandardMenuPopup(popupContext, menu, anchor, style, overflow);
            }
            newPopup.setMenu(this.menu);
            newPopup.setOnDismissListener(this.internalDismissListener);
            newPopup.setAnchorView(this.anchorView);
            newPopup.setCallback(this.presenterCallback);
            newPopup.setForceShowIcon(this.overlapAnchor);
            newPopup.setGravity(this.dropDownGravity);
            this.popup = newPopup;
        }
        return this.popup;
    }

    /**
     * Reads the cached popup without creating one, so this is false before the first show.
     */
    public final boolean isShowing() {
        DismissibleSheet current = this.popup;
        return current != null && current.isShowing();
    }

    public void dismiss() {
        AbstractMenuPopup current = this.popup;
        // Clearing the field first means the next getPopup builds a fresh popup even if this one
        // was not showing.
        this.popup = null;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        // The external listener runs on every dismiss call, even when no popup existed or was
        // showing.
        PopupWindow.OnDismissListener listener = this.onDismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean adjustForAnchor, boolean showTitle) {
        AbstractMenuPopup current = getPopup();
        current.setShowTitle(showTitle);
        // Without adjustForAnchor, the offsets and bounds keep whatever values the popup already
        // had.
        if (adjustForAnchor) {
            // Absolute right gravity (5 under horizontal mask 7) shifts x left by the anchor
            // width; for example, x 300 with a 100-pixel anchor gives 200.
            if ((Gravity.getAbsoluteGravity(this.dropDownGravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            current.setHorizontalOffset(x);
            current.setVerticalOffset(y);
            // Half of 48dp in pixels. At density 2.0 this is 48, so the bounds form a 96-pixel
            // square centred on (x, y).
            int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            current.bounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        current.show();
    }
}
