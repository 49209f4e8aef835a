/*
 * Callbacks for closing a menu and opening a submenu; MenuDialogPresenter implements both.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder menuBuilder);
}
