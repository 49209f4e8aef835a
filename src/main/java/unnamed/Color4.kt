package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/** An RGB color with a double alpha: the app's [ZDColor] (same fields, same constants), under the name these callers use. */
typealias Color4 = ZDColor
