/*
 * Shows notifications in a RecyclerView through a ListAdapter that diffs items by uniqueID.
 * Comment notifications are drawn with Compose inside a ComposeView; every other type goes through
 * NotificationViewHolder with click, long-click and mark-visited listeners. Both paths share the
 * adapter's isEditMode flag and its set of selected uniqueIDs. A long press on any row turns on
 * edit mode and calls actions.toggleEditMode(true). After that, a tap toggles the row's selection
 * instead of marking it visited and opening it. The view-type constants link getItemViewType to
 * the layout chosen in onCreateViewHolder.
 */
package com.zoho.dashboards.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.zoho.dashboards.notifications.view.CommentNotification
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.CommentsViewFragment
import com.zoho.dashboards.notifications.view.NotificationListActions
import com.zoho.dashboards.notifications.view.NotificationViewHolder
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationType

/**
 * View-type codes returned by getItemViewType and matched in onCreateViewHolder; ALL is the
 * fallback for a null item or a type not listed there.
 */
val ALL = 1
val WARNING = 2
val ALERT = 3
val COMMENT = 4
val GENERIC = 5
val DATASYNC = 6

class NotificationListViewAdapter(
    val actions: NotificationListActions?,
    private val diffUtil: NotificationsDiffCallback = NotificationsDiffCallback()
) : androidx.recyclerview.widget.ListAdapter<NotificationModal, NotificationViewHolder>(diffUtil) {

    /**
     * Read by both the view-based listeners and the Compose rows; within this class it is only
     * ever set to true.
     */
    var isEditMode = false
    var recylerView: RecyclerView? = null;
    /**
     * Holds notification uniqueIDs, not adapter positions, so a selection stays with its
     * notification when the list is re-diffed or reordered.
     */
    var selectionList: MutableSet<Int> = mutableSetOf()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recylerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = getItem(position)

        // Comment rows are fully handled by Compose and return early, so setupView,
        // updateSelectionState and setListeners never run for them.
        if (notification.type == NotificationType.Comments) {
            val view = holder.itemView.findViewById<ComposeView>(R.id.comment_layout)
            view?.getChildAt(0)?.requestLayout()
            view.setContent {
                val activity = LocalContext.current as AppCompatActivity;
                // Keyed on uniqueID so that, when this holder is rebound to another notification,
                // the state is rebuilt from the new item instead of keeping the old row's values;
                // selection is seeded from the adapter's shared set.
                val selectionList = remember(notification.uniqueID) { mutableStateOf(this.selectionList.contains(notification.uniqueID)) }
                val isVisitedState = remember(notification.uniqueID) { mutableStateOf(notification.isVisited) }
                DashboardsTheme {
                    OnBindViewHolderContent(this@NotificationListViewAdapter, notification, isVisitedState, selectionList)
                }
            }
            return
        }

        holder.setupView(notification)
        holder.updateSelectionState(isEditMode,selectionList.contains(notification.uniqueID))

        // Returns isEditMode, which is true by the time it returns, so the long press is always
        // consumed. Outside edit mode it adds the id, enters edit mode and notifies actions;
        // inside edit mode it flips the row's selection and redraws the tick.
        val onLongClickListener = View.OnLongClickListener {
            manageSelectionList(notification.uniqueID)

            if (!isEditMode) {
                isEditMode = true
                actions?.toggleEditMode(true)
                selectionList.add(notification.uniqueID)
            } else {
                holder.updateSelectionState(isEditMode,selectionList.contains(notification.uniqueID))
            }
            isEditMode
        }

        // Separate mark-visited control: marks the row visited, then opens it with the extra flag
        // set to true.
        val onMarkVisitClickListener = View.OnClickListener {
            markAsVisit(notification, holder.bindingAdapterPosition)
            actions?.openNotifications(notification, true)
        }

        val onClickListener = View.OnClickListener {
            // In edit mode a tap only toggles selection and redraws this holder, without opening
            // anything.
            if (isEditMode) {
                manageSelectionList(notification.uniqueID)
                holder.updateSelectionState(isEditMode,selectionList.contains(notification.uniqueID))
                return@OnClickListener
            }

            // Marked visited before opening so the row is rebound and shown as visited.
            markAsVisit(notification, holder.bindingAdapterPosition)
            actions?.openNotifications(notification)
        }

        holder.setListeners(onClickListener,onMarkVisitClickListener,onLongClickListener,notification)

    }

    /**
     * Toggles membership, e.g. id 7 absent gets added, and a second call removes it again.
     */
    fun manageSelectionList(notificationid: Int) {
        if (selectionList.contains(notificationid)) {
            selectionList.remove(notificationid)
        } else {
            selectionList.add(notificationid)
        }
    }

    /**
     * No-op for rows already visited, so repeated taps do not call the API again. The local flag
     * is set right away without waiting for the empty completion callback, and notifyItemChanged
     * rebinds that position to show it.
     */
    private fun markAsVisit(notification: NotificationModal, position: Int) {
        if (!notification.isVisited) {
            NotificationApi.markAsVisited(notification, onComplete = {
            })

            notification.isVisited = true
            notifyItemChanged(position)
        }
    }


    /**
     * Maps the notification type to a view-type code; Warning, GENERIC and DataSync still get
     * distinct codes even though they share a layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position);
        val type = item?.type;

        when (type) {
            NotificationType.GENERIC -> return GENERIC
            NotificationType.Alert -> return ALERT
            NotificationType.Warning -> return WARNING
            NotificationType.Comments -> return  COMMENT
            NotificationType.DataSync -> return DATASYNC
            else -> return ALL
        }
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position);
        // Uses the notification's uniqueID as the id, falling back to the default id when the item
        // is null.
        return item?.uniqueID?.toLong() ?: return super.getItemId(position);
    }

    override fun onViewRecycled(holder: NotificationViewHolder) {
        // Clears alert state on the holder before it is reused for another row.
        holder.resetAlert()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val mainLayout: Int;
        val layoutInflater = LayoutInflater.from(parent.context)
        var view: View;

        // WARNING, GENERIC and DATASYNC share the warning layout; the comment layout provides the
        // comment_layout ComposeView that onBindViewHolder looks up.
        mainLayout = when (viewType) {
            WARNING,GENERIC,DATASYNC -> R.layout.notifications_list_item_warning;
            ALERT -> R.layout.notification_list_item_alert;
            COMMENT -> R.layout.notification_comment_layout;
            else -> R.layout.notifications_list_item;
        }

        view = layoutInflater.inflate(mainLayout, parent, false)

        return NotificationViewHolder(view)
    }



    // Function for open comment fragment
    private fun openCommentFragment(
        commentId: String?,
        workspaceId: String?,
        dashboardId: String?,
        supportFragmentManager: FragmentManager
    ) {
        // Arguments handed to CommentsViewFragment under these keys; null ids are stored as null.
        val bundle = Bundle()
        bundle.putString("dashboardId", dashboardId)
        bundle.putString("workspaceId", workspaceId)
        bundle.putString("commentId", commentId)

        val myFragment = CommentsViewFragment()
        myFragment.arguments = bundle

        // Added to the back stack so back navigation returns to the notification list, and it
        // replaces whatever is in fragmentContainer under the CommentsFragment tag.
        val transaction = supportFragmentManager.beginTransaction()
            .addToBackStack("CommentsFragment")
            .replace(R.id.fragmentContainer, myFragment, "CommentsFragment")

        transaction.commit()
    }
}

/**
 * A comment row: the comment card, ticked while selected in edit mode. In edit mode a tap toggles
 * the selection; otherwise it marks the row visited and opens it. A long press starts edit mode
 * with this row selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OnBindViewHolderContent(adapter: NotificationListViewAdapter, notification: NotificationModal, isVisitedState: MutableState<Boolean>, selectionList: MutableState<Boolean>) {
    // Tap and long press here follow the same rules as the view-based listeners. Writing to the
    // MutableState values makes the card recompose with the new selection.
    Box(Modifier.combinedClickable(
        onClick = {
            if (adapter.isEditMode) {
                adapter.manageSelectionList(notification.uniqueID)
                // Read back from the adapter's set after toggling so the Compose state matches the
                // shared selection.
                selectionList.value = adapter.selectionList.contains(notification.uniqueID)
            } else {
                if (!notification.isVisited) {
                    NotificationApi.markAsVisited(notification, onComplete = {
                    })
                    // Sets both the model flag and the remembered state, without waiting for the
                    // empty completion callback.
                    notification.isVisited = true
                    isVisitedState.value = true
                }
                adapter.actions?.openNotifications(notification)
            }
        },
        onLongClick = {
            adapter.manageSelectionList(notification.uniqueID)
            if (!adapter.isEditMode) {
                // Entering edit mode here changes the shared flag that the view-based rows also
                // read.
                adapter.isEditMode = true
                adapter.actions?.toggleEditMode(true)
                adapter.selectionList.add(notification.uniqueID)
            }
            selectionList.value = adapter.selectionList.contains(notification.uniqueID)
        }
    )) {
        CommentNotification(notification, adapter.isEditMode, selectionList.value) { newIsSelected ->
            if (!newIsSelected) adapter.selectionList.remove(notification.uniqueID)
            selectionList.value = newIsSelected
        }
    }
}

