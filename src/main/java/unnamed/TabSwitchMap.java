/*
 * Builds a table that maps HomeSection ordinals to case numbers: 1 for WORKSPACES, 2 for
 * DASHBOARDS, 3 for FAVOURITES and 4 for ASKZIA.
 */
package unnamed;

public abstract class TabSwitchMap {
    // Maps HomeTab ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$HomeTab;

    static {
        // Any section not listed keeps 0, and a NoSuchFieldError for a missing constant is
        // ignored, leaving its slot at 0.
        int[] ordinals = new int[HomeSection.values().length];
        try {
            ordinals[HomeSection.WORKSPACES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSection.DASHBOARDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSection.FAVOURITES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSection.ASKZIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HomeTab = ordinals;
    }
}
