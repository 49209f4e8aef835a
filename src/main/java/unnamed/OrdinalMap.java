/*
 * Builds, once at class load, a table indexed by HomeSection ordinal that holds 1 to 4 for four of
 * its constants.
 */
package unnamed;

// Maps HomeTab ordinals to switch case indices.
public abstract class OrdinalMap {
    public static final int[] $SwitchMap$unnamed$HomeTab;

    static {
        int[] mapping = new int[HomeSection.values().length];
        // A constant absent at run time raises NoSuchFieldError; catching it leaves that slot at 0
        // while the rest of the table still fills.
        try {
            mapping[HomeSection.WORKSPACES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeSection.ASKZIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeSection.DASHBOARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeSection.FAVOURITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HomeTab = mapping;
    }
}
