/*
 * Defines two fixed colour palettes, a dark one and a light one, and a Compose composition local
 * through which composables read the current palette. Both palettes are built once, at class
 * initialisation, from positional ColorPalette constructor calls with the same number of
 * arguments. Each value goes through either the int or the long overload of ColorKt.Color,
 * depending on whether the literal fits in a signed int. The composition local is assigned in the
 * static block after both palette fields are set. It falls back to the light palette whenever no
 * palette has been provided higher in the composition tree. To change a colour, edit the same
 * position in the matching palette, and keep both argument lists the same length.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalettes {
    /**
     * Declared first but assigned only in the static block below. Java runs static initialisers in
     * textual order, so that block runs after both DARK_COLORS and LIGHT_COLORS are assigned.
     * Readers of LOCAL_COLORS therefore never see an unset palette through its default.
     */
    public static final ProvidableCompositionLocal<ColorPalette> LOCAL_COLORS;
    /**
     * Arguments are positional and must follow the ColorPalette constructor order. Position n here
     * is the counterpart of position n in LIGHT_COLORS. Values that fit in a signed int go through
     * ColorKt.Color(int). Larger ones, such as 2414603248L, need a long and go through ColorKt.Color(long).
     * Passing such a value as an int literal would not compile.
     */
    public static final ColorPalette DARK_COLORS = new ColorPalette(ColorKt.Color(4292401372L), ColorKt.Color(4278190080L), ColorKt.Color(4285295728L), ColorKt.Color(4294967295L), ColorKt.Color(4280032286L), ColorKt.Color(4280032286L), ColorKt.Color(4278190080L), ColorKt.Color(4281084974L), ColorKt.Color(4294967295L), ColorKt.Color(4287532691L), ColorKt.Color(4282664006L), ColorKt.Color(2414603248L), ColorKt.Color(1558965232), ColorKt.Color(1038871536), ColorKt.Color(4278190080L), ColorKt.Color(4280324351L), ColorKt.Color(4293686784L), ColorKt.Color(1551662208), ColorKt.Color(1199340672), ColorKt.Color(863796352), ColorKt.Color(528252032), ColorKt.Color(4284703590L), ColorKt.Color(4282927178L), ColorKt.Color(4282006076L), ColorKt.Color(4281084974L), ColorKt.Color(4280558630L), ColorKt.Color(4280032286L), ColorKt.Color(4282006076L), ColorKt.Color(4280558630L), ColorKt.Color(704643071), ColorKt.Color(4291840072L), ColorKt.Color(4294967295L), ColorKt.Color(4278226831L), ColorKt.Color(4294967295L), ColorKt.Color(1711276032), ColorKt.Color(1375731712), ColorKt.Color(1543503872), ColorKt.Color(1711276032), ColorKt.Color(1842206), ColorKt.Color(184549375), ColorKt.Color(352321535), ColorKt.Color(704643071), ColorKt.Color(1040187391), ColorKt.Color(1728053247), ColorKt.Color(2751463423L), ColorKt.Color(4280558630L), ColorKt.Color(4280558630L), ColorKt.Color(184549375), ColorKt.Color(4294967295L), ColorKt.Color(4282927178L), ColorKt.Color(4294967295L), ColorKt.Color(4282006076L), ColorKt.Color(4284703590L), ColorKt.Color(528252032), ColorKt.Color(4280558630L), ColorKt.Color(4284703590L), ColorKt.Color(863796352), ColorKt.Color(4294967295L), ColorKt.Color(4284703590L), ColorKt.Color(704643071), ColorKt.Color(4287532691L), ColorKt.Color(4280558630L), ColorKt.Color(1551662208), ColorKt.Color(4280558630L), ColorKt.Color(4284703590L), ColorKt.Color(4282006076L), ColorKt.Color(863796352), ColorKt.Color(704643071), ColorKt.Color(4280558630L), ColorKt.Color(184549375), ColorKt.Color(1728053247), ColorKt.Color(2751463423L), ColorKt.Color(1023410176), ColorKt.Color(4278190080L), ColorKt.Color(4284918402L), ColorKt.Color(4292508797L));
    /**
     * Same number and order of arguments as DARK_COLORS. Besides many of the colour values, the
     * two palettes differ in the inverse-content entry, which is white here and black there.
     * The last two entries are identical in both.
     */
    public static final ColorPalette LIGHT_COLORS = new ColorPalette(ColorKt.Color(4281742904L), ColorKt.Color(4294967295L), ColorKt.Color(4285295728L), ColorKt.Color(4294967295L), ColorKt.Color(4294111991L), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(4278190080L), ColorKt.Color(4287532691L), ColorKt.Color(4290559168L), ColorKt.Color(2402957884L), ColorKt.Color(1547319868), ColorKt.Color(1027226172), ColorKt.Color(4294967295L), ColorKt.Color(4280324351L), ColorKt.Color(4293686784L), ColorKt.Color(863796352), ColorKt.Color(696024192), ColorKt.Color(528252032), ColorKt.Color(343702656), ColorKt.Color(4289638066L), ColorKt.Color(4291282892L), ColorKt.Color(4291940822L), ColorKt.Color(4293256682L), ColorKt.Color(4293651440L), ColorKt.Color(4294111991L), ColorKt.Color(4293256682L), ColorKt.Color(4293651440L), ColorKt.Color(687865856), ColorKt.Color(4291840072L), ColorKt.Color(4294967295L), ColorKt.Color(4278226831L), ColorKt.Color(4294967295L), ColorKt.Color(1023410176), ColorKt.Color(335544320), ColorKt.Color(520093696), ColorKt.Color(687865856), ColorKt.Color(15921911), ColorKt.Color(167772160), ColorKt.Color(335544320), ColorKt.Color(687865856), ColorKt.Color(1023410176), ColorKt.Color(1711276032), ColorKt.Color(2734686208L), ColorKt.Color(4294967295L), ColorKt.Color(4293256682L), ColorKt.Color(167772160), ColorKt.Color(4294967295L), ColorKt.Color(4282927178L), ColorKt.Color(4294967295L), ColorKt.Color(4282006076L), ColorKt.Color(4291940822L), ColorKt.Color(343702656), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(528252032), ColorKt.Color(4294967295L), ColorKt.Color(4284703590L), ColorKt.Color(687865856), ColorKt.Color(4287532691L), ColorKt.Color(4293651440L), ColorKt.Color(863796352), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(4293256682L), ColorKt.Color(528252032), ColorKt.Color(687865856), ColorKt.Color(4294967295L), ColorKt.Color(167772160), ColorKt.Color(1711276032), ColorKt.Color(2734686208L), ColorKt.Color(1040187391), ColorKt.Color(4294967295L), ColorKt.Color(4284918402L), ColorKt.Color(4292508797L));

    static {
        // The supplier reads LIGHT_COLORS each time it is called, rather than capturing a copy. It
        // is the default that any reader of LOCAL_COLORS gets when no provider sits above it in
        // the composition. Swapping the returned field for DARK_COLORS would make dark the
        // fallback everywhere no palette is provided.
        kotlin.jvm.functions.Function0<ColorPalette> themeDefaultsSupplier = () -> LIGHT_COLORS;
        // staticCompositionLocalOf does not track individual readers. Providing a different
        // palette therefore recomposes the whole provided subtree, which suits a value that
        // changes rarely, such as a theme palette.
        LOCAL_COLORS = (ProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(themeDefaultsSupplier);
    }
}
