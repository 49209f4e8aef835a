/*
 * Holds the state a comment list is drawn from, keeping loaded comments and queued comments in
 * separate lists.
 */
package com.zoho.dashboardskmp.comment.datamodals

/**
 * Holds the comment list items and their meta data.
 */
data class CommentViewInfo(
    val commentItemInfos: List<CommentItemInfo> = emptyList(),
    val minVisibleIndex: Int = 0,
    var newReplyIndices: MutableList<Int> = mutableListOf(),
    val isThreadView: Boolean = false,
    val threadId: String = "",
    val queuedComments: List<CommentItemInfo> = emptyList(),
) {

    /**
     * Built anew on each read, with queued comments placed after loaded ones.
     */
    val commentListItems: List<CommentItemInfo>
        get() = commentItemInfos + queuedComments
}
