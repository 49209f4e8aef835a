package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/** This hex colour string as a colour, or [base] when it is empty or not a colour (the chart border's colour over the theme's base). */
fun String.resolveColor(base: ZDColor): ZDColor = ColorParser.parseHexColorOrDefault(this, base)
