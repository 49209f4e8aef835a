/*
 * Renders a comment entry that shares a report view: either a tappable card with a view-type icon,
 * the view's name or URL, and a time row, or a centered placeholder when the state marks the view
 * as deleted. The public entry point reads the deleted flag and picks one branch. The card gets
 * its tap and long-press handling only through the modifier it is handed. Its layout comes from a
 * ConstraintSet whose references match children by layoutId strings, so the ids in the set and in
 * the child modifiers must stay identical.
 */
package com.zoho.dashboards.comments.views.commentitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.CommentViewActions
import com.zoho.dashboards.components.styling.HtmlText
import com.zoho.dashboards.ui.theme.CommentSharedViewIconOrFileIconBGColor
import com.zoho.dashboards.ui.theme.CommentURLColor
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentStatus
import com.zoho.dashboards.ui.theme.TextColor as CommentTextColor
import unnamed.TextStyles
import unnamed.clickableWithLongPress
import unnamed.getViewTypeIcon as viewTypeIcon

/**
 * Shows the shared report view in the comment list, or a placeholder when the view was deleted.
 */
@Composable
fun CommentSharedReportView(
    state: CommentSharedReportViewState,
    timeInfo: String,
    actions: CommentViewActions, onLongPress: () -> Unit
) {
    // Read before the branch, but used only inside the tap handler for the report id and view
    // type.
    val commentSharedReportView = state.commentSharedViewInfo

    if (state.isViewDeleted) {
        CommentSharedViewDeletedView(timeInfo)
    } else {
        val containerModifier = Modifier.wrapContentHeight().fillMaxWidth()

        CommentSharedReportViewPreview(
            containerModifier.clickableWithLongPress(onLongPress) {
                actions.openReportsView(
                    commentSharedReportView.reportId, commentSharedReportView.viewType
                )
            },
            state,
            timeInfo,
        )
    }
}

@Composable
internal fun CommentSharedReportViewPreview(viewModifier: Modifier, state: CommentSharedReportViewState, timeInfo: String){

    // Maps the state's view type to a drawable resource id for painterResource below.
    val viewType = viewTypeIcon(state.viewType)
    // References are made for both the URL and the title, but only the one whose child is emitted
    // below gets constraints, using the same empty-name test.
    val constraints = ConstraintSet {
        val prefix = createRefFor("viewIcon")
        val title = createRefFor("viewName")
        val url = createRefFor("url")
        val time = createRefFor("time")

        constrain(prefix) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }

        // Next to the icon: the URL when the view has no name, otherwise the name
        if (state.viewName.isEmpty()) {
            constrain(url) {
                start.linkTo(prefix.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
            }
        } else {
            constrain(title) {
                start.linkTo(prefix.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
            }
        }

        // The time row is pinned to the parent's end and bottom, so it sits right-aligned under
        // whichever text row is shown.
        constrain(time) {
            if (state.viewName.isEmpty()) {
                top.linkTo(url.bottom)
            } else {
                // With a name, the margin adds to the time row's own 8.dp top padding, leaving
                // 16.dp between the title and the time text; under a URL only the 8.dp padding
                // applies.
                top.linkTo(title.bottom, 8.dp)
            }
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
    ConstraintLayout(constraints, modifier = viewModifier) {
        // Dashboard icon
        Image(
            painter = painterResource(viewType),
            contentDescription = "Dashboard Icon",
            modifier = Modifier.layoutId("viewIcon")
                .padding(start = 7.dp, top = 7.dp)
                .size(32.dp)
                .background(CommentSharedViewIconOrFileIconBGColor, RoundedCornerShape(32.dp))
        )

        // Dashboard title or URL
        if (state.viewName.isEmpty()) {
            // The URL gets 12.dp top padding against 14.dp for the title, and its row hangs
            // directly off the icon's end through fillToConstraints.
            val paddedModifier = Modifier.layoutId("url").padding(start = 7.dp, top = 12.dp, end = 10.dp)
            SharedReportUrl(paddedModifier, state.URL)
        } else {
            val paddedModifier = Modifier.layoutId("viewName").padding(start = 7.dp, top = 14.dp, end = 12.dp)
            // The title fills the width between the icon and the parent's end and is cut to three
            // lines with an ellipsis.
            Text(
                modifier = paddedModifier,
                text = state.viewName,
                style = TextStyles.titleStyle(16.sp, CommentTextColor),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }

        // Time row
        CommentTimeInfoRow(
            Modifier.layoutId("time").padding(top = 8.dp, bottom = 5.dp),
            timeInfo,
            state.sendState == CommentStatus.InProgress
        )
    }
}

@Composable
private fun SharedReportUrl(modifier: Modifier, url: String) {
    // The URL string goes to HtmlText as its content, styled in the URL color and underlined.
    HtmlText(
        url,
        modifier.wrapContentWidth(),
        TextStyles.bodyStyle(16.sp, CommentURLColor).copy(textDecoration = TextDecoration.Underline)
    )
}

/**
 * Placeholder shown in place of a shared report whose view has been deleted.
 */
@Composable
private fun CommentSharedViewDeletedView(timeInfo: String) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.comment_shared_report_deleted),
            contentDescription = "View deleted icon",
            modifier = Modifier.padding(top = 11.dp, bottom = 8.dp).size(62.dp, 44.dp)
        )

        // The message is looked up through the current context's string resources and centered
        // under the icon.
        Text(
            text = LocalContext.current.getString(R.string.zd_comment_shared_report_deleted_message),
            style = TextStyles.bodyStyle(12.sp, CommentTextColor),
            textAlign = TextAlign.Center
        )

        // The placeholder always passes false for the in-progress flag, whatever the comment's
        // send state.
        CommentTimeInfoRow(
            Modifier.padding(vertical = 5.dp).fillMaxWidth().wrapContentHeight(),
            timeInfo,
            false
        )
    }
}
