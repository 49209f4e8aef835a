package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

// The table fields are inherited from ZDCommonTable; only dataText is declared here.
@Serializable
data class ZDTableModal (
    val dataText: JsonArray? = null
): ZDCommonTable()
