/*
 * Lookup table that turns each ColorRole constant into a small int case number for switch
 * statements. The array is indexed by a constant's ordinal(), and each listed role gets a fixed
 * code from 1 to 48 in the order written here. A switch can then branch on stable numbers even if
 * the enum's declaration order changes. Roles with no entry, or whose constant is absent at run
 * time, keep code 0, which falls to a switch's default branch.
 */
package unnamed;

public abstract class ColorRoleSwitchMap {
    /**
     * Indexed by ColorRole.ordinal(); 0 means the role has no case number.
     */
    public static final int[] $SwitchMap$unnamed$ColorRole;

    static {
        // Sized from values() when the class initializes, so every ordinal indexes in range, and
        // slots that are never assigned stay 0.
        int[] is = new int[ColorRole.values().length];
        // Each assignment has its own guard, so a NoSuchFieldError for one missing constant leaves
        // only that slot at 0 and the rest are still filled.
        try {
            // For example, if Background had ordinal 3, slot 3 would hold 1, and a switch on
            // Background would take case 1.
            is[ColorRole.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.Error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.ErrorContainer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.InverseOnSurface.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.InversePrimary.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.InverseSurface.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnBackground.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnError.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnErrorContainer.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnPrimary.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnPrimaryContainer.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnSecondary.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnSecondaryContainer.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnSurface.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnSurfaceVariant.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes follow this listing order, not the enum's declaration order: SurfaceTint takes
            // 16 because it is written between OnSurfaceVariant and OnTertiary.
            is[ColorRole.SurfaceTint.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnTertiary.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnTertiaryContainer.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.Outline.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OutlineVariant.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.Primary.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.PrimaryContainer.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.Scrim.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.Secondary.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SecondaryContainer.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.Surface.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceVariant.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceBright.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceContainer.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceContainerHigh.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceContainerHighest.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceContainerLow.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceContainerLowest.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SurfaceDim.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.Tertiary.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.TertiaryContainer.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        // The last twelve codes, 37 to 48, go to the fixed and fixed-dim roles and their On
        // variants.
        try {
            is[ColorRole.PrimaryFixed.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.PrimaryFixedDim.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnPrimaryFixed.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnPrimaryFixedVariant.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SecondaryFixed.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.SecondaryFixedDim.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnSecondaryFixed.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnSecondaryFixedVariant.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.TertiaryFixed.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.TertiaryFixedDim.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnTertiaryFixed.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            is[ColorRole.OnTertiaryFixedVariant.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        // The table is published once, after every slot is filled, through a final static field.
        $SwitchMap$unnamed$ColorRole = is;
    }
}
