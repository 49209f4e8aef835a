package unnamed

/** The colour this hex string ("#RRGGBB", "#RGB", any case) names: [ColorParser.parseHexColor]; null when it has too few digits. */
fun String.parseHexColor(): Color4? = ColorParser.parseHexColor(this)
