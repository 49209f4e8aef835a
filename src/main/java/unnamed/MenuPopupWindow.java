/*
 * List popup for menus that forwards hover events from its drop-down list to an optional delegate.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopup implements MenuHoverListener {
    /**
     * Looked up once by reflection in the static block, and only on API 28 and below; it stays
     * null on later levels or when the lookup fails.
     */
    public static Method sSetTouchModalMethod;
    public MenuHoverDelegate listener;

    public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    static {
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                sSetTouchModalMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{Boolean.TYPE});
            }
        } catch (NoSuchMethodException unused) {
            // A missing method is only logged, and the class stays usable without it.
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
    }

    @Override
    public final void onItemHover(MenuModel menu, MenuItem item) {
        // With no delegate set, hover events are dropped.
        MenuHoverDelegate hoverDelegate = this.listener;
        if (hoverDelegate != null) {
            hoverDelegate.onItemHover(menu, item);
        }
    }

    @Override
    public final DropDownList createDropDownList(Context context, boolean hoverListener) {
        MenuDropDownList listView = new MenuDropDownList(context, hoverListener);
        // Registering this popup as the list's hover listener is what lets onItemHover and
        // onEntryHover receive events to forward.
        listView.setHoverListener(this);
        return listView;
    }

    @Override
    public final void onEntryHover(MenuModel menu, MenuEntry item) {
        MenuHoverDelegate hoverDelegate = this.listener;
        if (hoverDelegate != null) {
            hoverDelegate.onEntryHover(menu, item);
        }
    }
}
