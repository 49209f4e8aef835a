package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callback contract for a menu panel: item filtering, showing, dismissing, state updates and
 * request handling.
 */
public interface PanelCallbacks {
    boolean accepts(MenuItemData item);

    void dismiss2();

    boolean isEnabled(MenuItemData item);

    void register(MenuPresenterCallback callback);

    void show(Context context, MenuBuilder menuBuilder);

    void updateState(MenuBuilder menuBuilder, boolean z);

    boolean isActive();

    boolean canHandle(ActionRequest request);
}
