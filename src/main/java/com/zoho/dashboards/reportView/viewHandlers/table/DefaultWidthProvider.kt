package com.zoho.dashboards.reportView.viewHandlers.table

import unnamed.ChartValueFormatter
import unnamed.FieldDescriptor

/**
 * Used until initialize installs a TableWidthProvider: fixed 1000 width, sort and VUD allowed, and
 * every string measured as 10.
 */
class DefaultWidthProvider : ChartValueFormatter {
    override val maxWidth: Float
        get() = 1000f

    override val isSortAllowed: Boolean
        get() = true

    override val isVUDAllowed: Boolean
        get() = true

    override val isGallery: Boolean
        get() = false

    override fun getDataCharacterSpacing(data: String, themeProp: FieldDescriptor?): Float {
        return 10f
    }

    /**
     * No formatting is done; null becomes "".
     */
    override fun getFormattedValue(value: String?, instanceId: Int): String {
        return value ?: ""
    }

    override fun initializeFormatters(formatterStrings: Map<Int, String?>) {
        // not needed
    }
}
