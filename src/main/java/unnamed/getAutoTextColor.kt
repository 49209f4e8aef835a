package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/** The text colour that reads on [background]: white on a dark colour, black on a light one. */
fun getAutoTextColor(background: ZDColor): ZDColor = if (background.isDarkContrast()) ZDColor.WHITE else ZDColor.BLACK

/** The colour this hex string names ([parseHexColor]), or [default] when it is null or does not parse. */
fun String?.parseHexColorOrDefault(default: ZDColor): ZDColor = this?.parseHexColor() ?: default
