/*
 * Renders the comment feed as a reversed lazy list with a floating scroll-down button that carries
 * an unread badge. CommentsList maps each lazy index back into state.commentListItems and routes
 * selections and thread opens to its callbacks. ScrollDownIndicator watches the same LazyListState
 * to decide when to show, and scrolls it back to index 0, the newest item. The badge counts
 * state.newReplyIndices, which opening a thread updates.
 */
@file:JvmName("CommentsListKt")

package com.zoho.dashboards.comments.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.comments.CommentViewActions
import com.zoho.dashboards.comments.views.commentitem.CommentListItem
import com.zoho.dashboards.comments.views.commentitem.CommentListItemState
import com.zoho.zdcore.comment.datamodals.CollaboratorInfo
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem
import kotlinx.coroutines.launch
import unnamed.MessageKind

/**
 * The comment list. It is laid out reversed (newest at the bottom), so lazy index i shows
 * commentListItems[lastIndex - i]; newReplyIndices and minVisibleIndex count in that order (see
 * CommentsViewState.updateIndices). Date and "new" separators show their dateValue; comments are
 * drawn by CommentListItem. A thread opened from the list is taken off the unread indices.
 */
@Suppress("FunctionName")
@Composable
fun CommentsList(
    modifier: Modifier,
    state: CommentsViewState,
    commentViewActions: CommentViewActions,
    parentCommentInfo: CommentItemInfo?,
    collaborators: List<CollaboratorInfo>,
    onCommentAction: (CommentItemInfo, Offset, IntSize) -> Unit,
    onCommentClick: (CommentItemInfo) -> Unit,
    shareList: List<ZDCommentShareViewItem>
) {
    // minVisibleIndex may be negative, so it is clamped to 0, the newest comment. It is read only
    // when the list state is first created, so later changes to it do not move the list.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = state.minVisibleIndex.coerceAtLeast(0))
    val items = state.commentListItems
    Box(modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("zd_comments_list"),
            state = listState,
            reverseLayout = true
        ) {
            // Keys come from the items rather than the lazy index, so rows keep their state as
            // comments are added, and every key must be unique or the list throws. Example: with 5
            // items, lazy index 0 maps to items[4] and index 4 maps to items[0].
            items(count = items.size, key = { index -> items[items.lastIndex - index].key }) { index ->
                val item = items[items.lastIndex - index]
                // Every kind other than Comment, such as the date and new separators, falls to the
                // else branch and shows only its dateValue.
                when (item.type) {
                    MessageKind.Comment -> {
                        val comment = item.commentData
                        // A Comment item without commentData draws nothing and leaves an empty row
                        // at that index.
                        if (comment != null) {
                            // Replies inside a thread carry no replies row of their own.
                            val isThread = !state.isThreadView && parentCommentInfo == null
                            // onSelect turns the offset's x and y values into a float Offset for
                            // onCommentAction. On a thread tap, updateIndices runs before
                            // onCommentClick, so the indices are already changed when the callback
                            // runs.
                            CommentListItem(
                                state = CommentListItemState.populateFrom(isThread, item, comment, collaborators),
                                commentViewActions = commentViewActions,
                                shouldShowSenderInfo = item.shouldShowSenderInfo,
                                onSelect = { offset, size -> onCommentAction(item, Offset(offset.x.value, offset.y.value), size) },
                                onThreadViewClick = {
                                    state.updateIndices(item)
                                    onCommentClick(item)
                                },
                                viewList = shareList
                            )
                        }
                    }

                    else -> Text(
                        text = item.dateValue,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp,
                        color = Color.Gray
                    )
                }
            }
        }
        // It is placed after the LazyColumn in the same Box, so it is drawn above the list.
        ScrollDownIndicator(listState, state)
    }
}

/**
 * Shown while the newest comment is scrolled out of view: a tap scrolls back to it. The badge
 * counts the threads with new replies not yet opened.
 */
@Suppress("FunctionName")
@Composable
fun BoxScope.ScrollDownIndicator(listState: LazyListState, state: CommentsViewState) {
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf recomposes only when the result flips, not on every scroll step. Because the
    // layout is reversed, any first visible index above 0 means the newest comment is out of view.
    val isAwayFromNewest by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    if (!isAwayFromNewest) return
    Box(
        Modifier
            .align(Alignment.BottomEnd)
            .padding(16.dp)
            .clickable { coroutineScope.launch { listState.animateScrollToItem(0) } }
            .testTag("zd_comments_scroll_down")
    ) {
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) { scrollToBottomIcon() }
        // The badge shows only when at least one index is unread. Its number is the collection's
        // size, placed at the top end of the icon box.
        if (state.newReplyIndices.isNotEmpty()) {
            UnreadBadgeText(state.newReplyIndices.size, Modifier.align(Alignment.TopEnd))
        }
    }
}

/** The count of unread items on a small round badge. */
@Suppress("FunctionName")
@Composable
fun UnreadBadgeText(count: Int, modifier: Modifier = Modifier) {
    // The background is set before the padding, so the circle spans the padded text. The count is
    // shown as given, with no upper limit.
    Text(
        text = count.toString(),
        modifier = modifier
            .background(Color.Red, CircleShape)
            .padding(horizontal = 5.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 10.sp
    )
}
