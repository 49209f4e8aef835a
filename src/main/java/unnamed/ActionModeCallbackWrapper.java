/*
 * Adapts a TextActionMenuPopulator to the platform's floating text action mode. The menu is filled
 * on create and on prepare, and the host closes when the mode ends. The content rectangle comes
 * from the populator's selection-bounds provider.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The stored callback must be a TextActionMenuPopulator, because every method except
 * onActionItemClicked casts it to that type.
 */
public final class ActionModeCallbackWrapper extends ActionMode.Callback2 implements ActionMode.Callback {
    public final TextMenuCallback callback;

    public ActionModeCallbackWrapper(TextMenuCallback callback) {
        this.callback = callback;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        this.callback.getClass();
        // Returning false reports the click as unhandled.
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ((TextActionMenuPopulator) this.callback).populateMenu(menu);
        // If the menu is still empty after populating, returning false makes the platform abort
        // the action mode.
        return menu.size() > 0;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        ((TextActionMenuPopulator) this.callback).host.close();
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode mode, View view, Rect result) {
        FloatBounds floatBounds = (FloatBounds) ((TextActionMenuPopulator) this.callback).selectionStateProvider.invoke();
        // Each call reads the current bounds again and rounds them to whole pixels, so a left of
        // 10.4 becomes 10 and a right of 20.5 becomes 21.
        result.set(Math.round(floatBounds.left), Math.round(floatBounds.top), Math.round(floatBounds.right), Math.round(floatBounds.bottom));
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return ((TextActionMenuPopulator) this.callback).populateMenu(menu);
    }
}
