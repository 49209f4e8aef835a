/*
 * Holds one collaborator's details; every field has a default, so JSON that lacks a field still
 * decodes.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class CollaboratorInfo(
    val fromZuId: Long? = null,
    val emailId: String = "",
    val fromDisplayName: String = "",
    val hasContactImage: Boolean = false,
    val zaId: String = "-1"
)
