/*
 * Action-mode callbacks on a ToolbarHost2: create and prepare receive the menu, clicks receive the
 * tapped item, destroy receives only the host.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(ToolbarHost2 toolbarHost, MenuItem menuItem);

    void onDestroyActionMode(ToolbarHost2 toolbarHost);

    boolean onCreateActionMode(ToolbarHost2 toolbarHost, Menu menu);

    boolean onPrepareActionMode(ToolbarHost2 toolbarHost, Menu menu);
}
