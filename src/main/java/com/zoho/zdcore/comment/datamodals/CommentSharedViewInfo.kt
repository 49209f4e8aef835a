/*
 * Serializable value of three strings, each defaulting to empty.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class CommentSharedViewInfo(val reportId: String = "", val viewType: String = "", val snapshotDFSId: String = "")
