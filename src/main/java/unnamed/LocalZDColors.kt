package unnamed

/*
 * The composition local that holds the app's colour palette (the light or dark [ColorPalette]) is
 * ColorPalettes.LOCAL_COLORS; the screens read it under these names.
 */

/** [ColorPalettes.LOCAL_COLORS], under the name these callers use. */
val LocalZDColors get() = ColorPalettes.LOCAL_COLORS

/** [ColorPalettes.LOCAL_COLORS], under the name these callers use. */
val LocalColors get() = ColorPalettes.LOCAL_COLORS

/** [ColorPalettes.LOCAL_COLORS], under the name these callers use. */
val LocalAppColors get() = ColorPalettes.LOCAL_COLORS

/** [ColorPalettes.LOCAL_COLORS], under the name these callers use. */
val LocalZadColors get() = ColorPalettes.LOCAL_COLORS

/** [ColorPalettes.LOCAL_COLORS], under the name these callers use. */
val LocalZDColorScheme get() = ColorPalettes.LOCAL_COLORS

/** [ColorPalettes.LOCAL_COLORS], under the name these callers use. */
val LOCAL_COLORS get() = ColorPalettes.LOCAL_COLORS
