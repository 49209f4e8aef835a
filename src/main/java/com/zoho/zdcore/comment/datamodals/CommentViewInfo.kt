/*
 * Holds comment list state for a view or a single thread; commentListItems puts queuedComments
 * after commentItemInfos and builds a new list on each read.
 */
package com.zoho.zdcore.comment.datamodals

data class CommentViewInfo(
    val commentItemInfos: List<CommentItemInfo> = emptyList(),
    val minVisibleIndex: Int = 0,
    var newReplyIndices: List<Int> = arrayListOf(),
    val isThreadView: Boolean = false,
    val threadId: String = "",
    val queuedComments: List<CommentItemInfo> = emptyList(),
) {
    val commentListItems: List<CommentItemInfo>
        get() = commentItemInfos + queuedComments

}
