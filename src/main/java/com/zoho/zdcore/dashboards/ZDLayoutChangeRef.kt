/*
 * Immutable record of a position, a height and a yOffset that defaults to 0.
 */
package com.zoho.zdcore.dashboards

data class ZDLayoutChangeRef(val position:Int,val height:Int,val yOffset:Int = 0) {
}
