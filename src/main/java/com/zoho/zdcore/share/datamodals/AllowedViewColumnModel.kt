/*
 * Serializable pairing of a view name with column names, compared so that column order is ignored.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class AllowedViewColumnModel(
    val viewName : String,
    var columns : List<String>
){
    // Column order does not matter for equality
    override fun equals(any: Any?): Boolean {
        return if(any == null || any !is AllowedViewColumnModel){
            false
        }else{
            // Both lists are sorted first, so [b, a] equals [a, b], but duplicates still count:
            // [a, a] differs from [a].
            any.viewName == viewName && any.columns.sorted() == columns.sorted()
        }
    }

    override fun hashCode(): Int {
        var result = viewName.hashCode()
        // Hashes the sorted list so models that are equal under equals also share a hash code.
        result = 31 * result + columns.sorted().hashCode()
        return result
    }
}
