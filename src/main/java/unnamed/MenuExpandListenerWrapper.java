/*
 * Forwards action-view expand and collapse events to a delegate listener. Each platform MenuItem
 * is first converted through MenuWrapper.wrapItem so the delegate receives the wrapped item, and
 * the delegate's boolean result is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuWrapper itemWrapper;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuExpandListenerWrapper(MenuWrapper menuWrapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.itemWrapper = menuWrapper;
        this.delegate = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem object) {
        // Wrapping runs again on every event; no wrapped item is cached.
        object = this.itemWrapper.wrapItem(object);
        return this.delegate.onMenuItemActionCollapse((MenuItem)object);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem object) {
        object = this.itemWrapper.wrapItem(object);
        return this.delegate.onMenuItemActionExpand((MenuItem)object);
    }
}
