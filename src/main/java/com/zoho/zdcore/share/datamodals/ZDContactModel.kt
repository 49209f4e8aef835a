/*
 * Serializable contact entry whose name, id and zuid default to empty strings.
 */
package com.zoho.zdcore.share.datamodals

@kotlinx.serialization.Serializable
data class ZDContactModel(
    val name : String = "",
    val id : String = "",
    val zuid : String = "")
