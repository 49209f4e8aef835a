/*
 * Holds a decoded error's message and code; both fall back to defaults when absent from the JSON.
 */
package com.zoho.zdcore.zdcommon

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModal(
    val errorMessage: String = "",
    val errorCode: Long = 0
)
