/*
 * Serializable record of one workspace view: id, name and created and modified stamps are
 * required, the other fields are optional, with isFavourite defaulting to false and isViewAdmin to
 * true.
 */
package com.zoho.zdcore.modals

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceViews(
    val viewId: Long,
    val viewName: String,
    val viewDesc: String? = null,
    val viewType: String? = null,
    val parentViewId: Long? = null,
    val folderId: Long? = null,
    val createdTime: Long,
    val createdBy: String,
    val createdByZuId: Long? = null,
    val lastModifiedTime: Long,
    val lastModifiedBy: String,
    val isFavourite: Boolean = false,
    val isViewAdmin: Boolean = true,
) : SerializableModal()
