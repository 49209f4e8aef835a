/*
 * Lookup table from an AccessFilter ordinal to a switch case number, from 1 for DASHBOARDS through
 * 7 for WORKSPACES. Ordinals without an entry read 0.
 */
package unnamed;

public abstract class ScopeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ScopeType;

    static {
        int[] mapping = new int[AccessFilter.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves only its own
        // slot at 0 instead of failing class setup.
        try {
            mapping[AccessFilter.DASHBOARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessFilter.REPORTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessFilter.FOLDERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessFilter.ALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessFilter.OWNED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessFilter.SHARED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccessFilter.WORKSPACES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ScopeType = mapping;
    }
}
