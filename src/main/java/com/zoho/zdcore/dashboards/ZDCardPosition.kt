package com.zoho.zdcore.dashboards

/**
 * A card's place on the dashboard in pixels: x and y are its left and top edges. right and bottom
 * are exclusive, so a card at x 0 with width 100 has right 100.
 */
data class ZDCardPosition(val x: Int, val y: Int, val width: Int, val height: Int) {
    val left: Int
        get() = x

    val top: Int
        get() = y

    val right: Int
        get() = x + width

    val bottom: Int
        get() = y + height
}
