/*
 * Base for menu popups: subclasses take their anchor, gravity, offsets, menu, title and dismiss
 * listener through the abstract setters, while this class fixes the item hooks and handles list
 * clicks. isEnabled and accepts return false for every entry and show does nothing, and all three
 * are final. A row click finds the menu adapter behind the list, unwrapping a header wrapper if
 * present, and passes the clicked item to that adapter's menu. measureContentWidth is a static
 * helper for sizing a popup from its adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import androidx.appcompat.view.menu.MenuBuilder;

public abstract class AbstractMenuPopup implements DismissibleSheet, PanelCallbacks, AdapterView.OnItemClickListener {
    public Rect bounds;

    @Override
    public final boolean isEnabled(androidx.appcompat.view.menu.MenuItemImpl menuEntry) {
        return false;
    }

    @Override
    public final boolean accepts(androidx.appcompat.view.menu.MenuItemImpl menuEntry) {
        return false;
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(MenuBuilder menuModel);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean z);

    public abstract void setVerticalOffset(int i);

    // Widest item view, capped at the given width.
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int i) {
        // Size 0 with mode 0 is UNSPECIFIED, so each item view measures at its natural width.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int maxWidth = 0;
        int itemType = 0;
        FrameLayout frameLayout = null;
        View view = null;
        for (int i3 = 0; i3 < count; i3++) {
            int itemViewType = listAdapter.getItemViewType(i3);
            // A view is only reused for the same view type, so a type change clears it and the
            // adapter builds a new one; for types 0, 0, 1 the third item gets null.
            if (itemViewType != itemType) {
                view = null;
                itemType = itemViewType;
            }
            // The FrameLayout is made once and only acts as the parent for getView; an empty
            // adapter never creates it and returns 0.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(i3, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view.getMeasuredWidth();
            // The loop stops at the first item that reaches the cap; with cap 300 and widths 120
            // then 310, it returns 300 without measuring the rest.
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final void show(Context context, MenuBuilder menuModel) {
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        MenuListAdapter menuListAdapter;
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        int i2 = 0;
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuListAdapter = (MenuListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuListAdapter = (MenuListAdapter) listAdapter;
        }
        // The item is read from the outer adapter, because the click position counts header rows.
        MenuItem menuItem = (MenuItem) listAdapter.getItem(i);
        // Cascading popups pass flag 4 and all others pass 0.
        if (this instanceof CascadingPopup) {
            i2 = 4;
        }
        menuListAdapter.menu.performItemAction(menuItem, this, i2);
    }
}
