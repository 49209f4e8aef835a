/*
 * Presents a menu as a list: a MenuAdapter shows the current MenuBuilder, item clicks go back to
 * that menu, and close events go to an optional callback. To handle a submenu with visible items,
 * it builds an AlertDialog whose list is driven by a new ListMenuPresenter tied to a
 * MenuDialogPresenter, shows it, and then tells its own callback. The adapter is created lazily;
 * show and dismiss2 refresh it when it exists.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class ListMenuPresenter implements PanelCallbacks, AdapterView.OnItemClickListener {
    public MenuAdapter adapter;
    public MenuPresenterCallback callback;
    public Context context;
    public LayoutInflater inflater;
    public MenuBuilder menu;
    public ExpandedMenuView menuView;

    /**
     * Both the context and the inflater are set here, which affects show: it replaces the context
     * only when one is already present.
     */
    public ListMenuPresenter(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.inflater = LayoutInflater.from(contextWrapper);
    }

    @Override // unnamed.PanelCallbacks
    public final boolean accepts(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override // unnamed.PanelCallbacks
    public final boolean canHandle(SubMenuBuilder subMenuBuilder) {
        // A submenu with no visible items is not handled, and no dialog is shown.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        Context context = subMenuBuilder.context;
        // The MenuDialogPresenter receives the dialog's click, dismiss and listener events. The
        // child presenter is built on the context held in the builder's params and reports back to
        // the MenuDialogPresenter.
        MenuDialogPresenter menuDialogPresenter = new MenuDialogPresenter();
        menuDialogPresenter.menu = subMenuBuilder;
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        AlertControllerParams alertControllerParams = (AlertControllerParams) alertDialogBuilder.params;
        ListMenuPresenter listMenuPresenter = new ListMenuPresenter(alertControllerParams.context);
        menuDialogPresenter.listMenuPresenter = listMenuPresenter;
        listMenuPresenter.callback = menuDialogPresenter;
        subMenuBuilder.addMenuPresenter(listMenuPresenter, context);
        ListMenuPresenter subPresenter = menuDialogPresenter.listMenuPresenter;
        // The child's adapter is created only if it is missing, and then becomes the dialog's list
        // adapter.
        if (subPresenter.adapter == null) {
            subPresenter.adapter = new MenuAdapter(subPresenter);
        }
        alertControllerParams.adapter = subPresenter.adapter;
        alertControllerParams.onClickListener = menuDialogPresenter;
        View view = subMenuBuilder.headerView;
        // A header view, when present, is used instead of the submenu's header icon and title.
        if (view != null) {
            alertControllerParams.customView = view;
        } else {
            alertControllerParams.icon = subMenuBuilder.headerIcon;
            alertControllerParams.title = subMenuBuilder.headerTitle;
        }
        alertControllerParams.listener = menuDialogPresenter;
        menuDialogPresenter.dialog = alertDialogBuilder.create();
        menuDialogPresenter.dialog.setOnDismissListener(menuDialogPresenter);
        // The window type and flags are changed on the dialog's layout attributes before show, so
        // they are in place when the dialog first appears.
        WindowManager.LayoutParams attributes = menuDialogPresenter.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 0x20000;
        menuDialogPresenter.dialog.show();
        // Only after the dialog is shown is this presenter's callback, if any, told that the
        // submenu opened; returning true marks the submenu as handled.
        MenuPresenterCallback menuPresenterCallback = this.callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onOpenSubMenu(subMenuBuilder);
        }
        return true;
    }

    @Override // unnamed.PanelCallbacks
    public final void dismiss2() {
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override // unnamed.PanelCallbacks
    public final boolean isActive() {
        return false;
    }

    @Override // unnamed.PanelCallbacks
    public final boolean isEnabled(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override // unnamed.PanelCallbacks
    public final void register(MenuPresenterCallback menuPresenterCallback) {
        // Every call ends in a NullPointerException, because throwing null raises one.
        throw null;
    }

    @Override // unnamed.PanelCallbacks
    public final void show(Context context, MenuBuilder menuBuilder) {
        // The new context is taken only when a context is already present, and an existing
        // inflater is kept.
        Context currentContext = this.context;
        if (currentContext != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menuBuilder;
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override // unnamed.PanelCallbacks
    public final void updateState(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Passes the menu and the allMenusAreClosing flag to the callback's onCloseMenu when a
        // callback is set.
        MenuPresenterCallback menuPresenterCallback = this.callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The click position is turned into an item through the adapter, and the menu performs
        // that item with this presenter and flag 0. Both menu and adapter must already be set.
        this.menu.performItemAction(this.adapter.getItem(position), this, 0);
    }
}
