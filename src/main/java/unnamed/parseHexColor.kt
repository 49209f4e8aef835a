package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/** The colour this hex string ("#RRGGBB", "#RGB", any case) names: [ColorParser.parseHexColor]; null when it has too few digits. */
fun String.parseHexColor(): ZDColor? = ColorParser.parseHexColor(this)
