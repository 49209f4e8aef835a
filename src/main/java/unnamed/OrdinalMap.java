package unnamed;

// Maps HomeTab ordinals to switch case indices.
public abstract class OrdinalMap {
    public static final int[] $SwitchMap$unnamed$HomeTab;

    static {
        int[] mapping = new int[HomeTab.values().length];
        try {
            mapping[HomeTab.WORKSPACES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeTab.ASKZIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeTab.DASHBOARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeTab.FAVOURITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HomeTab = mapping;
    }
}
