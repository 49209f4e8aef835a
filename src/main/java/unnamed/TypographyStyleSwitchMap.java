/*
 * Builds, once at class load, a table from each TypographyStyle ordinal to a fixed case number
 * from 1 to 30, so the numbers do not depend on declaration order. The fifteen base styles take 1
 * to 15 and their Emphasized forms take 16 to 30 in the same order, so the emphasized form of case
 * n is n + 15. For example, DisplayLarge 1 pairs with DisplayLargeEmphasized 16, and LabelSmall 15
 * with LabelSmallEmphasized 30.
 */
package unnamed;

public abstract class TypographyStyleSwitchMap {
    // Maps each style's ordinal to its case number in switches over TypographyStyle
    public static final int[] $SwitchMap$unnamed$TypographyStyle;

    static {
        // Sized from values(), so every constant has a slot; a constant with no assignment below
        // keeps 0, which matches no case number.
        int[] map = new int[TypographyStyle.values().length];
        // Each entry has its own try: a constant missing at run time throws NoSuchFieldError,
        // which is caught and skips only that entry. That entry stays 0, while the rest still fill
        // and class initialisation still succeeds.
        try {
            // If DisplayLarge has ordinal 0, map[0] becomes 1.
            map[TypographyStyle.DisplayLarge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.DisplayMedium.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.DisplaySmall.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.HeadlineLarge.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.HeadlineMedium.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.HeadlineSmall.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.TitleLarge.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.TitleMedium.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.TitleSmall.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.BodyLarge.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.BodyMedium.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.BodySmall.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.LabelLarge.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.LabelMedium.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.LabelSmall.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Emphasized styles start here at 16, one past LabelSmall's 15.
            map[TypographyStyle.DisplayLargeEmphasized.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.DisplayMediumEmphasized.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.DisplaySmallEmphasized.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.HeadlineLargeEmphasized.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.HeadlineMediumEmphasized.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.HeadlineSmallEmphasized.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.TitleLargeEmphasized.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.TitleMediumEmphasized.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.TitleSmallEmphasized.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.BodyLargeEmphasized.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.BodyMediumEmphasized.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.BodySmallEmphasized.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.LabelLargeEmphasized.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.LabelMediumEmphasized.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypographyStyle.LabelSmallEmphasized.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        // Published only after all entries are set; the array is not copied, so writes through the
        // public field change the table for every reader.
        $SwitchMap$unnamed$TypographyStyle = map;
    }
}
