/*
 * Picks chart colours for day or night mode. Text and inverted text are plain black or white,
 * while the report background is read from app colour resources and so needs a Context.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.zoho.zadashboards.R

data class AppColors(val isNightMode: Boolean) {
    val textColor: Int = if (isNightMode) Color.WHITE else Color.BLACK
    val invertedTextColor: Int = if (isNightMode) Color.BLACK else Color.WHITE

    fun reportBackgroundColor(context: Context): Int =
        ContextCompat.getColor(context, if (isNightMode) R.color.BlackThemeCellBackgroundColor else R.color.AppThemeCellBackgroundColor)
}
