/*
 * Moves the animatable panel offset at once to the measured height, cancelling any running
 * animation.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun snapPanelOffset(
    panelOffsetY: Animatable<Float, AnimationVector1D>,
    measuredHeight: Float
) {
    panelOffsetY.snapTo(measuredHeight)
}
