/*
 * Shows a comment discussion for one view inside a ComposeView and wires the user's actions to a
 * CommentsViewPresenter. The fragment builds a CommentViewMeta from its arguments and gets the
 * presenter through CommentsViewFactory, so the presenter survives configuration changes. It seeds
 * the presenter once, then hands it to the composables. Those composables react to presenter flags
 * (errorMessage, alertViewData, selectedComment, showAddAttachment, showAddViews) by showing
 * popups, and they route option clicks either inline or to onCommentMoreOptionSelected. Files from
 * the picker or an activity result become attachments through CommentUtils and lead to the
 * SEND_ATTACHMENT_VIEW route.
 */
package com.zoho.dashboards.comments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.applyDeepLinkExtras
import com.zoho.dashboards.components.ZDConfirmationAlert
import com.zoho.dashboards.components.ZDPopupError
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.shareview.AlertViewData
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.comment.CommentActions as CommentAction
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentStatus
import com.zoho.zdcore.comment.datamodals.CommentViewMeta

/**
 * Because the presenter is scoped to this fragment through ViewModelProvider, state set on it
 * outlives recreation of the fragment's view.
 */
class CommentsViewFragment:Fragment() {

    companion object{
        const val Fragment_TAG = "CommentsFragment"
    }

    /**
     * Reads the arguments, gets or creates the presenter, seeds it on first use and returns a
     * ComposeView that renders the whole comments UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments become empty strings, so CommentViewMeta never receives null ids.
        val workspaceId = arguments?.getString("workspaceId").orEmpty()
        val viewId = arguments?.getString("viewId").orEmpty()
        val orgId = arguments?.getString("orgId").orEmpty()
        val viewName = arguments?.getString("name").orEmpty()
        val discussionId = arguments?.getString("discussionId").orEmpty()

        val viewInfo = CommentViewMeta(
            viewId = viewId,
            workspaceId = workspaceId,
            orgId = orgId,
            name = viewName,
            discussionId = discussionId,
        )

        val factory = CommentsViewFactory(commentViewMeta = viewInfo)
        // ViewModelProvider returns the presenter already stored for this fragment if there is
        // one, so the factory and its meta only take effect the first time.
        val viewModel = ViewModelProvider(this, factory)[CommentsViewPresenter::class]
        // Both a missing key and a null arguments bundle give false.
        val isFromDispatcher = arguments?.getBoolean("isFromDeeplink", false) ?: false

        // Seed each presenter instance only once. After a configuration change the retained
        // presenter already holds this state, and reloading would overwrite it.
        if (!viewModel.initialLoadStarted) {
            viewModel.initialLoadStarted = true
            viewModel.hasSharePermission =
                arguments?.getBoolean("sharePermission") ?: false
            // Unlike the ids above, the notification ids stay null when absent instead of becoming
            // empty strings.
            viewModel.commentsViewState.notificationParentCommentId =
                arguments?.getString("parentCommentId")
            viewModel.commentsViewState.notificationCommentId =
                arguments?.getString("commentId")
            viewModel.loadInitialData()
        }

        return ComposeView(requireContext(), null, 0).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view lifetime rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderCommentsContent(viewModel, this@CommentsViewFragment, this, isFromDispatcher)
            }
        }
    }

    /**
     * Requires the fragment to be attached to a DashboardActivity, because the cast throws
     * otherwise. The dashboard and workspace ids come from that activity's presenter, and the
     * screenshot result goes to whatever callback the passed launcher was registered with.
     */
    private fun openScreenshotView(screenshotResult: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val viewActivity = activity as DashboardActivity
        val screenshotIntent = Intent(context, DashboardActivity::class.java).apply {
            putExtra("dashboardId", viewActivity.presenter.dashboardID)
            putExtra("workspaceId", viewActivity.presenter.workspaceID)
            putExtra("screenshotFeature", true)
            putExtra("userInteraction", false)
        }
        // Forwards the same deep-link flag and orgId so the launched activity gets matching
        // deep-link extras.
        val isFromDispatcher = arguments?.getBoolean("isFromDeeplink", false) ?: false
        val orgId = arguments?.getString("orgId")
        screenshotIntent.applyDeepLinkExtras(isFromDispatcher, orgId)
        screenshotResult.launch(screenshotIntent)
    }

}

/**
 * Registers both activity-result launchers and a remembered option callback, then draws the screen
 * inside the app theme.
 */
@Composable
private fun renderCommentsContent(
    viewModel: CommentsViewPresenter,
    fragment: CommentsViewFragment,
    composeView: ComposeView,
    isFromDispatcher: Boolean
) {
    val navController = rememberNavController()
    // Keyed remember keeps the same lambda across recompositions until the presenter, nav
    // controller or fragment changes.
    val onMoreOptionClick = remember(viewModel, navController, fragment) {
        { option: ZDGlobalMoreViewOption ->
            onCommentMoreOptionSelected(viewModel, navController, fragment, option)
        }
    }
    val clipboardManager = LocalClipboardManager.current
    val documentAttachment: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAttachmentResult(composeView, navController, viewModel, result)
        }
    // GetMultipleContents takes a MIME type string and returns a list, which is empty when the
    // user picks nothing.
    val filePicker: ManagedActivityResultLauncher<String, List<Uri>> =
        rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            onAttachmentsPicked(composeView, viewModel, navController, uris)
        }
    // When the fragment is detached, this pass renders nothing. The launchers above are still
    // registered, so remembered calls keep the same order.
    val activity = fragment.activity ?: return
    DashboardsTheme {
        renderCommentsScreen(
            navController = navController,
            viewModel = viewModel,
            activity = activity,
            isFromDispatcher = isFromDispatcher,
            filePicker = filePicker,
            onMoreOptionClick = onMoreOptionClick,
            clipboardManager = clipboardManager
        )
    }
}

/**
 * Purely state-driven: every recomposition re-reads the presenter flags and shows the matching
 * alert or popup.
 */
@Composable
private fun renderCommentsScreen(
    navController: NavHostController,
    viewModel: CommentsViewPresenter,
    activity: FragmentActivity,
    isFromDispatcher: Boolean,
    filePicker: ManagedActivityResultLauncher<String, List<Uri>>,
    onMoreOptionClick: (ZDGlobalMoreViewOption) -> Unit,
    clipboardManager: ClipboardManager
) {
    CommentNavHost(navController, viewModel, activity, isFromDispatcher)

    // An empty string means no error. Dismissing the popup resets the message to empty.
    if (viewModel.errorMessage.isNotEmpty()) {
        ZDPopupError(
            viewModel.errorMessage,
            function = remember(viewModel) { { clearErrorMessage(viewModel) } }
        )
    }

    viewModel.alertViewData?.let { data ->
        ZDConfirmationAlert(data)
    }

    // While a comment is selected, each recomposition asks for that comment's options.
    // onCommentMoreOptionSelected sets selectedComment back to null.
    viewModel.selectedComment?.let { comment ->
        viewModel.moreOptionState.showCommentViewMoreOption(viewModel.getMoreOptions(comment))
    }

    // If an attachment is already being composed, the picker reopens for the same kind and the
    // flag is reset. Otherwise the user chooses a kind from attachmentOptions, and the flag stays
    // set.
    if (viewModel.showAddAttachment) {
        if (viewModel.sendAttachmentViewState.currentAttachmentInfo != null) {
            // A missing isImage value falls back to false, which opens the PDF picker.
            val isImage = viewModel.sendAttachmentViewState.currentAttachmentInfo?.isImage ?: false
            if (isImage) {
                filePicker.launch("image/*")
            } else {
                filePicker.launch("application/pdf")
            }
            viewModel.showAddAttachment = false
        } else {
            viewModel.moreOptionState.showCommentViewMoreOption(viewModel.attachmentOptions)
        }
    }

    if (viewModel.showAddViews) {
        viewModel.moreOptionState.showCommentViewMoreOption(
            listOf(ZDGlobalMoreViewOption.CommentAddDashBoard, ZDGlobalMoreViewOption.CommentAddReport)
        )
    }

    ZDGlobalPopUpContainer(
        viewModel.moreOptionState,
        object : ZDGlobalMoreViewActions {
            override fun onClick(
                listDataModal: ListDataModal,
                option: ZDGlobalMoreViewOption,
                context: Context?
            ): Boolean {
                // Copy and the two file pickers need the clipboard and launcher available here, so
                // they are handled inline; every other option goes to onMoreOptionClick.
                when (option) {
                    ZDGlobalMoreViewOption.CommentCopy -> {
                        viewModel.selectedComment?.let {
                            // FROM_HTML_MODE_COMPACT renders the HTML comment body to text, so the
                            // clipboard receives the content without markup.
                            val text = Html.fromHtml(it.commentData?.content, Html.FROM_HTML_MODE_COMPACT).toString()
                            clipboardManager.setText(AnnotatedString(text))
                        }
                    }
                    ZDGlobalMoreViewOption.CommentAddDocument -> {
                        filePicker.launch("application/pdf")
                    }
                    ZDGlobalMoreViewOption.CommentAddImage -> {
                        filePicker.launch("image/*")
                    }
                    else -> {
                        onMoreOptionClick(option)
                    }
                }
                // The popup is hidden after any option, handled or not.
                viewModel.moreOptionState.hide()
                return true
            }
        }
    )
}

private fun clearErrorMessage(viewModel: CommentsViewPresenter) {
    viewModel.errorMessage = ""
}

/**
 * Mutates the presenter and navigates by route string for the chosen option. For every option,
 * including unmatched ones, it then clears showAddViews and selectedComment.
 */
private fun onCommentMoreOptionSelected(
    viewModel: CommentsViewPresenter,
    navController: NavHostController,
    fragment: CommentsViewFragment,
    option: ZDGlobalMoreViewOption
) {
    when (option) {
        ZDGlobalMoreViewOption.CommentReply -> {
            // Reply switches to thread mode and makes the selected comment the parent. It loads
            // the thread state from that comment's view info before navigating.
            viewModel.isThreadMode = true
            viewModel.parentDiscussion = viewModel.selectedComment
            viewModel.threadViewState.updateState(viewModel.getCommentViewInfo(viewModel.parentDiscussion?.commentId))
            navController.navigate("REPLY_THREAD")
        }
        // Resend posts at top level but replies inside a thread, so the action follows
        // isThreadMode.
        ZDGlobalMoreViewOption.CommentResend -> viewModel.performCommentPending(action = if (viewModel.isThreadMode) CommentAction.Reply else CommentAction.Post
        )
        // With no selection, the id passed is an empty string.
        ZDGlobalMoreViewOption.CommentLike -> viewModel.performCommentActions(viewModel.selectedComment?.commentId.orEmpty(), CommentAction.Like)
        ZDGlobalMoreViewOption.CommentDelete -> {
            // Captured now because selectedComment is set to null at the end of this method,
            // before the user confirms.
            val comment = viewModel.selectedComment
            viewModel.alertViewData = AlertViewData(
                message = fragment.getString(R.string.zd_comment_delete_comment_confirmation_message),
                confirmText = fragment.getString(R.string.zd_comment_delete),
                dismissText = fragment.getString(R.string.zd_comment_Cancel),
                onConfirmClick = { onDeleteConfirmed(comment, viewModel) },
                onDismissClick = { onDeleteDismissed(viewModel) }
            )
        }
        ZDGlobalMoreViewOption.CommentAddDashBoard -> {
            navController.navigate("ADD_VIEW_LIST/Dashboard")
        }
        ZDGlobalMoreViewOption.CommentAddReport -> {
            navController.navigate("ADD_VIEW_LIST/Report")
        }
        else -> {}
    }
    viewModel.showAddViews = false
    viewModel.selectedComment = null
}

/**
 * A comment whose send state is Failed goes to performCommentPending as the item itself. Any other
 * comment is deleted by id. The alert is cleared in both cases.
 */
private fun onDeleteConfirmed(comment: CommentItemInfo?, viewModel: CommentsViewPresenter) {
    if (comment?.state == CommentStatus.Failed) {viewModel.performCommentPending(comment, CommentAction.Delete)
    } else {
        viewModel.performCommentActions(comment?.commentId.orEmpty(), CommentAction.Delete)
    }
    viewModel.alertViewData = null
}

private fun onDeleteDismissed(viewModel: CommentsViewPresenter) {
    viewModel.alertViewData = null
}

/**
 * Does nothing for an empty list. For example, three picked URIs where one cannot be resolved by
 * getAttachmentFile add two attachments.
 */
private fun onAttachmentsPicked(
    composeView: ComposeView,
    viewModel: CommentsViewPresenter,
    navController: NavHostController,
    uris: List<Uri>
) {
    if (uris.isNotEmpty()) {
        val attachments = uris.mapNotNull { uri ->
            CommentUtils.getAttachmentFile(composeView.context, composeView.context.contentResolver, uri)
        }
        viewModel.sendAttachmentViewState.addAttachments(attachments)
        // The error is set, but navigation still happens, so the send screen opens with the limit
        // message shown over it.
        if (viewModel.sendAttachmentViewState.isSizeExceeded) {
            viewModel.errorMessage =
                composeView.context.getString(R.string.zd_comment_attachment_limit_error_message)
        }
        // Open the send-attachment screen unless it is already showing
        val route = navController.currentDestination?.route.orEmpty()
        // Skipping the navigate when already on this route avoids pushing a second copy of the
        // destination.
        if (route != "SEND_ATTACHMENT_VIEW") {
            navController.navigate("SEND_ATTACHMENT_VIEW")
        }
    }
}

/**
 * Proceeds only on RESULT_OK with a non-null "contentUri" extra. It then navigates
 * unconditionally, unlike onAttachmentsPicked, which checks the current route first.
 */
private fun handleAttachmentResult(
    composeView: ComposeView,
    navController: NavHostController,
    viewModel: CommentsViewPresenter,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val uri = result.data?.getParcelableExtra<Uri>("contentUri")
        if (uri != null) {
            // Expose the returned file through the app's FileProvider
            val uriInfile = FileProvider.getUriForFile(
                composeView.context, "${AppDelegate.buildConfig.applicationId}.provider", uri.toFile()
            )
            CommentUtils.getAttachmentFile(
                composeView.context, composeView.context.contentResolver, uriInfile
            )?.let {
                viewModel.sendAttachmentViewState.addAttachments(listOf(it), false)
            }
            navController.navigate("SEND_ATTACHMENT_VIEW")
        }
    }
}
