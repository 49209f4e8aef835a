package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The chart code's colour (red, green, blue and a 0.0-1.0 alpha): the app's [ZDColor], which the chart config
 * parser fills from ColorParser, under the name these callers use. Java callers name ZDColor.
 */
typealias Color2 = ZDColor
