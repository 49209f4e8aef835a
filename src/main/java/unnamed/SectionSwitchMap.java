/*
 * Switch lookup table over HomeSection that maps each listed constant's ordinal to a case label
 * from 1 to 4; unlisted constants keep 0. Each entry has its own try block, so a constant missing
 * at runtime skips only that entry.
 */
package unnamed;

public abstract class SectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$HomeSection;

    static {
        int[] nArray = new int[HomeSection.values().length];
        try {
            nArray[HomeSection.WORKSPACES.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[HomeSection.ASKZIA.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[HomeSection.DASHBOARDS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[HomeSection.FAVOURITES.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$unnamed$HomeSection = nArray;
    }
}
