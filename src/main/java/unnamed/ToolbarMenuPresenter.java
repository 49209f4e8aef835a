package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Shows a menu item's action view (for example a search field) expanded inside the toolbar,
 * hides the other toolbar children while it is shown and restores them when it collapses.
 */
public final class ToolbarMenuPresenter implements MenuPresenterContract {

    // The menu that contains the expanded item.
    public MenuTree menuBuilder;

    // The menu item whose action view is currently expanded.
    public MenuEntry expandedItem;

    // The toolbar that hosts the expanded action view.
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void updateState(MenuTree menu, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean canHandle(SubMenuTree submenu) {
        // Sub menus are not handled by this presenter.
        return false;
    }

    @Override
    public final boolean getId() {
        return false;
    }

    /**
     * Always returns true. Reads item.menu without a null check, so the item must belong to a
     * menu.
     */
    @Override
    public final boolean isEnabled(MenuEntry item) {
        // Collapses the expanded action view.

        // 1. Let the expanded view react to being collapsed.
        View actionView = toolbar.t;
        if (actionView instanceof CollapsibleActionView callback) {
            callback.onActionViewCollapsed();
        }

        // 2. Remove the action view and the collapse button from the toolbar.
        toolbar.removeView(toolbar.t);
        toolbar.removeView(toolbar.s);
        toolbar.t = null;

        // 3. Bring back the toolbar children that were hidden
        // when the action view was expanded.
        ArrayList<View> hidden = toolbar.P;
        // accepts() stored hidden children from the last child to the first, so re-adding from the
        // list's end puts them back in their original order.
        for (int i = hidden.size() - 1; i >= 0; i--) {
            toolbar.addView(hidden.get(i));
        }
        // Emptied so the next expand starts fresh and no view is added twice.
        hidden.clear();

        // 4. Update state.
        expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;

        // Notify the menu that its items changed.
        item.menu.onItemsChanged(false);

        toolbar.v();
        return true;
    }

    /**
     * Always returns true. item.getActionView() must not return null, because its parent is read
     * below.
     */
    @Override
    public final boolean accepts(MenuEntry item) {
        // Expands the item's action view.

        // 1. Make sure the collapse button exists and is attached to the toolbar.
        Toolbar toolbar = this.toolbar;
        toolbar.c();

        // A view that still has another parent cannot be added; addView would throw
        // IllegalStateException, so it is detached first.
        if (toolbar.s.getParent() != toolbar) {
            ViewParent parent = toolbar.s.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.s);
            }
            toolbar.addView(toolbar.s);
        }

        // 2. Take the action view from the menu item.
        View actionView = item.getActionView();
        toolbar.t = actionView;
        this.expandedItem = item;

        // 3. Attach the view with START gravity combined with the toolbar's vertical gravity.
        if (actionView.getParent() != toolbar) {
            ViewParent parent = actionView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.t);
            }
            ToolbarLayoutParams layoutParams = Toolbar.h();
            // 8388611 is Gravity.START and 112 is Gravity.VERTICAL_GRAVITY_MASK, so only the
            // vertical part of toolbar.y is kept.
            layoutParams.gravity = 8388611 | (toolbar.y & 112);
            layoutParams.viewType = 2; // views of type 2 stay visible below
            toolbar.t.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.t);
        }

        // 4. Hide the other toolbar children while the action view is expanded.
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            // Walks from the last index down, so removeViewAt(i) never shifts an index that is
            // still to be visited.
            View child = toolbar.getChildAt(i);
            if (((ToolbarLayoutParams) child.getLayoutParams()).viewType != 2 && child != toolbar.l) {
                toolbar.removeViewAt(i);
                toolbar.P.add(child);
            }
        }

        // 5. Update state and notify.
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);

        // 6. Let the expanded view react to being expanded.
        View newActionView = toolbar.t;
        if (newActionView instanceof CollapsibleActionView callback) {
            callback.onActionViewExpanded();
        }

        toolbar.v();
        return true;
    }

    @Override
    public final void dismiss2() {
        // With no menu set, the item is always collapsed. With a menu, it collapses only if no
        // entry is the same object (identity, not equals).
        if (expandedItem != null) {
            MenuTree menu = this.menuBuilder;
            if (menu != null) {
                int size = menu.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menuBuilder.getItem(i) == expandedItem) {
                        return; // Still in menu, don't collapse.
                    }
                }
            }
            // The expanded item is no longer in the menu, so collapse it.
            isEnabled(expandedItem);
        }
    }

    @Override
    public final void show(Context context, MenuTree menuBuilder) {
        // Before switching menus, the old menu collapses its expanded item, so that item does not
        // stay expanded under the new menu.
        MenuTree oldBuilder = this.menuBuilder;
        if (oldBuilder != null) {
            MenuEntry oldExpandedItem = this.expandedItem;
            if (oldExpandedItem != null) {
                oldBuilder.collapseItem(oldExpandedItem);
            }
        }
        this.menuBuilder = menuBuilder;
    }
}
