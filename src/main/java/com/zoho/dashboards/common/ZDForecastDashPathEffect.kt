/*
 * A distinct DashPathEffect type that passes intervals and phase on unchanged.
 */
package com.zoho.dashboards.common

import android.graphics.DashPathEffect

class ZDForecastDashPathEffect(intervals: FloatArray, phase: Float) : DashPathEffect(intervals, phase)
