package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * Callback contract for a menu panel (appcompat's MenuPresenter, over its MenuBuilder, MenuItemImpl and SubMenuBuilder):
 * item filtering, showing, dismissing, state updates and
 * request handling.
 */
public interface PanelCallbacks {
    boolean accepts(MenuItemImpl item);

    void dismiss2();

    boolean isEnabled(MenuItemImpl item);

    void register(MenuPresenterCallback callback);

    void show(Context context, MenuBuilder menuBuilder);

    void updateState(MenuBuilder menuBuilder, boolean z);

    boolean isActive();

    boolean canHandle(SubMenuBuilder request);
}
