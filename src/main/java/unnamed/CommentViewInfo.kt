/*
 * Holds the state of a comment list or thread view: its rows, first visible index, new-reply
 * positions and queued comments.
 */
package unnamed

internal data class CommentViewInfo(
    val commentItemInfos: List<CommentItemInfo> = emptyList(),
    val minVisibleIndex: Int = 0,
    val newReplyIndices: MutableList<Int> = ArrayList(),
    val isThreadView: Boolean,
    val threadId: String,
    val queuedComments: List<CommentItemInfo> = emptyList(),
)
