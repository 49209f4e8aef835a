/*
 * Serializable response envelope that keeps the payload as an untyped JsonObject; when the data
 * key is absent it decodes to null.
 */
package com.zoho.zdcore.zdcommon

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class BaseResponseModal(
    val status : String = "",
    val summary : String = "",
    val data: JsonObject? = null
)
