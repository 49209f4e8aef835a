/*
 * Pairs a view name with its column names for serialization, where equality and hashing ignore
 * column order but keep duplicates.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class AllowedViewColumnModel (
    val viewName: String,
    var columns: List<String>
){

    // Column order is ignored when comparing models.
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return if (other is AllowedViewColumnModel) {
            // For example, [b, a, a] equals [a, a, b] after sorting, but not [a, b].
            other.viewName == viewName && other.columns.sorted() == columns.sorted()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // The hash uses the sorted list too, so models that are equal also hash alike.
        return viewName.hashCode() * 31 + columns.sorted().hashCode()
    }

    override fun toString(): String {
        return "AllowedViewColumnModel(viewName=$viewName, columns=$columns)"
    }

}
