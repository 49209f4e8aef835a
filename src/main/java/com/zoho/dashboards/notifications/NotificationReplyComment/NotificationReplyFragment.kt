/*
 * Fills the fragment-scoped ReplyCommentViewModel's notification model from the fragment
 * arguments, then shows a full-screen Compose surface that holds the ReplyComment editor. The
 * surface and editor read the same vm.notificationModal and vm.replyComment. Tapping the surface
 * pops the activity's back stack. A send calls vm.sendMessage, and its completion callback clears
 * focus, waits briefly and then goes back, which closes the fragment.
 */
package com.zoho.dashboards.notifications.NotificationReplyComment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.commentNotificationBackground
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.zdcore.notification.CommentDetails
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationReplyFragment : Fragment() {
    companion object {
        const val Fragment_TAG = "ReplyFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it outlives view recreation. Its model
        // fields are overwritten from the arguments on every onCreateView.
        val vm = ViewModelProvider(this)[ReplyCommentViewModel::class.java]

        val notificationModel = vm.notificationModal
        // When the arguments bundle is missing, each field falls back to a default: empty strings,
        // false, 0 for zuId and -1 for discussionId.
        notificationModel.fromDisplayName = arguments?.getString("name", "") ?: ""
        notificationModel.viewTitle = arguments?.getString("viewName", "") ?: ""
        notificationModel.hasContactImage = arguments?.getBoolean("contactImage", false) ?: false
        notificationModel.fromZuId = arguments?.getLong("zuId", 0L) ?: 0
        notificationModel.objId = arguments?.getString("viewId", "") ?: ""
        notificationModel.dbId = arguments?.getString("workspaceId", "") ?: ""
        // A fresh CommentDetails is assigned first so the safe casts below have an object to write
        // the discussion id, comment text and comment id into.
        notificationModel.metaData = CommentDetails()
        (notificationModel.metaData as? CommentDetails)?.discussionId =
            arguments?.getLong("discussionId", -1) ?: -1
        (notificationModel.metaData as? CommentDetails)?.comment =
            arguments?.getString("commentMsg", "") ?: ""
        (notificationModel.metaData as? CommentDetails)?.commentId =
            arguments?.getString("commentId", "") ?: ""

        val composeView = ComposeView(requireContext())
        composeView.apply {
            this.setContent {
                DashboardsTheme {
                    val coroutineScope = rememberCoroutineScope()
                    val focusManager = LocalFocusManager.current
                    // The clickable modifier sits on the whole surface, so a tap anywhere on it
                    // dismisses the fragment through popBackStack.
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .zdClickable(onClick = {
                                activity?.supportFragmentManager?.popBackStack()
                            }),
                        color = commentNotificationBackground,
                        contentColor = textColor
                    ) {
                        ReplyComment(
                            notificationModal = vm.notificationModal,
                            replyComment = vm.replyComment
                        ) {
                            // The trailing lambda is sendMessage's completion callback, and the
                            // view's context is passed along for the send.
                            vm.sendMessage(composeView.context) {
                                // The scope comes from rememberCoroutineScope, so the delayed back
                                // press is cancelled if this content leaves composition before the
                                // 100 ms pass.
                                coroutineScope.launch {
                                    focusManager.clearFocus()
                                    delay(100)
                                    activity?.onBackPressed()
                                }
                            }
                        }
                    }
                }
            }
        }
        return composeView
    }

}
