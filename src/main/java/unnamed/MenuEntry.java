/*
 * Pairs a string resource id for a title with an int value.
 */
package unnamed;

public final class MenuEntry {
    public final int titleResId;
    public final int value;

    public MenuEntry(int titleResId, int value) {
        this.titleResId = titleResId;
        this.value = value;
    }
}
