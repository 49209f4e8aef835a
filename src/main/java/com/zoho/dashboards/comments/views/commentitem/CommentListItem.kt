/*
 * Renders one comment as a chat-style row: an optional sender avatar and name, a rounded bubble
 * holding text, an attachment or a shared report, an optional thread footer, a failed-send marker
 * and a like box. CommentListItem picks the content kind through CommentContentType.getContentType
 * and keeps a remembered AttachmentState that is reloaded when the send state changes. Taps go
 * either to CommentViewActions or to the onSelect callback. Sizes pass through mutable state:
 * onGloballyPositioned callbacks record the bubble's width and the text column's height. The
 * thread footer and CommentMeasuredTimeView then read those values, so they settle on a later
 * composition than the first layout.
 */
package com.zoho.dashboards.comments.views.commentitem

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.CommentUtils
import com.zoho.dashboards.comments.CommentViewActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.toInt
import com.zoho.dashboards.components.MeasureUnconstrainedViewWidth
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.getCommentItemOffsetAndSize
import com.zoho.dashboards.components.styling.HtmlText
import com.zoho.dashboards.ui.theme.getCommentBadgeColor
import com.zoho.dashboards.ui.theme.commentChatBackgroundColor
import com.zoho.dashboards.ui.theme.getCommentLikeBoxBorderColor
import com.zoho.dashboards.ui.theme.getCommentOwnBorder
import com.zoho.dashboards.ui.theme.getCommentOwnLikeBoxBorderColor
import com.zoho.dashboards.ui.theme.commentTimeColor
import com.zoho.dashboards.ui.theme.getCommentUserTextColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentSendState
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem as ReportView
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

/**
 * The parent decides shouldShowSenderInfo and handles onSelect. onSelect receives the offset and
 * size captured by getCommentItemOffsetAndSize, which are still zero if a tap comes before that
 * callback has run.
 */
@Composable
fun CommentListItem(
    state: CommentListItemState,
    commentViewActions: CommentViewActions,
    shouldShowSenderInfo: Boolean,
    onSelect: (DpOffset, IntSize) -> Unit = { _, _ -> },
    onThreadViewClick: () -> Unit = {},
    viewList: List<ReportView>,
) {
    val contentType = CommentContentType.getContentType(state)
    val context = LocalContext.current
    // Recomputed from utcTimeStamp on every recomposition and shared by the attachment,
    // shared-report and time views.
    val timeStamp = CommentUtils.getFormattedTime(context, state.utcTimeStamp)
    // remember has no keys, so the AttachmentState is built once per item from the first state it
    // sees. After that, only the LaunchedEffect below reloads it.
    val attachmentState by remember {
        mutableStateOf(
            AttachmentState(context, commentViewActions).apply { loadStateFrom(state) }
        )
    }

    // Thread items get a 120dp minimum so the divider and the reply row have room; all bubbles are
    // capped at 287dp.
    val minWidth = if (state.isThread) 120.dp else 0.dp
    val maxWidth = 287.dp
    val localDensity = LocalDensity.current
    // Both start at 0.dp and are overwritten by onGloballyPositioned after layout. Because they
    // are state, each write triggers another composition that reads the new size.
    var height by remember { mutableStateOf(0.dp) }
    var width by remember { mutableStateOf(0.dp) }
    // The download starts only if the permission is granted; a denial leaves the attachment
    // untouched.
    val requestPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            attachmentState.initiateDownload()
        }
    }
    // These are plain locals rather than state. The layout callback reassigns them and the click
    // lambdas from the same composition read the captured variables, so writing them never
    // triggers a recomposition. Each recomposition resets them to zero until layout runs again.
    var dpOffset = DpOffset.Zero
    var size = IntSize.Zero

    // Keyed on sendState, so a change such as InProgress to Failed reruns it. The reload happens
    // only for attachments whose remembered state has fallen behind.
    LaunchedEffect(state.sendState) {
        if (contentType == CommentContentType.Attachment &&
            attachmentState.sendState != state.sendState
        ) {
            attachmentState.loadStateFrom(state)
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .getCommentItemOffsetAndSize(state.isOwnComment) { offset, itemSize ->
                dpOffset = with(localDensity) { DpOffset(offset.x.toDp(), offset.y.toDp()) }
                size = itemSize
            }
            .combinedClickable(
                onLongClick = {
                    onSelect(dpOffset, IntSize(width.toInt(), size.height))
                },
                onClick = {
                    // A failed own comment opens the options instead of the attachment
                    if (state.isOwnComment && state.sendState == CommentSendState.Failed) {
                        onSelect(dpOffset, IntSize(width.toInt(), size.height))
                    } else if (attachmentState.isFileAvailableInStorage) {
                        commentViewActions.openAttachment(state.comment, attachmentState)
                    }
                },
            ),
    ) {
        val contactImage = createRef()
        val userDisplayName = createRef()
        val failedIcon = createRef()
        val commentContainer = createRef()
        // Removed users have their avatar and name drawn at half opacity.
        val alpha = if (state.isUserRemoved) 0.5f else 1f

        // Contact image for non-own comments
        if (!state.isOwnComment && shouldShowSenderInfo) {
            ZDContactImage(
                Modifier
                    .constrainAs(contactImage) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .padding(start = 10.dp, end = 7.dp)
                    .height(36.dp)
                    .width(36.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .alpha(alpha),
                state.comment.fromDisplayName,
                state.comment.fromZuId.toString(),
                state.comment.hasContactImage,
            )
        }

        // User display name row
        val displayName = if (state.isOwnComment)
            LocalContext.current.getString(R.string.zd_comment_own_comment)
        else
            state.comment.fromDisplayName

        // The name spans from 53dp to the end for every comment. Only the text alignment switches,
        // to End for own comments.
        UserDisplayName(
            Modifier
                .constrainAs(userDisplayName) {
                    start.linkTo(parent.start, 53.dp)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    this.width = Dimension.fillToConstraints
                }
                .alpha(alpha),
            displayName,
            if (state.isOwnComment) TextAlign.End else TextAlign.Start,
            shouldShowSenderInfo,
        )

        val containerShape = RoundedCornerShape(10.dp)
        // Own bubbles are pinned to the end and others start at 53dp. widthIn keeps the bubble
        // between minWidth and 287dp before wrapContentWidth shrinks it to its content.
        Column(
            modifier = Modifier
                .widthIn(minWidth, maxWidth)
                .constrainAs(commentContainer) {
                    if (state.isOwnComment) {
                        end.linkTo(parent.end)
                    } else {
                        start.linkTo(parent.start, 53.dp)
                    }
                    top.linkTo(userDisplayName.bottom)
                }
                .padding(top = 4.dp)
                .wrapContentWidth()
                .onGloballyPositioned {
                    // This measured bubble width feeds the long-press size and the thread footer
                    // width.
                    width = with(localDensity) { it.size.width.toDp() }
                }
                .background(commentChatBackgroundColor, containerShape)
                .border(
                    BorderStroke(1.dp, if (state.isOwnComment) getCommentOwnBorder() else Color.Transparent),
                    containerShape
                ),
        ) {
            // Comment content based on type
            when (contentType) {
                // Text and attachments share one layout, with the attachment view placed above the
                // text when both exist.
                CommentContentType.Text,
                CommentContentType.Attachment,
                    -> {
                    Surface(color = Color.Transparent) {
                        Column(
                            modifier = Modifier.onGloballyPositioned {
                                // The recorded content height lets CommentMeasuredTimeView size
                                // its time row to match this column.
                                height = with(localDensity) { it.size.height.toDp() }
                            },
                        ) {
                            if (contentType == CommentContentType.Attachment) {
                                // The trailing lambda runs when the user asks to download the
                                // attachment.
                                CommentAttachmentView(
                                    state,
                                    attachmentState,
                                    timeStamp,
                                    {},
                                ) {
                                    // Below Android 13 the download needs the storage permission first
                                    if (Build.VERSION.SDK_INT < 33 &&
                                        ContextCompat.checkSelfPermission(
                                            context,
                                            "android.permission.WRITE_EXTERNAL_STORAGE"
                                        ) != 0
                                    ) {
                                        val currentActivity = AppDelegate.currentActivity
                                        // Without a current activity, neither a rationale check
                                        // nor settings can be reached, so the tap is ignored.
                                        if (currentActivity != null) {
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                                    currentActivity,
                                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                                )
                                            ) {
                                                // When a rationale is due, the user is sent to this
                                                // app's system settings page instead of getting
                                                // another prompt.
                                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                                intent.data = Uri.fromParts("package", context.packageName, null)
                                                context.startActivity(intent)
                                            } else {
                                                // The result comes back to the launcher callback
                                                // above, which starts the download on grant.
                                                requestPermission.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                                            }
                                        }
                                    } else {
                                        // Reached on Android 13 and above, or when the storage
                                        // permission is already held.
                                        attachmentState.initiateDownload()
                                    }
                                }
                            }
                            // Attachments without a message skip the text, and they also get no
                            // time view below.
                            if (state.hasComment) {
                                CommentTextContent(state.comment.content)
                            }
                        }
                        // The time row shares the Surface with the column instead of following it.
                        // It is sized from the column's recorded height, so it is 0 high until the
                        // first layout has run.
                        if (state.hasComment) {
                            CommentMeasuredTimeView(state, timeStamp, height, maxWidth)
                        }
                    }
                }

                CommentContentType.SharedReport -> {
                    val sharedReport = state.comment.sharedViewInfo
                    // With no sharedViewInfo, the bubble stays empty apart from any thread footer.
                    if (sharedReport != null) {
                        // Recomputed when the send state, the shared report or viewList changes. A
                        // viewId that matches no view in viewList gives an empty name.
                        val sharedReportViewState = remember(state.sendState, sharedReport, viewList) {
                            val viewName = viewList.firstOrNull { it.viewId == sharedReport.reportId }?.viewName ?: ""
                            CommentSharedReportViewState(viewName, sharedReport, state.sendState)
                        }
                        CommentSharedReportView(
                            sharedReportViewState,
                            timeStamp,
                            commentViewActions,
                        ) {
                            // Unlike the long press on the row, this passes the full item size
                            // unchanged.
                            onSelect(dpOffset, size)
                        }
                    }
                }
            }

            // Thread section
            if (state.isThread) {
                HorizontalDivider(
                    Modifier
                        .width(max(minWidth, width))
                        .padding(horizontal = 10.dp)
                )
                // Tapping the reply row opens the thread. The row's own click handler takes the
                // tap rather than the item's click.
                CommentThreadSection(
                    Modifier
                        .width(max(minWidth, width))
                        .padding(horizontal = 10.dp)
                        .clickable(onClick = onThreadViewClick),
                    state.repliesCount,
                    state.unreadReplyCount,
                )
            }
        }

        // Failed send indicator
        if (state.isOwnComment && state.sendState == CommentSendState.Failed) {
            Image(
                painterResource(R.drawable.msg_not_sent),
                "Message not send icon",
                Modifier
                    .constrainAs(failedIcon) {
                        top.linkTo(commentContainer.top)
                        bottom.linkTo(commentContainer.bottom)
                        end.linkTo(commentContainer.start)
                    }
                    .padding(end = 8.dp)
                    .clickable { onSelect(dpOffset, size) },
            )
        }

        // Like section
        if (state.likesCount > 0) {
            val likeSection = createRef()
            CommentLikeSection(
                Modifier
                    .widthIn(0.dp, maxWidth)
                    .constrainAs(likeSection) {
                        if (state.isOwnComment) {
                            end.linkTo(parent.end)
                        } else {
                            start.linkTo(parent.start, 53.dp)
                        }
                        top.linkTo(commentContainer.bottom)
                    },
                state.comment,
                state.likesCount,
                state.isOwnLiked,
                commentViewActions,
            )
        }
    }
}

/**
 * A tap toggles the like: it calls dislike if the user already liked the comment and like
 * otherwise. A long press opens the liked-by screen for the comment id. The border colour marks
 * whether the user's own like is present.
 */
@Composable
private fun CommentLikeSection(
    modifier: Modifier = Modifier,
    comment: CommentData,
    totalLikes: Int,
    isOwnLiked: Boolean,
    actions: CommentViewActions,
) {
    val shape = RoundedCornerShape(7.dp)
    // The top padding sits outside the border, while the 8/5dp padding is inside both the border
    // and the click area. The whole outlined box therefore responds to taps.
    val likeModifier = modifier
        .padding(top = 5.dp)
        .border(
            BorderStroke(1.dp, if (isOwnLiked) getCommentOwnLikeBoxBorderColor() else getCommentLikeBoxBorderColor()),
            shape
        )
        .combinedClickable(
            onLongClick = { actions.openLikedByScreen(comment.id) },
            onClick = {
                if (isOwnLiked) {
                    actions.performDislikeAction(comment)
                } else {
                    actions.performlikeAction(comment)
                }
            },
        )
        .padding(horizontal = 8.dp, vertical = 5.dp)
    // The like count is formatted into a string resource, and HtmlText renders the result as
    // markup.
    val displayText = LocalContext.current.getString(
        R.string.zd_comment_like_emoji,
        totalLikes
    )

    HtmlText(displayText, likeModifier, TextStyle.getRegular(12.sp, Color.Unspecified))
}

@Composable
private fun CommentThreadSection(modifier: Modifier, repliesCount: Int, unreadCount: Int) {
    // SpaceBetween pushes the reply count to the start and the badge and chevron to the end of the
    // footer.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val repliesText = LocalContext.current.getString(R.string.zd_comment_no_of_replies, repliesCount)
        Text(
            text = repliesText,
            modifier = Modifier
                .testTag("replySection")
                .height(32.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            style = TextStyle.getRegular(12.sp, Color.Unspecified),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The unread badge appears only when there is at least one unread reply.
            if (unreadCount > 0) {
                Text(
                    text = unreadCount.toString(),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .drawBehind {
                            // drawBehind measures after the 8dp end padding, so size covers only
                            // the number. For a 14 by 12 px number, the radius is 14 / 1.5 ≈ 9.33
                            // px: a circle about 18.7 px across, centred on the text and wider
                            // than it.
                            drawCircle(
                                color = getCommentBadgeColor(),
                                radius = (size.maxDimension / 1.5).toFloat(),
                            )
                        }
                        .layoutId("newReplyBadge")
                        .background(getCommentBadgeColor(), RoundedCornerShape(14.dp)),
                    textAlign = TextAlign.Center,
                    style = TextStyle.getRegular(10.sp, Color.White),
                )
            }
            Icon(
                painterResource(R.drawable.comment_open_icon),
                "open thread icon",
                Modifier.size(6.dp, 10.dp),
            )
        }
    }
}

@Composable
private fun UserDisplayName(
    modifier: Modifier,
    displayName: String,
    textAlign: TextAlign,
    showUserInfo: Boolean
) {
    // When sender info is hidden, nothing is emitted, so the name row takes no space.
    if (!showUserInfo) {
        return
    }
    Text(
        text = displayName,
        modifier = modifier,
        color = getCommentUserTextColor(),
        textAlign = textAlign,
        style = TextStyle.getRegular(12.sp, Color.Unspecified),
    )
}

@Composable
private fun CommentTextContent(text: String) {
    // The end padding is twice the start padding, leaving room at the trailing edge of the text.
    HtmlText(
        text,
        Modifier
            .wrapContentWidth()
            .padding(top = 11.dp, bottom = 12.dp)
            .padding(start = 10.dp, end = 20.dp),
        TextStyle.getRegular(16.sp, textColor),
    )
}

/**
 * The text plus time is measured unconstrained. A failed send adds 16dp for the wider row. If the
 * result stays under maxWidth, the row keeps the content height; otherwise it adds 16dp. For text
 * measuring 200dp, the row is 200dp wide and contentHeight high. At 300dp, it is 287dp wide and
 * contentHeight + 16 high.
 */
@Composable
fun CommentMeasuredTimeView(state: CommentListItemState, commentTime: String, contentHeight: Dp, maxWidth: Dp) {
    // Measures the text together with the time to decide whether the time fits on the last line
    MeasureUnconstrainedViewWidth({
        CommentTextContent("${state.comment.content} $commentTime")
    }) { measuredWidth: Dp ->
        val timeRowWidth = if (state.sendState == CommentSendState.Failed) {
            // For a failed send measuring 280dp, this gives 296dp. That is not below 287, so the
            // row gains the extra 16dp height and its width becomes min(296, 287) = 287dp.
            measuredWidth + 16.dp
        } else {
            measuredWidth
        }
        val rowHeight = if (timeRowWidth < maxWidth) contentHeight else contentHeight + 16.dp
        // Attachments always get the full maxWidth row, whatever the measured text width.
        val rowWidth = if (measuredWidth < maxWidth &&
            CommentContentType.getContentType(state) != CommentContentType.Attachment
        ) {
            min(timeRowWidth, maxWidth)
        } else {
            maxWidth
        }
        CommentTimeInfoRow(
            Modifier
                .size(rowWidth, rowHeight)
                .padding(bottom = 5.dp),
            commentTime,
            state.sendState == CommentSendState.InProgress,
        )
    }
}

/**
 * When a send is in progress, the start spacing shrinks to 6dp and the end spacing is replaced by
 * the progress image with 6dp padding on each side. Otherwise startSpacing and endSpacing surround
 * the time, 16dp each by default.
 */
@Composable
fun CommentTimeInfoRow(
    modifier: Modifier,
    time: String,
    isInProgress: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    timeColor: Color = commentTimeColor,
    startSpacing: Dp = 16.dp,
    endSpacing: Dp = 16.dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        if (isInProgress) {
            Spacer(modifier = Modifier.width(6.dp))
        } else {
            Spacer(modifier = Modifier.width(startSpacing))
        }
        Text(
            text = time,
            modifier = Modifier.wrapContentWidth(),
            style = TextStyle.getRegular(10.sp, timeColor),
        )
        if (isInProgress) {
            Image(
                painterResource(R.drawable.comment_inprogress),
                "Message being sent",
                Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 6.dp),
            )
        } else {
            Spacer(modifier = Modifier.width(endSpacing))
        }
    }
}
