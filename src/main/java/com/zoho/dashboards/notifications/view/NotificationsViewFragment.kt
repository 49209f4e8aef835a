/*
 * Hosts the notification screens in a ViewPager2 whose swiping is disabled, with page 0 as the
 * list. Detail pages show settings or data for currentNotification, and pages are switched only
 * through navigateToPage. A pending notification payload kept in the companion is opened in
 * onStart and then cleared. A broadcast receiver, registered in onResume and unregistered in
 * onPause, refreshes the list right away when page 0 is showing; otherwise it sets a flag that
 * backPressed checks to refresh the list on return.
 */
package com.zoho.dashboards.notifications.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.databinding.NotificationsViewFragmentBinding
import com.zoho.dashboards.home.views.HomeViewActivity
import com.zoho.dashboards.notifications.utils.NotificationsUtils
import com.zoho.zdcore.notification.AccountMetaData
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType
import com.zoho.zdcore.notification.NotificationType

class NotificationsViewFragment : Fragment(), NotificationPageActionsToFragment {

    companion object {
        /**
         * Shared by all instances. newInstance writes it, onStart consumes and clears it, and
         * getCurrentNotifcation prefers it while it is non-empty.
         */
        var openNotificationData: String = ""

        @JvmStatic
        fun newInstance(openNotificationData: String): NotificationsViewFragment {
            val fragment = NotificationsViewFragment()
            NotificationsViewFragment.openNotificationData = openNotificationData
            return fragment
        }
    }

    lateinit var binding: NotificationsViewFragmentBinding
    var broadcastReceiver: BroadcastReceiver? = null
    var currentNotification: NotificationModal? = null
    var newNotificationsReceived = false

    /**
     * Updated by navigateToPage to be true only when the target page is 0.
     */
    var canDestroyFragment: Boolean = true

    fun getColor(resId: Int) = requireActivity().getColor(resId)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = NotificationsViewFragmentBinding.inflate(layoutInflater, container, false)
        val view: View = binding.root
        val value = TypedValue()
        requireActivity().theme.resolveAttribute(androidx.preference.R.attr.colorPrimary, value, true)

        // A "notificationData" argument is copied into the companion field through newInstance;
        // the fragment it returns is discarded.
        arguments?.getString("notificationData")?.let {
            newInstance(it)
        }
        binding.notificationPager.setBackgroundColor(AppProperties.notificationPreferenceBackground)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPages()
    }

    private fun setupPages() {
        view?.let { fragmentView ->
            fragmentView.findViewById<ViewPager2>(com.zoho.dashboards.R.id.notificationPager)?.let {
                val adapter = NotificationPageAdapter(this) {
                }
                // Swiping is off, so pages change only through navigateToPage.
                it.isUserInputEnabled = false
                it.adapter = adapter
            }
        }
    }

    private fun navigateToPage(page: Int) {
        canDestroyFragment = page == 0
        view?.let { fragmentView ->
            fragmentView.findViewById<ViewPager2>(com.zoho.dashboards.R.id.notificationPager)?.let {
                // Pages past 0 are rebound before being shown so they pick up the current
                // currentNotification; page 0 is refreshed only by updateNotificationListPage.
                if (page > 0) {
                    it.adapter?.notifyItemChanged(page)
                }
                it.currentItem = page
            }

        }
    }

    /**
     * All four open methods go to page 1 and differ only in the currentNotification they leave
     * behind; settings clears it.
     */
    override fun openSettingsPage() {
        currentNotification = null
        navigateToPage(1)
    }

    override fun openSharedViewPage(notification: NotificationModal) {
        currentNotification = notification
        navigateToPage(1)
    }

    override fun openDataSyncFailurePage(notification: NotificationModal) {
        currentNotification = notification
        navigateToPage(1)
    }

    override fun openUserList(notification: NotificationModal) {
        currentNotification = notification
        navigateToPage(1)
    }

    fun isNotificationListPage() = binding.notificationPager.currentItem == 0

    override fun onStart() {
        super.onStart()
        if (openNotificationData.isNotEmpty()) {
            val notification = NotificationApi.prepareNotification(openNotificationData)
            openViewForNotification(notification)
            // The callbacks are chained: mark the opened notification visited, then mark all read,
            // then refresh the list.
            NotificationApi.markAsVisited(notification) {
                NotificationApi.markAllRead {
                    updateNotificationListPage()
                }
            }
            // Cleared so a later onStart does not open the same notification again.
            openNotificationData = ""
        }
    }

    override fun backPressed() {
        currentNotification = null
        val page = binding.notificationPager.currentItem
        // Pages 1 and 2 return to the list and apply any refresh deferred while away; on page 0 or
        // any other page, back goes to the activity.
        if (page == 1 || page == 2) {
            navigateToPage(0)
            if (newNotificationsReceived) {
                newNotificationsReceived = false
                updateNotificationListPage()
            }
        } else {
            activity?.onBackPressed()
        }
    }

    override fun openViewForNotification(notification: NotificationModal, isShare: Boolean) {
        // A share with more than one view opens the shared list, and a data sync with child
        // notifications opens the failure page. Account actions open the user list only when there
        // is more than one user; otherwise nothing happens. Any other notification opens its view
        // directly, as long as it is RequestAccess or its subtype is neither WSADMIN_REMOVED nor
        // GROUPMEMBER_REMOVED; a share with one view falls through to this last check.
        if (notification.type == NotificationType.Share && (notification.viewsInfo?.size ?: 0) > 1) {
            openSharedViewPage(notification)
        } else if (notification.type == NotificationType.DataSync && notification.childNotifications.isNotEmpty()) {
            openDataSyncFailurePage(notification)
        } else if (notification.type == NotificationType.AccountActions) {
            if (((notification.metaData as? AccountMetaData)?.users?.size ?: 0) > 1) {
                openUserList(notification)
            }
        } else if (notification.type == NotificationType.RequestAccess || (notification.getNotificationSubType() != NotificationSubType.WSADMIN_REMOVED && notification.getNotificationSubType() != NotificationSubType.GROUPMEMBER_REMOVED)) {
            NotificationsUtils.openView(requireContext(), notification, isShare)
        }
    }

    fun updateNotificationListPage() {
        // Rebinds page 0 when it is visible; otherwise it defers the refresh through
        // newNotificationsReceived.
        if (binding.notificationPager.currentItem == 0) {
            binding.notificationPager.adapter?.notifyItemChanged(0)
        } else {
            newNotificationsReceived = true
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh receiver is created on each resume and must be unregistered in onPause before
        // the next resume replaces it.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                updateNotificationListPage()
            }
        }
        val intentFilter = IntentFilter(HomeViewActivity.NOTIFY_ACTIVITY_ACTION)
        // From API 33 the registration passes RECEIVER_NOT_EXPORTED, so broadcasts from other apps
        // are not delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(broadcastReceiver)
    }

    override fun getCurrentNotifcation(): NotificationModal? {
        // While a pending payload exists, it is parsed again on every call rather than returning
        // currentNotification.
        return if (openNotificationData.isEmpty()) currentNotification else NotificationApi.prepareNotification(openNotificationData)
    }
}

const val NOTIFICATION_LIST = 0
const val NOTIFICATION_SETTING = 1
const val NOTIFICATION_SHARED_LIST = 2
const val NOTIFICATION_FAILED_LIST = 3
const val NOTIFICATION_USERS_LIST = 4
const val NOTIFICATION_VIEW_FRAGMENT_TAG = "notifications_view"
