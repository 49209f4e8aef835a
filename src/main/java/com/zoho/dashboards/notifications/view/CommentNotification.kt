/*
 * Renders one comment-related notification as a Compose list row and opens a reply screen from it.
 * CommentNotification picks a localized subject line from the notification's subtype, lays out
 * avatar, subject, comment body, time and organization, and draws unread markers and a divider.
 * The row's measured size is held in remembered state and fed back into the unread markers' height
 * and the divider's width, so those settle only after the first layout pass. The helper
 * composables below draw the pieces, and openReplyFragment packs the notification's fields into
 * arguments for NotificationReplyFragment when ReplyButton is tapped.
 */
package com.zoho.dashboards.notifications.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.addSlideUpAnimation
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.HtmlText
import com.zoho.dashboards.components.styling.getBold
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.notifications.NotificationReplyComment.NotificationReplyFragment
import com.zoho.dashboards.notifications.utils.NotificationsUtils
import com.zoho.dashboards.ui.theme.getCommentInfoColor
import com.zoho.dashboards.ui.theme.getNotificationDividerColor
import com.zoho.dashboards.ui.theme.getNotificationUnreadColor
import com.zoho.dashboards.ui.theme.getReplyButtonColor
import com.zoho.dashboards.ui.theme.getShareSearchTableNameColor
import com.zoho.zdcore.notification.CommentDetails
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType

/**
 * Draws the row for a comment notification; isEnabled turns on selection mode with a tick image at
 * the top end, and onSelected reports selection changes back to the caller.
 */
@Composable
fun CommentNotification(notification:NotificationModal, isEnabled:Boolean, isSelected:Boolean, onSelected:(newIsSelected:Boolean) -> Unit){
    val context = LocalContext.current
    // A null result from getTimeAgo becomes an empty string, so the info row still renders.
    val time = DashboardUtils.getTimeAgo(notification.time).orEmpty()
    val density = LocalDensity.current
    // Starts at 0.dp and is filled in by onGloballyPositioned, so the unread strips have no height
    // on the first frame and grow after the row is measured.
    var boxHeight by remember {
        mutableStateOf(0.dp)
    }
    // Measured row width, used by the divider so it can span past the padded text column.
    var boxWidth by remember {
        mutableStateOf(0.dp)
    }

    // Each comment subtype formats its own string resource with the sender name and view title;
    // any other subtype gets an empty subject.
    val str = when(notification.getNotificationSubType()){
        NotificationSubType.COMMENT_LIKE                ->  context.getString(R.string.zd_notification_comment_like,
                                                                                notification.fromDisplayName,
                                                                                notification.viewTitle)
        NotificationSubType.COMMENT_MESSAGE             ->  context.getString(R.string.zd_notification_comment_message,
                                                                                notification.fromDisplayName,
                                                                                notification.viewTitle)
        NotificationSubType.COMMENT_ATTACHMENT          ->  context.getString(R.string.zd_notification_comment_attachment,
                                                                                notification.fromDisplayName,
                                                                                notification.viewTitle)
        NotificationSubType.COMMENT_REPLY               ->  context.getString(R.string.zd_notification_comment_reply,
                                                                                notification.fromDisplayName,
                                                                                notification.viewTitle)
        NotificationSubType.COMMENT_SHARED_REPORT       ->  context.getString(R.string.zd_notification_comment_shared_report,
                                                                                notification.fromDisplayName,
                                                                                notification.viewTitle)
        NotificationSubType.COMMENT_AT_MENTION          ->  context.getString(R.string.zd_notification_comment_at_mention,
                                                                                notification.fromDisplayName,
                                                                                notification.viewTitle)
        else                                                ->  ""
    }
    // Reading the measured size back into state triggers a recomposition whenever the row's size
    // changes.
    Box(modifier = Modifier
        .onGloballyPositioned { coordinates ->
            boxHeight = with(density) { coordinates.size.height.toDp() }
            boxWidth = with(density) { coordinates.size.width.toDp() }
        }){


        if (isEnabled) {
            Image(
                painter = painterResource(id = if (isSelected) R.drawable.notification_selection_fill else R.drawable.notification_selection_empty),
                contentDescription = "TickMark Icon",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 5.dp, end = 5.dp)
            )
        } else {
            // Selection mode is off, so drop any leftover selection
            if (isSelected){
                onSelected(false)
            }
        }

        // The avatar sits at 15.dp from the start and is 36.dp wide, with 10.dp after it before
        // the text column.
        Row(modifier = Modifier.fillMaxWidth()) {
            NotificationProfileIcon(
                Modifier.padding(start = 15.dp, top = 16.dp, end = 10.dp),
                notification.fromDisplayName,
                notification.fromZuId.toString(),
                notification.hasContactImage
            )
            // The 46.dp end padding keeps the text clear of the selection tick drawn at the top
            // end.
            Column(modifier = Modifier
                .padding(end = 46.dp)
                .weight(1f)) {
                // Metadata that is not CommentDetails gives null here, and the branches below then
                // fall back to empty text.
                val commentDetails = notification.metaData as? CommentDetails
                Row(modifier = Modifier) {
                    NotificationSubject(
                        notificationSubject = str,
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 16.dp),
                        displayName = notification.fromDisplayName,
                        viewTitle = notification.viewTitle
                    )
                }

                // Only replies and plain messages show a comment body; likes, attachments, shared
                // reports and mentions show just the subject and info.
                when (notification.getNotificationSubType()) {
                    NotificationSubType.COMMENT_REPLY -> {
                        HtmlText(
                            text = commentDetails?.replyComment ?: "",
                            modifier = Modifier.padding(top = 10.dp)
                        )
                    }

                    NotificationSubType.COMMENT_MESSAGE -> {
                        val comment = commentDetails?.comment ?: ""
                        HtmlText(text = comment, modifier = Modifier.padding(top = 10.dp))
                        // The reply button appears only when comment details exist and isReply is
                        // false; null details count as a reply, so no button is shown.
                        if ((!(commentDetails?.isReply ?: true)))
                            ReplyButton(notification)
                    }

                    else -> {}
                }

                NotificationInfo(
                    modifier = Modifier.padding(vertical = 8.dp),
                    time = time,
                    organizationName = notification.orgName
                )
                // requiredWidth lets the divider take the full measured row width even though the
                // column is narrower, and the 51.dp start padding (15.dp inset plus the 36.dp
                // avatar) starts the visible line at the avatar's right edge.
                Divider(
                    modifier = Modifier
                        .requiredWidth(boxWidth)
                        .padding(start = 51.dp)
                        .align(Alignment.End)
                        .height(1.dp),
                    color = getNotificationDividerColor()
                )
            }
        }
        // A notification counts as unread only while it is neither visited nor read; it then gets
        // a 5.dp strip on both edges of the row.
        if(!notification.isVisited && !notification.isRead){
            NotificationUnreadBorder(modifier = Modifier
                .align(Alignment.TopStart), boxHeight)
            NotificationUnreadBorder(modifier = Modifier
                .align(Alignment.TopEnd), boxHeight)
        }
    }
}


/**
 * Draws a 5.dp vertical strip in the unread color, with its height passed in from the parent's
 * measurement.
 */
@Composable
fun NotificationUnreadBorder(modifier: Modifier, height: Dp){
    Spacer(
        modifier = modifier
            .height(height = height)
            .width(width = 5.dp)
            .background(getNotificationUnreadColor())
    )
}

/**
 * Colors the subject text in the info color, then lays the primary color over the sender name and
 * the view title.
 */
@Composable
fun NotificationSubject(modifier: Modifier, notificationSubject:String, displayName:String, viewTitle:String) {
    val annotatedString = buildAnnotatedString {
        append(notificationSubject)
        NotificationsUtils.addStyleToAnnotatedString(this, getCommentInfoColor(), start = 0, end = notificationSubject.length)
        // Assumes the sender name opens the subject string, so the first displayName.length
        // characters are highlighted.
        NotificationsUtils.addStyleToAnnotatedString(this, MaterialTheme.colors.primary, start = 0, end = displayName.length)
        // indexOf finds the first occurrence of the title; for example, "Ann liked a comment on
        // Sales" with title "Sales" gives index 23 and highlights 23 to 28.
        val viewTitleIndex = notificationSubject.indexOf(viewTitle)
        NotificationsUtils.addStyleToAnnotatedString(this, MaterialTheme.colors.primary, viewTitleIndex, viewTitleIndex+viewTitle.length)
    }
    ZDText(
        text = annotatedString,
        modifier = modifier,
        style  = TextStyle(fontSize = 14.sp)
    )
}

/**
 * Shows the relative time, a separator, an organization icon and the organization name on one
 * vertically centered line.
 */
@Composable
fun NotificationInfo(modifier: Modifier, time: String, organizationName:String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

        ZDText(time, style = TextStyle(fontSize = 12.sp))
        ZDText("|", modifier = Modifier.padding(start = 6.dp), style = TextStyle(fontSize = 15.sp))
        // The icon picks its white or black variant from AppProperties night mode, not from the
        // Compose theme.
        Icon(
            painter = painterResource(id =
            if(AppProperties.isNightMode())
                R.drawable.notifications_org_white
                    else
                R.drawable.notifications_org_black),
                contentDescription = "organization_logo"
        )
        ZDText(organizationName, style = TextStyle(fontSize = 12.sp, color = getShareSearchTableNameColor()))
    }
}

/**
 * Builds the argument bundle for NotificationReplyFragment and shows it above the current screen
 * in R.id.fragmentContainer.
 */
fun openReplyFragment(notification: NotificationModal, supportFragmentManager: FragmentManager) {
    val bundle = Bundle()
    val commentDetails = notification.metaData as? CommentDetails
    val replyFragment =
        NotificationReplyFragment()
    bundle.putString("viewName", notification.viewTitle)
    bundle.putString("name", notification.fromDisplayName)
    bundle.putBoolean("contactImage", notification.hasContactImage)
    bundle.putLong("zuId", notification.fromZuId)
    // commentMsg may be stored as null when the metadata is not CommentDetails.
    bundle.putString("commentMsg", commentDetails?.comment)
    bundle.putString("viewId", notification.objId)
    // Without comment details, the discussion id becomes -1 and the comment id becomes an empty
    // string.
    bundle.putLong("discussionId", commentDetails?.discussionId ?: -1)
    bundle.putString("commentId", commentDetails?.commentId ?: "")
    bundle.putString("workspaceId", notification.dbId)
    replyFragment.arguments = bundle

    // The fragment is added rather than replaced, so the notification list stays underneath; the
    // back-stack entry lets Back remove the reply screen.
    supportFragmentManager
        .beginTransaction()
        .addSlideUpAnimation()
        .addToBackStack("ReplyFragment")
        .add(R.id.fragmentContainer, replyFragment, "ReplyFragment")
        .commit()
}

/**
 * Requires the composition's context to be an AppCompatActivity, because the cast below is
 * unchecked and the activity's fragment manager hosts the reply screen.
 */
@Composable
fun ReplyButton(notification: NotificationModal) {
    val context = LocalContext.current
    val activity = context as AppCompatActivity

    // A fixed 140 by 28 dp bar with centered white bold text; wrapContentHeight centers the text
    // vertically inside the fixed height.
    ZDText(context.getString(R.string.zd_notification_reply),
        modifier = Modifier
            .padding(top = 10.dp)
            .width(140.dp)
            .height(28.dp)
            .background(color = getReplyButtonColor(), shape = RoundedCornerShape(3.dp))
            .wrapContentHeight(Alignment.CenterVertically)
            .zdClickable {  openReplyFragment(notification, activity.supportFragmentManager) },
        style = TextStyle.getBold(fontSize = 13.sp, color = Color.White),
        textAlign = TextAlign.Center
    )
}


/**
 * A corner radius of 18.dp on a 36.dp square clips the contact image to a circle.
 */
@Composable
fun NotificationProfileIcon(modifier: Modifier, name:String, zuid:String, hasImage:Boolean) {

    ZDContactImage(modifier = modifier
        .height(36.dp)
        .width(36.dp)
        .clip(RoundedCornerShape(18.dp)),
        name,
        zuid,
        hasImage
    )
}

@Preview(showBackground = true, device = Devices.DEFAULT, showSystemUi = false)
@Composable
fun Preview_CommentNotification() {
}
