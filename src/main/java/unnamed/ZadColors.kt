package unnamed

/** The app's colour palette under the name the notification screens use: [ColorPalette]. */
typealias ZadColors = ColorPalette
