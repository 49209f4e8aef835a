/*
 * Holds four float offsets, each zero by default.
 */
package com.zoho.dashboards.common

data class BulletImageLabelOffset (
    val left : Float = 0f,
    val right : Float = 0f,
    val top : Float = 0f,
    val bottom : Float = 0f
)
