/*
 * Criteria with colSize and expCollapse; PivotCritPropSerializer, not default field mapping, sets
 * its wire form.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.Serializable

@Serializable(with = PivotCritPropSerializer::class)
data class PivotCritProp(
    val criteria: String,
    val colSize: Int,
    val expCollapse: Int,
)
