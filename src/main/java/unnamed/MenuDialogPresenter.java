/*
 * Drives a menu shown in a dialog. List clicks perform the matching menu item, closing the menu
 * dismisses the dialog, and dismissing the dialog updates the list presenter. Menu and back key
 * presses are tracked from press to release, so that the release closes the menu, and keys that
 * are not consumed go to the menu as shortcuts. Only onCloseMenu checks for null, and only for the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuAdapter;

public final class MenuDialogPresenter
        implements DialogInterface.OnKeyListener,
                DialogInterface.OnClickListener,
                DialogInterface.OnDismissListener,
                MenuPresenterCallback {
    public ListMenuPresenter listMenuPresenter;
    public MenuBuilderImpl menu;
    public AlertDialogHost dialog;

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Reacts when every menu is closing or when the closing menu is this one; any other menu
        // closing alone leaves the dialog open.
        if (allMenusAreClosing || menuBuilder == this.menu) {
            if (this.dialog == null) {
                return;
            }
            KeyEventHost keyEventHost = this.dialog;
            keyEventHost.dismiss();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuBuilder menuBuilder = this.menu;
        ListMenuPresenter listMenuPresenter = this.listMenuPresenter;
        // The adapter is created the first time it is needed.
        if (listMenuPresenter.adapter == null) {
            listMenuPresenter.adapter = new MenuAdapter(listMenuPresenter);
        }
        // The clicked position selects the item, and no extra flags are passed.
        menuBuilder.performItemAction(listMenuPresenter.adapter.getItem(i), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        listMenuPresenter.updateState(menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MenuBuilder menuBuilder = this.menu;
        // Key codes 82 and 4 are the menu and back keys.
        if (i == 82 || i == 4) {
            // A first press (ACTION_DOWN with no repeat) starts tracking and consumes the event.
            // If the window, the decor view or the dispatcher state is missing, the key falls
            // through to performShortcut.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window upWindow = dialog.getWindow();
                if (upWindow != null) {
                    View upDecorView = upWindow.getDecorView();
                    if (upDecorView != null) {
                        KeyEvent.DispatcherState upDispatcherState = upDecorView.getKeyDispatcherState();
                        if (upDispatcherState != null && upDispatcherState.isTracking(keyEvent)) {
                            menuBuilder.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Everything else, including repeats and untracked releases, is offered to the menu as a
        // shortcut with no flags.
        return menuBuilder.performShortcut(i, keyEvent, 0);
    }
}
