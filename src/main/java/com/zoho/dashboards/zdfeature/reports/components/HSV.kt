/*
 * Immutable holder of three floats h, s and v, compared by value.
 */
package com.zoho.dashboards.zdfeature.reports.components

internal data class HSV(val h: Float, val s: Float, val v: Float)
