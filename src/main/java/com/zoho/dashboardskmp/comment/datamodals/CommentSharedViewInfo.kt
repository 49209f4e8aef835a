/*
 * Serializable holder for a report id, view type and snapshot id, each defaulting to empty.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class CommentSharedViewInfo (
    val reportId:String = "",
    val viewType:String = "",
    val snapshotDFSId:String = ""
)
