/*
 * Describes one choice in a segmented selector: its value, an accessibility description, and
 * whether it shows an icon or text resource.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ZDSegmentedOption<T> {
    val option: T
    val contentDescription: String
    val type: Type

    sealed class Type{
        abstract val resourceId: Int
        class Icon(
            @field:DrawableRes
            override val resourceId: Int
        ): Type()
        class Text(
            @field:StringRes
            override val resourceId: Int
        ): Type()
    }
}
