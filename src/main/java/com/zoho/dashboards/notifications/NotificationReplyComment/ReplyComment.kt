/*
 * Shows a reply screen for a comment notification: a card naming who commented, on which view, and
 * what they wrote, above a composer bar for the reply. ReplyComment takes the sender, view and
 * comment fields from a NotificationModal and passes them to CommentInfo, which lays them out in
 * the card. NotificationTextField wraps ComposerView and forwards only its send action to the
 * caller's sendComment. The reply text lives in the TextStyleState the caller supplies, so the
 * caller can read it when sendComment fires.
 */
package com.zoho.dashboards.notifications.NotificationReplyComment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.views.ComposerOutActions
import com.zoho.dashboards.comments.views.ComposerView
import com.zoho.dashboards.comments.views.TextStyleState
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.styling.HtmlText
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.notifications.view.NotificationProfileIcon
import com.zoho.dashboards.notifications.view.NotificationSubject
import com.zoho.dashboards.ui.theme.commentChatBoxBorderStrokeColor
import com.zoho.dashboards.ui.theme.commentNotificationBackground
import com.zoho.dashboards.ui.theme.replayChatBoxColor
import com.zoho.dashboards.ui.theme.replyTextFieldBackground
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.zdcore.comment.datamodals.CommentSharedViewInfo
import com.zoho.zdcore.notification.CommentDetails
import com.zoho.zdcore.notification.NotificationModal

/**
 * Screen entry point: the composer sits in the Scaffold's bottom bar, and the comment card is
 * drawn on the same background and pinned to the top centre of the remaining space.
 */
@Composable
fun ReplyComment(notificationModal: NotificationModal, replyComment: TextStyleState, sendComment: () -> Unit) {
    Scaffold(
        bottomBar = { NotificationTextField(replyComment, sendComment) },
        backgroundColor = commentNotificationBackground
    ) { innerPadding ->
        Box(Modifier.fillMaxSize()) {
            // Builds the card's outer spacing: innerPadding keeps the card clear of the bottom
            // bar, and the extra top gap is 50.dp on phones and 150.dp on every other device type.
            Modifier.let { modifier ->
                val topPadding = if (AppProperties.deviceType == DeviceType.SmartPhones) 50.dp else 150.dp
                modifier.padding(innerPadding).padding(top = topPadding)
            }.width(340.dp).zdClickable(onClick = {}).border(1.dp, commentChatBoxBorderStrokeColor, RoundedCornerShape(10.dp)).background(replayChatBoxColor, shape = RoundedCornerShape(10.dp)).align(Alignment.TopCenter).apply {
                val name = notificationModal.fromDisplayName
                // The profile icon takes the user id as a string, so the numeric id is converted
                // here.
                val zuId = notificationModal.fromZuId.toString()
                val hasContactImage = notificationModal.hasContactImage
                val title = notificationModal.viewTitle
                // If the metadata is not a CommentDetails, or its comment is null, the card shows
                // an empty comment area.
                val comment = (notificationModal.metaData as? CommentDetails)?.comment ?: ""
                // The modifier chain built above is passed in as the Column's modifier, so the
                // width, border, background and top-centre alignment apply to the whole card.
                CommentInfo(this, name, zuId, hasContactImage, title, comment)
            }
        }
    }
}

@Composable
fun NotificationTextField(replyComment: TextStyleState, sendComment: () -> Unit) {
    ComposerView(
        modifier = Modifier.fillMaxWidth().heightIn(min = 36.dp),
        actions = object : ComposerOutActions {
            override fun showAddMoreOptions() {}
            override fun onSearchTextChange(searchText: String, textStyleState: TextStyleState) {}
            override fun onAddViewsClick(offset: Offset, size: IntSize) {}
            override fun onAddAttachmentClick(offset: Offset, size: IntSize) {}
            override fun clearAttachment() {}
            // Any shared view info the composer passes is dropped; the caller's sendComment takes
            // no arguments and must read the reply from replyComment itself.
            override fun sendMessage(sharedViewInfo: CommentSharedViewInfo?) { sendComment() }
        },
        isEnabled = false,
        textStyleState = replyComment
    )
}

@Composable
fun CommentInfo(modifier: Modifier, name: String, zuId: String, hasContactImage: Boolean, title: String, comment: String) {
    Column(modifier) {
        Row(
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            NotificationProfileIcon(Modifier.padding(end = 10.dp), name, zuId, hasContactImage)
            Column {
                val context = LocalContext.current
                // Fills the localized message with the sender name and view title;
                // NotificationSubject also gets both values separately.
                val text = context.getString(R.string.zd_notification_comment_message, name, title)
                NotificationSubject(Modifier, notificationSubject = text, displayName = name, viewTitle = title)
            }
        }
        // The comment box grows from 29.dp up to 83.dp; longer comments are cut off, and the
        // Ellipsis overflow on HtmlText marks where the text stops.
        Row(
            modifier = Modifier.padding(start = 2.dp, end = 2.dp, bottom = 2.dp)
                .background(replyTextFieldBackground, RoundedCornerShape(7.dp))
                .heightIn(min = 29.dp, max = 83.dp),
            verticalAlignment = Alignment.Top
        ) {
            val textStyle = TextStyle(color = textColor, fontSize = 14.sp)
            HtmlText(
                text = comment,
                modifier = Modifier.fillMaxWidth().padding(5.dp),
                style = textStyle,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Preview
@Composable
private fun Preview_ReplyComment() {
}
