/*
 * Holds one wave bar's horizontal position, vertical span and draw color.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.graphics.Color

private data class VoiceInputWaveBar(
    val x: Float,
    val topY: Float,
    val bottomY: Float,
    val color: Color,
)
