package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Adapts a Toolbar to the ActionBar calls by forwarding them to its ToolbarWidgetWrapper; the
 * display option bits it reads are 4 for the navigation icon, 8 for the title and 16 for the
 * custom view.
 * (appcompat's ToolbarActionBar over its public ActionBar and ToolbarWidgetWrapper; abstract: only the members
 * the tree calls are here, and nothing constructs it.)
 */
public abstract class ToolbarActionBar extends androidx.appcompat.app.ActionBar {
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    public boolean menuPrepared;
    public final FolderRepository actionMenuHelper;
    public boolean overflowEnabled;
    public boolean menuVisible;
    public final ArrayList menuVisibilityListeners;
    public final TaskRunnable menuUpdater;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback window) {
        this.menuVisibilityListeners = new ArrayList<>();
        this.menuUpdater = new TaskRunnable(this, 23);
        // The menu item clicker: the item goes to the window callback as a panel-0 selection.
        Toolbar.OnMenuItemClickListener menuItemClickListener = item -> window.onMenuItemSelected(0, item);
        this.toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        // Throws NullPointerException on a null window before any state is stored.
        window.getClass();
        this.windowCallback = window;
        this.toolbarWrapper.setWindowCallback(window);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        // A title already set through setTitle wins over the constructor title.
        this.toolbarWrapper.setWindowTitle(title);
        this.actionMenuHelper = new FolderRepository(this);
    }

    public final Menu getMenu() {
        ToolbarWidgetWrapper wrapper = this.toolbarWrapper;
        // Menu callbacks are installed only once, on the first call. If the menu view does not
        // exist yet, only the toolbar receives them.
        if (!this.menuPrepared) {
            TypedWrapper presenterCallback = new TypedWrapper(this, 6);
            MultiHandler menuBuilderCallback = new MultiHandler(this, 29);
            wrapper.setMenuCallbacks(presenterCallback, menuBuilderCallback);
            this.menuPrepared = true;
        }
        return wrapper.getMenu();
    }

    @Override
    public final void setDisplayOptions(int i, int i2) {
        ToolbarWidgetWrapper wrapper = this.toolbarWrapper;
        // Bits inside the mask come from the new value and all other bits are kept. Example:
        // options 12 with setDisplayOptions(0, 8) become 4.
        wrapper.setDisplayOptions((i & i2) | ((~i2) & wrapper.getDisplayOptions()));
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.getDisplayOptions();
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.getContext();
    }

    @Override
    public final void hide() {
        this.toolbarWrapper.setVisibility(8);
    }

    @Override
    public final boolean closeOptionsMenu() {
        // Toolbar's public form of its menu view's overflow presenter call (menu view and presenter may be null).
        return this.toolbarWrapper.hideOverflowMenu();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        View view = this.toolbarWrapper.getViewGroup();
        Runnable taskRunnable = this.menuUpdater;
        // Removing before posting keeps at most one pending run, so repeated calls within a frame
        // run the update once.
        view.removeCallbacks(taskRunnable);
        view.postOnAnimation(taskRunnable);
        return true;
    }

    // ActionBar's onDestroy (package-private in the library).
    public final void cancelShowOverflow() {
        this.toolbarWrapper.getViewGroup().removeCallbacks(this.menuUpdater);
    }

    @Override
    public final boolean collapseActionView() {
        // Toolbar's public pair for its expanded-action-view presenter: collapse the expanded item, if any.
        ToolbarWidgetWrapper toolbar = this.toolbarWrapper;
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    public final void dismissPopups() {
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = getMenu();
        if (menu != null) {
            // Qwerty shortcuts are used unless the device keyboard is numeric (type 1).
            menu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent event) {
        // Toggles only on ACTION_UP (1). The event is reported as handled even for other actions.
        if (event.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.showOverflowMenu();
    }

    @Override
    public final void setElevation(float elevation) {
        View view = this.toolbarWrapper.getViewGroup();
        view.setElevation(elevation);
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean homeUp) {
        setDisplayOptions(homeUp ? 4 : 0, 4);
    }

    @Override
    public final void setDisplayShowTitleEnabled(boolean showTitle) {
        setDisplayOptions(showTitle ? 8 : 0, 8);
    }

    public final void setContextMenuEnabled(boolean z) {
    }

    public final void enableCustomView() {
        // A mask of -1 replaces every option, so the result is exactly 16 and the home and title
        // bits are cleared.
        setDisplayOptions(16, -1);
    }

    public final void showCustomView() {
        setDisplayOptions(16, 16);
    }

    public final void setLogoEnabled(boolean enabled) {
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        this.toolbarWrapper.setBackgroundDrawable(drawable);
    }

    @Override
    public final void setCustomView(View view, androidx.appcompat.app.ActionBar.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        this.toolbarWrapper.setCustomView(view);
    }

    public final void updateHomeIcon() {
        // With bit 4 clear the navigation icon is removed but the new drawable is still kept. A
        // null drawable falls back to the toolbar's default navigation icon.
        this.toolbarWrapper.setNavigationIcon(R.drawable.askzia_back_ios);
    }

    @Override
    public final void setHomeAsUpIndicator(Drawable icon) {
        // Shown only while bit 4 is set; a null icon falls back to the toolbar's default one.
        this.toolbarWrapper.setNavigationIcon(icon);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Once set, later setWindowTitle calls leave this title in place (shown while bit 8 is set).
        this.toolbarWrapper.setTitle(title);
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        this.toolbarWrapper.setWindowTitle(title);
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean isVisible) {
        // Listeners are signalled only when the visibility actually changes and the list is not
        // empty.
        if (isVisible == this.menuVisible) {
            return;
        }
        this.menuVisible = isVisible;
        ArrayList arrayList = this.menuVisibilityListeners;
        if (arrayList.size() <= 0) {
            return;
        }
        arrayList.get(0).getClass();
        CoroutineUtil.signal();
    }
}
