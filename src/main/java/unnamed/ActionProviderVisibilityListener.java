/*
 * Reacts to an action provider's visibility change by marking the owning menu stale and telling it
 * that its items changed. Nothing happens until menuItemRef has been set to a holder whose
 * delegate is a MenuEntry.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public PolymorphicDelegate menuItemRef;
    public final ActionProvider actionProvider;

    public ActionProviderVisibilityListener(MenuItemWrapper wrapper, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        PolymorphicDelegate menuItemRef = this.menuItemRef;
        if (menuItemRef != null) {
            MenuEntry menuEntry = (MenuEntry) menuItemRef.delegate;
            MenuTree menu = menuEntry.menu;
            menu.stale = true;
            menu.onItemsChanged(true);
        }
    }
}
