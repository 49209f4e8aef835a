/*
 * Serializable collaborator record; every field has a default, so JSON lacking any key still
 * decodes.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class CollaboratorInfo(
    val fromZuId: Long? = null,
    val emailId: String = "",
    val fromDisplayName: String = "",
    val hasContactImage:Boolean = false,
    val zaId:String = "-1"
)
