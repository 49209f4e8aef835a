package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Adapts a Toolbar to the ActionBarHandle calls by forwarding them to its ToolbarDecor; the
 * display option bits it reads are 4 for the navigation icon, 8 for the title and 16 for the
 * custom view.
 */
public final class ToolbarActionBar extends ActionBarHandle {
    public final ToolbarDecor toolbarWrapper;
    public final Window.Callback windowCallback;
    public boolean menuPrepared;
    public final FolderRepository actionMenuHelper;
    public boolean overflowEnabled;
    public boolean menuVisible;
    public final ArrayList menuVisibilityListeners;
    public final TaskRunnable menuUpdater;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallbackWrapper window) {
        this.menuVisibilityListeners = new ArrayList<>();
        this.menuUpdater = new TaskRunnable(this, 23);
        ProxyHolder menuItemClickListener = new ProxyHolder(this);
        this.toolbarWrapper = new ToolbarDecor(toolbar, false);
        // Throws NullPointerException on a null window before any state is stored.
        window.getClass();
        this.windowCallback = window;
        ToolbarDecor callbackTarget = this.toolbarWrapper;
        callbackTarget.windowCallback = window;
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        ToolbarDecor wrapper = this.toolbarWrapper;
        // A title already set through setWindowTitle wins over the constructor title.
        if (!wrapper.titleSet) {
            wrapper.title = title;
            if ((wrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (wrapper.titleSet) {
                    ContentInserter.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
        this.actionMenuHelper = new FolderRepository(this);
    }

    public final Menu getMenu() {
        ToolbarDecor wrapper = this.toolbarWrapper;
        // Menu callbacks are installed only once, on the first call. If the menu view does not
        // exist yet, only the toolbar receives them.
        if (!this.menuPrepared) {
            TypedWrapper presenterCallback = new TypedWrapper(this, 6);
            MultiHandler menuBuilderCallback = new MultiHandler(this, 29);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.b0 = presenterCallback;
            toolbar.c0 = menuBuilderCallback;
            ActionMenuView menuView = toolbar.l;
            if (menuView != null) {
                menuView.F = presenterCallback;
                menuView.G = menuBuilderCallback;
            }
            this.menuPrepared = true;
        }
        return wrapper.toolbar.getMenu();
    }

    public final void setDisplayOptions(int i, int i2) {
        ToolbarDecor wrapper = this.toolbarWrapper;
        // Bits inside the mask come from the new value and all other bits are kept. Example:
        // options 12 with setDisplayOptions(0, 8) become 4.
        wrapper.setDisplayOptions((i & i2) | ((~i2) & wrapper.displayOptions));
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final void setToolbarGone() {
        this.toolbarWrapper.toolbar.setVisibility(8);
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        // Toolbar's public form of its menu view's overflow presenter call (menu view and presenter may be null).
        return this.toolbarWrapper.toolbar.hideOverflowMenu();
    }

    @Override
    public final boolean showOverflowMenu() {
        View view = this.toolbarWrapper.toolbar;
        TaskRunnable taskRunnable = this.menuUpdater;
        // Removing before posting keeps at most one pending run, so repeated calls within a frame
        // run the update once.
        view.removeCallbacks(taskRunnable);
        WeakHashMap viewMap = ContentInserter.viewMap;
        view.postOnAnimation(taskRunnable);
        return true;
    }

    @Override
    public final void cancelShowOverflow() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.menuUpdater);
    }

    @Override
    public final boolean collapseExpandedItem() {
        // Toolbar's public pair for its expanded-action-view presenter: collapse the expanded item, if any.
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void dismissPopups() {
    }

    @Override
    public final boolean performShortcutKey(int keyCode, KeyEvent event) {
        Menu menu = getMenu();
        if (menu != null) {
            // Qwerty shortcuts are used unless the device keyboard is numeric (type 1).
            menu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean handleKeyUp(KeyEvent event) {
        // Toggles only on ACTION_UP (1). The event is reported as handled even for other actions.
        if (event.getAction() == 1) {
            toggleOverflowMenu();
        }
        return true;
    }

    @Override
    public final boolean toggleOverflowMenu() {
        return this.toolbarWrapper.toolbar.showOverflowMenu();
    }

    @Override
    public final void setElevation(float elevation) {
        View view = this.toolbarWrapper.toolbar;
        WeakHashMap viewMap = ContentInserter.viewMap;
        view.setElevation(elevation);
    }

    @Override
    public final void setHomeUpEnabled(boolean homeUp) {
        setDisplayOptions(4, 4);
    }

    @Override
    public final void setTitleEnabled(boolean showTitle) {
        setDisplayOptions(showTitle ? 8 : 0, 8);
    }

    @Override
    public final void setContextMenuEnabled(boolean z) {
    }

    @Override
    public final void enableCustomView() {
        // A mask of -1 replaces every option, so the result is exactly 16 and the home and title
        // bits are cleared.
        setDisplayOptions(16, -1);
    }

    @Override
    public final void showCustomView() {
        setDisplayOptions(16, 16);
    }

    @Override
    public final void setLogoEnabled(boolean enabled) {
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        this.toolbarWrapper.toolbar.setBackground(drawable);
    }

    @Override
    public final void setCustomView(View view, ActionBarLayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        this.toolbarWrapper.addCustomView(view);
    }

    @Override
    public final void updateHomeIcon() {
        ToolbarDecor wrapper = this.toolbarWrapper;
        Toolbar toolbar = wrapper.toolbar;
        Drawable drawable = ChartConstants.loadDrawable(toolbar.getContext(), R.drawable.askzia_back_ios);
        wrapper.navIcon = drawable;
        // With bit 4 clear the navigation icon is removed but the new drawable is still kept. A
        // null drawable falls back to defaultNavIcon.
        if ((wrapper.displayOptions & 4) != 0) {
            toolbar.setNavigationIcon(drawable != null ? drawable : wrapper.defaultNavIcon);
            return;
        }
        toolbar.setNavigationIcon(null);
    }

    @Override
    public final void setHomeIcon(Drawable icon) {
        ToolbarDecor wrapper = this.toolbarWrapper;
        wrapper.navIcon = icon;
        Toolbar toolbar = wrapper.toolbar;
        if ((wrapper.displayOptions & 4) != 0) {
            toolbar.setNavigationIcon(icon != null ? icon : wrapper.defaultNavIcon);
            return;
        }
        toolbar.setNavigationIcon(null);
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        ToolbarDecor wrapper = this.toolbarWrapper;
        // Once set, later setTitleIfNotSet calls leave this title in place.
        wrapper.titleSet = true;
        wrapper.title = title;
        if ((wrapper.displayOptions & 8) != 0) {
            Toolbar toolbar = wrapper.toolbar;
            toolbar.setTitle(title);
            if (wrapper.titleSet) {
                ContentInserter.setPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final void setTitleIfNotSet(CharSequence title) {
        ToolbarDecor wrapper = this.toolbarWrapper;
        if (!wrapper.titleSet) {
            wrapper.title = title;
            if ((wrapper.displayOptions & 8) != 0) {
                Toolbar toolbar = wrapper.toolbar;
                toolbar.setTitle(title);
                if (wrapper.titleSet) {
                    ContentInserter.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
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
