/*
 * Gives chart bounds as a centered square for full dials, the top half of that square for dials,
 * and the unchanged rectangle for bullets.
 */
package com.zoho.dashboards.common

import kotlin.math.min

/**
 * Computes chart-specific visual bounds within a content rectangle.
 */
internal object WidgetVisualBoundsCalculator {
    private fun inscribedSquare(content: WidgetImageRect): WidgetImageRect {
        // For a 200x100 rect centered at (100, 50), half is 50, so the square spans 50..150 across
        // and 0..100 down.
        val half = min(content.width(), content.height()) / 2f
        return WidgetImageRect(
            left = content.centerX() - half,
            top = content.centerY() - half,
            right = content.centerX() + half,
            bottom = content.centerY() + half,
        )
    }

    fun fullDial(content: WidgetImageRect): WidgetImageRect = inscribedSquare(content)

    fun dial(content: WidgetImageRect): WidgetImageRect {
        val square = inscribedSquare(content)
        // Cuts the square at its center line and keeps the top part.
        return square.copy(bottom = square.centerY())
    }

    fun bullet(content: WidgetImageRect): WidgetImageRect = content
}
