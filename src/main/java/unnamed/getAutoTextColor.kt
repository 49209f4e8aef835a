package unnamed

/** The text colour that reads on [background]: white on a dark colour, black on a light one. */
fun getAutoTextColor(background: Color4): Color4 = if (background.isDarkContrast()) Color4.WHITE else Color4.BLACK

/** The colour this hex string names ([parseHexColor]), or [default] when it is null or does not parse. */
fun String?.parseHexColorOrDefault(default: Color4): Color4 = this?.parseHexColor() ?: default
