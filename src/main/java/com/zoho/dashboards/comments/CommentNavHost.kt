/*
 * Hosts the comments feature as a Compose navigation graph whose start route is THREAD_VIEW, the
 * top-level comment list. The routes cover reply threads, who-can-comment, liked-by lists,
 * attachment viewing and sending, and picking a view to share. Screens do not pass data to each
 * other through route arguments, apart from the liked-by comment id and the add-view type. Instead
 * they go through the shared CommentsViewPresenter: a caller writes fields such as
 * selectedAttachment, parentDiscussion or addViewListState, then navigates, and the target route
 * reads them. Back presses on several routes go through handleBackRoute, which tidies that
 * presenter state before popping.
 */
package com.zoho.dashboards.comments

import com.zoho.dashboards.components.ZDAppBarButtonData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.views.AddViewListEmptyScreen
import com.zoho.dashboards.comments.views.AddViewListScreen
import com.zoho.dashboards.comments.views.CollaboratorsList
import com.zoho.dashboards.comments.views.CommentsView
import com.zoho.dashboards.comments.views.SendAttachmentView
import com.zoho.dashboards.comments.views.commentitem.AttachmentState
import com.zoho.dashboards.comments.views.commentitem.AttachmentViewer
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.applyDeepLinkExtras
import com.zoho.dashboards.components.AnimatedFragmentContainer
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.dashboardView.view.DashboardPreviewActivity
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.shareview.views.ShareViewFragment
import com.zoho.dashboards.ui.theme.getSettingBackgroundColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zoho.zdcore.comment.datamodals.CommentAttachmentInfo as ConfigPayload
import com.zoho.zdcore.comment.CommentActions as CommentAction
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.comment.datamodals.CommentSharedViewInfo
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentStatus
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile as ResponseHandler
import com.zoho.zdcore.comment.CommentsRepo

//region Entry Point

@Composable
internal fun CommentNavHost(
    navController: NavHostController,
    viewModel: CommentsViewPresenter,
    activity: FragmentActivity,
    isFromDeepLink: Boolean
) {
    val context = LocalContext.current

    // Activity result launcher for "Add View" flow
    val addViewLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> handleAddViewResult(viewModel, navController, result) }
    )

    // Callbacks handed to CommentsView; each one either forwards to the presenter or stores
    // presenter state and then navigates.
    val commentActions: CommentViewActions = object : CommentViewActions {

        override fun openReportsView(viewId: String, viewType: String) {
            activity.apply {
                // Only the exact string "Dashboard" opens DashboardActivity; any other viewType
                // opens ReportViewActivity and is passed along as an extra. viewId must be
                // numeric, because toLong throws on anything else.
                val intent = if (viewType == "Dashboard") {
                    Intent(baseContext, DashboardActivity::class.java).apply {
                        putExtra("disableCommentIcon", true)
                        putExtra("dashboardId", viewId.toLong())
                    }
                } else {
                    Intent(baseContext, ReportViewActivity::class.java).apply {
                        putExtra("reportId", viewId.toLong())
                        putExtra("viewType", viewType)
                        putExtra("disableCommentIcon", true)
                    }
                }
                // The extras shared by both targets go on after the branch, so workspaceId and the
                // deep-link extras are added the same way for dashboards and reports.
                intent.apply {
                    putExtra("workspaceId", viewModel.commentViewMeta.workspaceId.toLong())
                    applyDeepLinkExtras(isFromDeepLink, viewModel.commentViewMeta.orgId)
                }
                startActivity(intent)
            }
        }

        override fun openAttachment(commentData: CommentData, attachmentState: AttachmentState) {
            // Nothing happens for a comment without attachmentInfo. When it is present, the
            // attachment and its state are stored before navigating, because the ATTACHMENT_VIEW
            // route reads viewAttachmentState when it composes.
            commentData.attachmentInfo?.let {
                viewModel.selectedAttachment = it
                viewModel.viewAttachmentState = attachmentState
                navController.navigate("ATTACHMENT_VIEW")
            }
        }

        override fun downloadFile(
            attachmentInfo: ConfigPayload,
            zdDownloadFile: ResponseHandler,
            uploadByZuid: Long
        ) {
            viewModel.loadAttachmentData(attachmentInfo, zdDownloadFile, uploadByZuid)
        }

        // Dislike and like differ only in the CommentAction value sent with the comment id.
        override fun performDislikeAction(commentData: CommentData) {
            viewModel.performCommentActions(
                commentData.id,
                CommentAction.UnLike
            )
        }

        override fun performlikeAction(commentData: CommentData) {
            viewModel.performCommentActions(
                commentData.id,
                CommentAction.Like
            )
        }

        override fun openLikedByScreen(commentId: String) {
            // The comment id becomes the path segment that the LIKED_SCREEN route reads back under
            // the argument name collaboratorsList.
            navController.navigate("LIKED_SCREEN/$commentId")
        }
    }

    // Shared content of the thread and reply screens
    val commentsView: @Composable (Boolean) -> Unit = { isThread ->
        CommentsView(
            if (isThread) viewModel.threadViewState else viewModel.commentsViewState,
            viewModel,
            commentActions,
            viewModel.errorType,
            viewModel.isLoading,
            viewModel.parentDiscussion,
            { openWhoCanComment(navController) },
            viewModel.collaborators,
            { discussion, offset, size ->
                if (discussion.state != CommentStatus.InProgress) {
                    // Comments still being sent (InProgress) ignore this callback. Otherwise the
                    // item's on-screen offset and size, and whether the user sent it, are recorded
                    // before it becomes selectedComment.
                    viewModel.moreOptionState.setCommentOffsetAndSize(offset, size, discussion.isSentByYou)
                    viewModel.selectedComment = discussion
                }
            },
            { discussion -> openReplyThread(navController, viewModel, discussion) },
            { activity.onBackPressedDispatcher.onBackPressed() },
            viewModel.zdCommentShareViewItems,
            { retryInitialLoad(viewModel) }
        )
    }

    AnimatedFragmentContainer {
        NavHost(
            navController = navController,
            startDestination = "THREAD_VIEW",
            modifier = Modifier.background(color = getSettingBackgroundColor())
        ) {
            // Route bodies are built in a separate extension so this composable keeps only the
            // shared launcher, actions and content lambda.
            buildCommentRoutes(
                viewModel = viewModel,
                context = context,
                navController = navController,
                fragmentActivity = activity,
                commentsView = commentsView,
                isFromDeepLink = isFromDeepLink,
                addViewLauncher = addViewLauncher
            )
        }
    }
}

//endregion

//region Navigation Graph

private fun NavGraphBuilder.buildCommentRoutes(
    viewModel: CommentsViewPresenter,
    context: Context,
    navController: NavHostController,
    fragmentActivity: FragmentActivity,
    commentsView: @Composable (Boolean) -> Unit,
    isFromDeepLink: Boolean,
    addViewLauncher: ActivityResultLauncher<Intent>
) {
    // Who Can Comment
    composable(route = "WHO_CAN_COMMENT") {
        whoCanCommentContent(viewModel, context, navController, fragmentActivity)
    }

    // Thread View
    composable(route = "THREAD_VIEW") {
        // The flag selects the state object: false (this list) uses commentsViewState, while true
        // (REPLY_THREAD) uses threadViewState.
        commentsView(false)
    }

    // Reply Thread
    composable(route = "REPLY_THREAD") {
        // Registering the back handler here sends a back press on this route to handleBackRoute,
        // which copies the reply count to the parent and resets thread state before popping.
        CommentViewBackHandler(
            navController = navController,
            viewModel = viewModel,
            activity = fragmentActivity
        )
        commentsView(true)
    }

    // Liked By Screen
    composable(route = "LIKED_SCREEN/{collaboratorsList}") {
        it.likedByContent(context, fragmentActivity)
    }

    // Attachment Viewer
    composable(route = "ATTACHMENT_VIEW") {
        // When no attachment state was stored before navigating, a fresh AttachmentState with a
        // null second argument is shown instead.
        AttachmentViewer(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.viewAttachmentState
                ?: AttachmentState(context, null)
        )
    }

    // Share View
    composable(route = "SHARE_VIEW") {
        // Calling this during composition adds the share fragment and immediately pops this route.
        showShareFragment(navController, viewModel, fragmentActivity)
    }

    // Send Attachment View
    composable(route = "SEND_ATTACHMENT_VIEW") {
        CommentViewBackHandler(
            navController = navController,
            viewModel = viewModel,
            activity = fragmentActivity
        )
        // The preview flag is set again every time this route composes, before SendAttachmentView
        // reads the state.
        viewModel.sendAttachmentViewState.shouldShowAttachmentPreview = true
        SendAttachmentView(
            state = viewModel.sendAttachmentViewState,
            onBack = { fragmentActivity.onBackPressedDispatcher.onBackPressed() },
            outActions = viewModel
        )
    }

    // Add View List Screen
    composable(route = "${CommentRoutes.ADD_VIEW_LIST}/{viewType}") {
        it.addViewListContent(
            navController = navController,
            viewModel = viewModel,
            fragmentActivity = fragmentActivity,
            isFromDeepLink = isFromDeepLink,
            addViewLauncher = addViewLauncher
        )
    }
}

//endregion

//region Screen Content Composables
//region Add View Logic Functions
private fun handleAddViewResult(
    viewModel: CommentsViewPresenter,
    navController: NavHostController,
    result: ActivityResult
) {
    val data: Intent? = result.data
    // Only RESULT_OK sends anything; a cancelled pick leaves the add-view list on screen. A
    // missing extra becomes an empty string, and the viewId extra fills the first
    // CommentSharedViewInfo field.
    if (result.resultCode == Activity.RESULT_OK) {
        var viewName = ""
        var viewType = ""
        data?.getStringExtra("viewId")?.let { viewName = it }
        data?.getStringExtra("viewType")?.let { viewType = it }
        viewModel.sendMessage(CommentSharedViewInfo(viewName, viewType))
        // Pops the add-view list route the user picked from, returning to the thread that sends
        // the shared view.
        navController.popBackStack()
    }
}
//endregion
@Composable
private fun whoCanCommentContent(
    viewModel: CommentsViewPresenter,
    context: Context,
    navController: NavHostController,
    fragmentActivity: FragmentActivity
) {
    // The presenter's collaborators are copied into a new mutable list for CollaboratorsList.
    val collaborators = viewModel.collaborators.toMutableList()
    CollaboratorsList(
        list = collaborators,
        title = context.getString(R.string.zd_comment_who_can_comment_title),
        actionItem = if(viewModel.hasSharePermission) listOf(
            ZDAppBarButtonData(
                ZDAppBarButtonData.Type.Image,
                    icon = if (AppProperties.isNightMode()) R.drawable.add_participant_white else R.drawable.add_participant_black,
                    description = "addParticipant",
                    onClick = { navController.navigate("SHARE_VIEW") }
            )
        ) else emptyList(),
        actionClosePosting = {
            fragmentActivity.onBackPressedDispatcher.onBackPressed()
        },
    )
}
/**
 * Shows who liked a comment: the comment id from the route is looked up in CommentsRepo and its
 * likes are listed. If the argument is missing or the lookup gives null, the function returns and
 * the route composes nothing.
 */
@Composable
private fun NavBackStackEntry.likedByContent(
    context: Context,
    fragmentActivity: FragmentActivity
) {
    val collaborators =
        arguments?.getString("collaboratorsList")?.let { CommentsRepo.getCommentData(it) } ?: return
    CollaboratorsList(
        list = collaborators.likes,
        title = context.getString(R.string.zd_comment_liked_by_view_title),
        actionClosePosting = {
            fragmentActivity.onBackPressedDispatcher.onBackPressed()
        }
    )
}
/**
 * Adds ShareViewFragment over R.id.commentLayout, passing the view's ids and name and marking it
 * as opened from comments. The transaction joins the fragment back stack, so a back press removes
 * the fragment. It then pops SHARE_VIEW so the navigation stack returns to the previous route
 * underneath.
 */
private fun showShareFragment(
    navController: NavHostController,
    viewModel: CommentsViewPresenter,
    fragmentActivity: FragmentActivity
) {
    val bundle = Bundle().apply {
        putString("dashboardId", viewModel.commentViewMeta.viewId)
        putString("workspaceId", viewModel.commentViewMeta.workspaceId)
        putString("orgId", viewModel.commentViewMeta.orgId)
        putString("viewName", viewModel.commentViewMeta.name)
        putBoolean("isFromComments", true)
    }
    val fragment = ShareViewFragment().apply { arguments = bundle }
    val fragManager = fragmentActivity.supportFragmentManager
    // The tag check keeps recomposition from adding a second fragment; the SHARE_VIEW route is
    // popped only when this call adds the fragment.
    if (fragManager.findFragmentByTag("ShareFragment") == null) {
        val fragTransaction = fragManager.beginTransaction()
        fragTransaction.add(R.id.commentLayout, fragment, "ShareFragment")
        fragTransaction.addToBackStack(null)
        fragTransaction.commit()
        navController.popBackStack()
    }
}
/**
 * Lists views of the requested type that can be shared into a comment. Picking one launches a
 * preview activity whose result handleAddViewResult handles.
 */
@Composable
private fun NavBackStackEntry.addViewListContent(
    navController: NavHostController,
    viewModel: CommentsViewPresenter,
    fragmentActivity: FragmentActivity,
    isFromDeepLink: Boolean,
    addViewLauncher: ActivityResultLauncher<Intent>
) {
    CommentViewBackHandler(
        navController = navController,
        viewModel = viewModel,
        activity = fragmentActivity
    )
    // A missing viewType argument becomes an empty string.
    val type = arguments?.getString("viewType") ?: ""
    // The list state is rebuilt from the route's type and the presenter's current share items each
    // time this runs, and is stored on the presenter so handleBackRoute can check its search mode.
    viewModel.addViewListState = AddViewListState(type, viewModel.zdCommentShareViewItems)
    val addViewListState = viewModel.addViewListState ?: return
    // An empty list shows only the empty screen, built from the state's title, icon and message
    // resources.
    if (addViewListState.viewList.isEmpty()) {
        AddViewListEmptyScreen(
            titleRes = addViewListState.title,
            iconRes = addViewListState.emptyIcon,
            messageRes = addViewListState.listEmptyMessage,
            onBackClick = { fragmentActivity.onBackPressedDispatcher.onBackPressed() }
        )
    } else {
        AddViewListScreen(
            onViewSelect = { viewId, viewType ->
                addViewListState.setViewSearchActive(false)
                val intent: Intent
                if (viewType == "Dashboard") {
                    intent = Intent(fragmentActivity, DashboardPreviewActivity::class.java)
                    intent.putExtra("dashboardId", viewId.toLong())
                } else {
                    intent = Intent(fragmentActivity, ReportViewActivity::class.java)
                    intent.putExtra("isFromComments", true)
                    intent.putExtra("reportId", viewId.toLong())
                }
                intent.putExtra("workspaceId", viewModel.commentViewMeta.workspaceId.toLong())
                intent.applyDeepLinkExtras(isFromDeepLink, viewModel.commentViewMeta.orgId)
                addViewLauncher.launch(intent)
            },
            onBackClick = { fragmentActivity.onBackPressedDispatcher.onBackPressed() },
            state = addViewListState
        )
    }
}
//endregion

//region Top-Level Action Functions

private fun openReplyThread(
    navController: NavHostController,
    viewModel: CommentsViewPresenter,
    discussion: CommentItemInfo
) {
    // The thread state is filled in the same call as navigate, before the new route composes and
    // reads parentDiscussion and threadViewState.
    navController.navigate("REPLY_THREAD")
    // Opening a thread counts its replies as read, so the unread count on the discussion object is
    // reset to zero.
    discussion.unreadMessagesCount = 0
    viewModel.parentDiscussion = discussion
    viewModel.isThreadMode = true
    // Loads the replies for this discussion's commentId into the thread state that REPLY_THREAD
    // shows.
    viewModel.threadViewState.updateState(viewModel.getCommentViewInfo(discussion.commentId))
}

private fun openWhoCanComment(navController: NavHostController) {
    navController.navigate("WHO_CAN_COMMENT")
}

private fun retryInitialLoad(viewModel: CommentsViewPresenter) {
    viewModel.loadInitialData()
}
//endregion
//region Back Handler

@Composable
internal fun CommentViewBackHandler(
    navController: NavHostController,
    viewModel: CommentsViewPresenter,
    activity: FragmentActivity
) {
    // Focus manager and scope come from this composition; handleBackRoute needs both for the
    // THREAD_VIEW case.
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    BackHandler(
        onBack = { handleBackRoute(navController, scope, viewModel, focusManager, activity) }
    )
}

private fun handleBackRoute(
    navController: NavHostController,
    scope: CoroutineScope,
    viewModel: CommentsViewPresenter,
    focusManager: FocusManager,
    fragmentActivity: FragmentActivity
) {
    // Cases match the current route template exactly. The ADD_VIEW_LIST case matches only while
    // CommentRoutes.ADD_VIEW_LIST equals that literal text.
    when (navController.currentDestination?.route) {
        "SEND_ATTACHMENT_VIEW" -> {
            // Pending attachment data is cleared before leaving, so the next visit starts empty.
            viewModel.sendAttachmentViewState.clear()
            navController.popBackStack()
        }

        "ADD_VIEW_LIST/{viewType}" -> {
            // Back works in two steps here: the first press closes an active search, and a later
            // press pops the list.
            if (viewModel.addViewListState?.isViewSearchActive() == true) {
                viewModel.addViewListState?.setViewSearchActive(false)
            } else {
                navController.popBackStack()
            }
        }

        "THREAD_VIEW" -> {
            // The top list leaves by popping the hosting fragment, not the nav graph. Focus is
            // cleared first, and the pop waits 100 ms after that.
            scope.launch {
                focusManager.clearFocus()
                delay(100L)
                fragmentActivity.supportFragmentManager.popBackStack()
            }
        }

        "REPLY_THREAD" -> {
            // Order matters: the thread's reply count is copied onto the parent in
            // commentsViewState while parentDiscussion is still set, and only then are the parent
            // and thread state cleared.
            viewModel.clearThreadQueue()
            viewModel.commentsViewState.updateRepliesCount(
                viewModel.parentDiscussion,
                viewModel.threadViewState.getThreadRepliesCount()
            )
            viewModel.parentDiscussion = null
            viewModel.threadViewState.resetStates()
            viewModel.isThreadMode = false
            navController.popBackStack()
        }

        else -> navController.popBackStack()
    }
}
//endregion
