/*
 * Standalone menu item that keeps its title, icon, shortcuts and intent in its own fields.
 * Checkable, checked, enabled and hidden state share the flags int. applyIconTint runs again
 * whenever the icon, tint list or tint mode changes. Action views, action providers and expand
 * listeners are not supported: their setters throw UnsupportedOperationException, and the getters
 * return null or false. Setters return this for chaining, and the resource-id setters need context
 * to be set first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import androidx.core.content.ContextCompat;

public final class MenuItemImpl implements CompatMenuItem {
    public Intent intent;
    /**
     * Bit 1 is checkable, 2 checked, 16 enabled and 8 hidden. Bit 8 is inverted against
     * visibility, so flags 0 means visible, unchecked and disabled.
     */
    public int flags;
    public CharSequence titleCondensed;
    public CharSequence title;
    public CharSequence tooltipText;
    public CharSequence contentDescription;
    public ColorStateList iconTintList;
    /**
     * Set once a tint mode is given and never cleared, so icons set later are tinted as well.
     */
    public boolean hasIconTintMode;
    /**
     * Set once a tint list is given and never cleared, so icons set later are tinted as well.
     */
    public boolean hasIconTint;
    public Drawable icon;
    public PorterDuff.Mode iconTintMode;
    public int numericModifiers;
    public char numericChar;
    public int alphabeticModifiers;
    public char alphabeticChar;
    /**
     * Read by setIcon(int) and setTitle(int), which fail while it is null.
     */
    public Context context;

    @Override
    public CompatMenuItem setCompatActionProvider(ActionProviderVisibilityListener listener) {
        // Compat action providers are not supported; getCompatActionProvider always returns null.
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProviderVisibilityListener getCompatActionProvider() {
        return null;
    }

    /**
     * Does nothing when there is no icon or no tint has been asked for. mutate() gives a drawable
     * whose state is not shared with other drawables from the same resource, so the tint does not
     * recolor them. The mutated drawable replaces icon.
     */
    public final void applyIconTint() {
        Drawable drawable = this.icon;
        if (drawable != null && (this.hasIconTint || this.hasIconTintMode)) {
            drawable = (this.icon = drawable.mutate());
            if (this.hasIconTint) {
                drawable.setTintList(this.iconTintList);
            }

            if (this.hasIconTintMode) {
                this.icon.setTintMode(this.iconTintMode);
            }
        }

    }

    public boolean collapseActionView() {
        return false;
    }

    public boolean expandActionView() {
        return false;
    }

    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    public View getActionView() {
        return null;
    }

    public int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    public char getAlphabeticShortcut() {
        return this.alphabeticChar;
    }

    public CharSequence getContentDescription() {
        return this.contentDescription;
    }

    public int getGroupId() {
        return 0;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    public PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public int getItemId() {
        // Fixed id 16908332 whatever the content; group id and order are likewise fixed at 0.
        return 16908332;
    }

    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    public int getNumericModifiers() {
        return this.numericModifiers;
    }

    public char getNumericShortcut() {
        return this.numericChar;
    }

    public int getOrder() {
        return 0;
    }

    public SubMenu getSubMenu() {
        return null;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title is set.
        CharSequence condensed = this.titleCondensed;
        if (condensed != null) {
            return condensed;
        } else {
            return this.title;
        }
    }

    public CharSequence getTooltipText() {
        return this.tooltipText;
    }

    public boolean hasSubMenu() {
        return false;
    }

    public boolean isActionViewExpanded() {
        return false;
    }

    public boolean isCheckable() {
        return (this.flags & 1) != 0;
    }

    public boolean isChecked() {
        return (this.flags & 2) != 0;
    }

    public boolean isEnabled() {
        return (this.flags & 16) != 0;
    }

    public boolean isVisible() {
        // Stored inverted: bit 8 set means hidden.
        return (this.flags & 8) == 0;
    }

    public MenuItem setActionProvider(ActionProvider provider) {
        throw new UnsupportedOperationException();
    }

    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    public MenuItem setActionView(int layoutResId) {
        throw new UnsupportedOperationException();
    }

    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Alphabetic shortcuts are stored in lower case, so 'A' and 'a' give the same shortcut.
        this.alphabeticChar = Character.toLowerCase(alphaChar);
        return this;
    }

    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticChar = Character.toLowerCase(alphaChar);
        // normalizeMetaState adds the generic modifier bit implied by a left or right one, e.g.
        // META_SHIFT_LEFT_ON also sets META_SHIFT_ON.
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    public MenuItem setCheckable(boolean checkable) {
        // -2 is ~1, so bit 1 is cleared before the new value is OR-ed in; e.g. flags 19 with false
        // gives 18.
        this.flags = this.flags & -2 | (checkable ? 1 : 0);
        return this;
    }

    public MenuItem setChecked(boolean checked) {
        // -3 is ~2; e.g. flags 3 with false gives 1.
        this.flags = this.flags & -3 | (checked ? 2 : 0);
        return this;
    }

    public CompatMenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    public MenuItem setEnabled(boolean isEnabled) {
        // -17 is ~16, which clears the enabled bit before the new value is OR-ed in; e.g. flags 0
        // with true gives 16.
        this.flags = this.flags & -17 | (isEnabled ? 16 : 0);
        return this;
    }

    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        // The new icon gets any tint list or tint mode already requested.
        this.applyIconTint();
        return this;
    }

    public MenuItem setIcon(int iconResId) {
        this.icon = ContextCompat.getDrawable(this.context, iconResId);
        this.applyIconTint();
        return this;
    }

    public MenuItem setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        this.hasIconTint = true;
        this.applyIconTint();
        return this;
    }

    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        this.hasIconTintMode = true;
        this.applyIconTint();
        return this;
    }

    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public MenuItem setNumericShortcut(char numericChar) {
        // Numeric shortcuts are stored as given, with no case folding.
        this.numericChar = numericChar;
        return this;
    }

    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericChar = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    public MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    public MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener menuItemClickListener) {
        // The listener is dropped, so this item reports no clicks to it.
        return this;
    }

    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericChar = numericChar;
        this.alphabeticChar = Character.toLowerCase(alphaChar);
        return this;
    }

    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        this.numericChar = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticChar = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    /**
     * Show-as-action values are accepted and thrown away.
     */
    public void setShowAsAction(int actionEnum) {
    }

    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MenuItem setTitle(int title) {
        // Resolves the string through context, which must be set.
        String s = this.context.getResources().getString(title);
        this.title = (CharSequence)s;
        return this;
    }

    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    public CompatMenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    public MenuItem setVisible(boolean isVisible) {
        // -9 is ~8; true clears bit 8 and false sets it, e.g. flags 16 with false gives 24.
        this.flags = this.flags & -9 | (isVisible ? 0 : 8);
        return this;
    }
}
