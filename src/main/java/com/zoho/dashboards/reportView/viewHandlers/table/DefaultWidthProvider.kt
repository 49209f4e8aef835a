/*
 * Supplies fixed table layout answers when no measured provider exists: a 1000 max width, sorting
 * and VUD allowed, no gallery, and values shown unformatted.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

import unnamed.ChartValueFormatter
import unnamed.FieldDescriptor

class DefaultWidthProvider : ChartValueFormatter {
    override fun getMaxWidth(): Float
        = 1000f

    override fun isSortAllowed(): Boolean
        = true

    override fun isVUDAllowed(): Boolean
        = true

    override fun isGallery(): Boolean
        = false

    /**
     * Every string measures as 10 whatever its length or font, so widths here don't follow
     * content.
     */
    override fun getDataCharacterSpacing(data: String, themeProp: FieldDescriptor?): Float {
        return 10f
    }

    override fun getFormattedValue(value: String?, instanceId: Int): String {
        return value ?: ""
    }

    override fun initializeFormatters(formatterStrings: MutableMap<Any?, Any?>) {
        // not needed
    }
}
