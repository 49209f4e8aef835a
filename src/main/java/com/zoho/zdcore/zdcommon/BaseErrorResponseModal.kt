/*
 * Serializable error envelope; every field has a default, so JSON lacking a key still decodes.
 */
package com.zoho.zdcore.zdcommon

import kotlinx.serialization.Serializable

@Serializable
data class BaseErrorResponseModal(
    val status : String = "",
    val summary : String = "",
    val data: ErrorModal = ErrorModal()
)
