/*
 * Assembles the comments screen as a Material 3 Scaffold with a top bar, a composer in the bottom
 * bar and a body between them, all driven by a CommentsViewState plus callbacks passed in from the
 * caller. CommentsView chooses the navigation controls from whether a parent comment is given,
 * then hands the shared inputs to renderTopBar, renderComposer and commentsContent. A
 * NoNetworkConnection error type changes all three: the collaborators action is dropped, the
 * composer is not drawn, and the body shows an error view with a retry callback. The body
 * otherwise shows, in order of precedence, a loading screen, an empty view or the comment list.
 */
@file:JvmName("CommentsViewKt")

package com.zoho.dashboards.comments.views

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.CommentViewActions
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ViewType
import com.zoho.dashboards.components.CommonEmptyView
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.ui.theme.ActionBarColor
import unnamed.ActionIcon
import androidx.compose.ui.geometry.Offset
import com.zoho.zdcore.comment.datamodals.CollaboratorInfo
import androidx.compose.ui.unit.IntSize
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import unnamed.FolderEntry2
import unnamed.tabContent
import androidx.compose.ui.text.style.TextAlign
import unnamed.TabEntry
import unnamed.SelectedTabItem
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

@Suppress("FunctionName")
@Composable
fun CommentsView(
    state: CommentsViewState,
    composerActions: ComposerOutActions,
    commentViewActions: CommentViewActions,
    errorType: ZDErrorType,
    isNotificationThreadLoading: Boolean,
    parentCommentInfo: CommentItemInfo?,
    onCollaboratorsClick: () -> Unit,
    collaboratorList: List<CollaboratorInfo>,
    onCommentAction: (CommentItemInfo, Offset, IntSize) -> Unit,
    onCommentClick: (CommentItemInfo) -> Unit,
    closeCommentsView: () -> Unit,
    shareList: List<ZDCommentShareViewItem>,
    onErrorRetry: () -> Unit
) {
    val context = LocalContext.current

    // With no parent comment the screen is the top-level list, so it gets a text close button;
    // with a parent it is a thread and gets a back icon instead. Both routes end in
    // closeCommentsView.
    val leadingAction: FolderEntry2 = when (parentCommentInfo) {
        null -> {
            SelectedTabItem(
                R.string.filterView_closeButton_text,
                tag = "closeButton",
                onClick = { closeCommentsView() }
            )
        }

        else -> {
            // Inside a thread the back button also closes the comments view
            ActionIcon(
                icon = com.zoho.zadashboards.R.drawable.zd_nav_back_button,
                description = "This is Back Button",
                tag = "navigationBack",
                onClick = { closeCommentsView() }
            )
        }
    }

    // The collaborators icon is picked again on each recomposition from the current night mode, so
    // a theme change is reflected the next time this runs.
    val profileIcon = if (AppProperties.isNightMode()) R.drawable.collaborators_white else R.drawable.collaborators_black

    val defaultTabItem = ActionIcon(
        icon = profileIcon,
        tag = "collaboratorButton",
        onClick = { onCollaboratorsClick() }
    )

    // A single-entry list; renderTopBar may replace it with an empty list, so this is only the
    // default set of actions.
    val actionItems: List<TabEntry> = listOf(TabEntry(defaultTabItem))

    // The title depends on the parent comment's author (see CommentsViewState.getNavigationTitle),
    // so it changes when moving between the top-level list and a thread.
    val title = state.getNavigationTitle(context, parentCommentInfo)

    // The Scaffold supplies innerPadding sized to the top and bottom bars; the body applies it to
    // every branch so content is not drawn under either bar.
    Scaffold(
        topBar = {
            renderTopBar(
                title = title,
                leadingAction = leadingAction,
                parentCommentInfo = parentCommentInfo,
                errorType = errorType,
                actionItem = actionItems,
            )
        },
        bottomBar = { renderComposer(errorType, state, composerActions) }
    ) { innerPadding ->
        commentsContent(
            isNotificationThreadLoading,
            errorType,
            context,
            onErrorRetry,
            state,
            commentViewActions,
            parentCommentInfo,
            collaboratorList,
            onCommentAction,
            onCommentClick,
            shareList,
            innerPadding
        )
    }
}

@Composable
private fun renderTopBar(
    title: String,
    leadingAction: FolderEntry2,
    parentCommentInfo: CommentItemInfo?,
    errorType: ZDErrorType,
    actionItem: List<TabEntry>,
) {
    // The collaborators action is hidden inside a thread and while offline
    val finalActionItem: List<TabEntry> = when {
        // Either condition alone clears the actions, e.g. an online thread view still gets an
        // empty list.
        parentCommentInfo != null || errorType == ZDErrorType.NoNetworkConnection
        -> listOf()

        else -> actionItem
    }
    tabContent(
        text = title,
        textAlign = TextAlign.Start,
        item = leadingAction,
        entries = finalActionItem,
    )
}

@Composable
private fun renderComposer(
    errorType: ZDErrorType,
    state: CommentsViewState,
    composerActions: ComposerOutActions,
) {
    // When offline nothing is emitted, so the bottom bar takes no space and the body's inner
    // padding shrinks accordingly.
    if (errorType != ZDErrorType.NoNetworkConnection) {
        val composerModIfier = Modifier.fillMaxWidth().padding(horizontal = 36.dp)
        // The third argument is true only for the top-level list (isThreadView false) and false
        // inside a thread.
        ComposerView(
            composerModIfier,
            composerActions,
            !state.isThreadView,
            textStyleState = state.textStyleState
        )
    }
}

@Composable
private fun commentsContent(
    isNotificationThreadLoading: Boolean,
    errorType: ZDErrorType,
    context: Context,
    onErrorRetry: () -> Unit,
    state: CommentsViewState,
    commentViewActions: CommentViewActions,
    parentCommentInfo: CommentItemInfo?,
    collaboratorList: List<CollaboratorInfo>,
    onCommentAction: (CommentItemInfo, Offset, IntSize) -> Unit,
    onCommentClick: (CommentItemInfo) -> Unit,
    shareList: List<ZDCommentShareViewItem>,
    innerPadding: PaddingValues
) {
    // The notification-thread loading flag is checked first, so it hides even the offline error
    // until loading ends.
    when {
        isNotificationThreadLoading -> {
            CommentLoadingScreen()
        }

        else -> {
            val modifier = Modifier

            when {
                // The offline check comes before the empty check, so an offline screen with no
                // comments shows the error view and its retry action rather than the empty view.
                errorType == ZDErrorType.NoNetworkConnection -> {
                    CommonErrorView(
                        modifier.padding(innerPadding).background(ActionBarColor),
                        ErrorUtils.getErrorData(context, "NoNetworkConnection"),
                        onErrorRetry
                    )
                }

                ((!state.isThreadView &&
                        state.commentListItems.isEmpty()))
                -> {
                    // This branch requires a non-thread view; a thread whose list is empty still
                    // falls through to CommentsList.
                    CommonEmptyView(
                        modifier.padding(innerPadding),
                        ErrorUtils.getEmptyData(context, ViewType.CommentView)
                    )
                }

                else -> {
                    // onCommentClick is wrapped in a new lambda here rather than passed directly;
                    // the call it makes is the same.
                    CommentsList(
                        modifier.padding(innerPadding),
                        state,
                        commentViewActions,
                        parentCommentInfo,
                        collaboratorList,
                        onCommentAction,
                        { onCommentClick(it) },
                        shareList
                    )
                }
            }
        }
    }
}
