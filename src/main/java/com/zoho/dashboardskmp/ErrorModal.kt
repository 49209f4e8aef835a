/*
 * Serializable error payload; a missing message deserializes to an empty string.
 */
package com.zoho.dashboardskmp

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModal(
    val errorMessage : String = ""
)
