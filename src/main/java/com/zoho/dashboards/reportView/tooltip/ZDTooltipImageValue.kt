/*
 * Decides whether a tooltip value is shown as an image and builds label and value rows to match.
 * Row builders call prepareImageAwareValue, which asks shouldRender. A value counts as an image
 * only in an image column, and only if it starts with an http, https or data:image prefix after
 * the formatter's resolveTickImageUrl optionally maps it. For image values, normalize substitutes
 * the resolved URL, and the object keeps no state.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.dashboards.dataModals.ValuesFormatter

object ZDTooltipImageValue {
    data class TooltipRow(
        val label: String,
        val value: String,
        val isImageValue: Boolean
    ) {
        /**
         * Encodes the flag as the text "1" or "0".
         */
        val imageFlag: String
            get() = if (isImageValue) "1" else "0"
    }

    data class ImageAwareValue(
        val value: String,
        val isImageValue: Boolean
    )

    fun prepareRow(
        label: String,
        rawValue: String,
        isImageColumn: Boolean,
        formatter: ValuesFormatter? = null,
        preserveImageLabel: Boolean = false
    ): TooltipRow {
        val imageAwareValue = prepareImageAwareValue(rawValue, isImageColumn, formatter)

        /**
         * For a non-image result the value is rawValue unchanged, since prepareImageAwareValue
         * also returns it as given.
         */
        return if (!imageAwareValue.isImageValue) {
            TooltipRow(
                label = label,
                value = rawValue,
                isImageValue = false
            )
        } else {
            // Image rows drop the label unless preserveImageLabel is true.
            TooltipRow(
                label = if (preserveImageLabel) label else "",
                value = imageAwareValue.value,
                isImageValue = true
            )
        }
    }

    fun prepareColorAxisValue(
        displayName: String,
        seriesName: String,
        isImageColumn: Boolean,
        formatter: ValuesFormatter? = null
    ): TooltipRow {
        return prepareRow(
            label = displayName,
            rawValue = seriesName,
            isImageColumn = isImageColumn,
            formatter = formatter,
            preserveImageLabel = false
        )
    }

    fun prepareDefaultLegendFields(
        seriesLabel: String,
        isImageColumn: Boolean,
        formatter: ValuesFormatter? = null
    ): TooltipRow {
        val imageAwareValue = prepareImageAwareValue(seriesLabel, isImageColumn, formatter)
        // A plain series label fills the label slot and leaves the value empty. An image label
        // moves to the value slot and leaves the label empty.
        return if (!imageAwareValue.isImageValue) {
            TooltipRow(seriesLabel, "", false)
        } else {
            TooltipRow("", imageAwareValue.value, true)
        }
    }

    fun shouldShowLabel(
        isImageValue: Boolean,
        label: String,
        showImageLabel: Boolean = false
    ): Boolean {
        // Example: a non-blank label on an image value shows only when showImageLabel is true, and
        // a blank label never shows.
        return !label.isBlank() && (!isImageValue || showImageLabel)
    }

    fun shouldRender(
        rawValue: String,
        isImageColumn: Boolean,
        formatter: ValuesFormatter? = null
    ): Boolean {
        if (!isImageColumn) {
            return false
        }

        // Falls back to rawValue when there is no formatter or it resolves nothing, so a raw URL
        // can still qualify.
        val associatedImageUrl = resolveAssociatedImageUrl(rawValue, formatter) ?: rawValue
        return associatedImageUrl.isLikelyImageUrl()
    }

    fun normalize(rawValue: String, isImageColumn: Boolean, formatter: ValuesFormatter? = null): String {
        return if (isImageColumn) {
            resolveAssociatedImageUrl(rawValue, formatter) ?: rawValue
        } else {
            rawValue
        }
    }

    private fun prepareImageAwareValue(
        rawValue: String,
        isImageColumn: Boolean,
        formatter: ValuesFormatter?
    ): ImageAwareValue {
        if (!shouldRender(rawValue, isImageColumn, formatter)) {
            return ImageAwareValue(rawValue, false)
        }

        return ImageAwareValue(normalize(rawValue, true, formatter), true)
    }

    private fun resolveAssociatedImageUrl(rawValue: String, formatter: ValuesFormatter?): String? {
        return formatter?.resolveTickImageUrl(rawValue)
    }

    private fun String.isLikelyImageUrl(): Boolean {
        return startsWith("http://") ||
                startsWith("https://") ||
                startsWith("data:image/")
    }
}
