/*
 * Builds each page of a notification pager from one RecyclerView holder, chosen by view type: the
 * notification list with its filter panel and delete flow, the preference list, the shared-views
 * list, the failed-notification page or the users list. The list page creates a
 * NotificationsListPageActions, keeps it in notificationListActions and gives it to the list
 * adapter, and loadNotifications fetches through NotificationApi and then asks those actions to
 * refresh. Filter state sits in two Compose state fields that the panel composables read and that
 * View code writes. The detail pages read the current notification from the fragment actions.
 */
package com.zoho.dashboards.notifications.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.listItem.ZDListItemView
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.sectionSeperatorColor
import com.zoho.dashboards.ui.theme.textColor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.components.listItem.ZDListItemData
import com.zoho.dashboards.components.listItem.ZDListItemStyle
import com.zoho.dashboards.components.listItem.ZDListItemTypes
import com.zoho.dashboards.databinding.NotificationsDeleteDiaglogLayoutBinding
import com.zoho.dashboards.databinding.NotificationsListPageBinding
import com.zoho.dashboards.home.views.notificationDividerColor
import com.zoho.dashboards.notifications.NotificationListViewAdapter
import com.zoho.dashboards.notifications.NotificationPreferencesView
import com.zoho.dashboards.notifications.PreferencesAdapter
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zdcore.notification.AccountMetaData
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.NotificationFilterType
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType
import com.zoho.zdcore.notification.PreferencesType
import com.zoho.zdcore.notification.ShareAccountMeta
import com.zoho.zdcore.notification.ShareViewModal
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.util.ArrayList

/**
 * Holder for one page; actions is its only link back to the fragment, used for navigation, opening
 * settings and fetching the current notification.
 */
class NotificationPageHolder(itemView: View, val actions: NotificationPageActionsToFragment) : RecyclerView.ViewHolder(itemView) {

    val context : Context = itemView.context
    /**
     * Set only by setupNotificationsListPage; on other pages it stays null, so every ?. call
     * through it, including the refresh in loadNotifications, does nothing there.
     */
    var notificationListActions : NotificationListActions? = null
    var pnSettingProgressState : NotificationPreferencesView.PN_SETTING = NotificationPreferencesView.PN_SETTING.NONE

    /**
     * Compose state, so composables reading it recompose when it changes; filterShown drives the
     * panel's AnimatedVisibility and the up/down title arrow.
     */
    var filterShown by mutableStateOf(false)
    /**
     * Starts at ALL; updateFilterOptions writes it and FilterOptionsContent reads it to check the
     * matching row.
     */
    var selectedFilterType by mutableStateOf(NotificationFilterType.ALL)

    /**
     * Maps view type to a page: 0 list, 1 settings, 2 shared views, 3 failed notification, 4
     * users; any other value leaves the inflated view unwired. For 0 the actions are built before
     * the fetch so its callback has something to refresh.
     */
    fun setupView(viewType: Int) {
        when (viewType) {
            0 -> {
                setupNotificationsListPage()
                loadNotifications()
            }
            1 -> {
                setupNotificationSettingsPage()
            }
            2 -> {
                setupNotificationSharedItemPage()
            }
            3 -> {
                loadFailedNotification()
            }
            4 -> {
                loadUsersList()
            }
        }
    }

    private fun setupNotificationsListPage() {
        val listBinding = NotificationsListPageBinding.bind(itemView)

        // Each lookup returns early if the view is absent, so a layout missing any of these gets
        // no adapter, listeners or filter panel.
        val backButton             = itemView.findViewById<ImageView>(R.id.navigationBackIcon) ?: return
        val closeButton            = itemView.findViewById<ImageView>(R.id.closeButton) ?: return
        val deleteButton           = itemView.findViewById<ImageView>(R.id.deleteIcon) ?: return
        val settingsButton         = itemView.findViewById<ImageView>(R.id.preferenceSettingsIcon) ?: return
        val noNotificationIcon     = itemView.findViewById<ImageView>(R.id.noNotificationImage) ?: return
        val listView               = itemView.findViewById<RecyclerView>(R.id.notificationsListView) ?: return
        val swipeRefreshLayout     = itemView.findViewById<SwipeRefreshLayout>(R.id.notificationsRefresh) ?: return
        val mTitleTV               = itemView.findViewById<TextView>(R.id.navigationTitle) ?: return

        // On large screens the back icon uses the close drawable and is then hidden below.
        val isLargeScreen = itemView.resources.getBoolean(R.bool.isLargeScreen)

        // Icon drawables follow night mode; the filter rows further down always use their black
        // icons.
        if (AppProperties.isNightMode) {
            backButton.setImageResource(if (isLargeScreen) R.drawable.close_white else R.drawable.back_bhite)
            closeButton.setImageResource(R.drawable.close_white)
            deleteButton.setImageResource(R.drawable.delete_white)
            settingsButton.setImageResource(R.drawable.setting_w)
            noNotificationIcon.setImageResource(R.drawable.no_notification_w)
        } else {
            backButton.setImageResource(if (isLargeScreen) R.drawable.close_black else R.drawable.back_black)
            closeButton.setImageResource(R.drawable.close_black)
            deleteButton.setImageResource(R.drawable.delete_black)
            settingsButton.setImageResource(R.drawable.setting_b)
            noNotificationIcon.setImageResource(R.drawable.no_notification_b)
        }
        backButton.visibility = if (isLargeScreen) View.GONE else View.VISIBLE

        // One actions object is shared by the adapter and this holder, which uses it later for
        // edit mode, the delete dialog and refreshes.
        notificationListActions = NotificationsListPageActions(listView, closeButton, deleteButton, settingsButton, backButton, mTitleTV, isLargeScreen, this, swipeRefreshLayout, listBinding)

        val adapter = NotificationListViewAdapter(notificationListActions)
        adapter.setHasStableIds(true)

        val layoutMgr = LinearLayoutManager(context)
        layoutMgr.orientation = RecyclerView.VERTICAL
        listView.layoutManager = layoutMgr
        listView.adapter = adapter

        // Fills the list from whatever data the actions already have, before the network fetch
        // that setupView starts next.
        notificationListActions?.updateNotifications()
        updateNotificationTitleSwap()
        setupFilterOption()

        // The spinner starts on because setupView calls loadNotifications right after this; in
        // this class it is switched off only when that fetch fails.
        swipeRefreshLayout.isRefreshing = true
        // Pull distance is 35% of the full device width from system metrics, not the holder width:
        // on a 1080-px-wide screen that is 378 px.
        swipeRefreshLayout.setDistanceToTriggerSync((Resources.getSystem().displayMetrics.widthPixels * 0.35f).toInt())
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = true
            loadNotifications()
        }

        listBinding.noNotificationTitle.typeface = Typeface.DEFAULT_BOLD
        // The title toggles the filter panel, but not in edit mode, so a selection in progress is
        // left alone.
        listBinding.navigationTitle.setOnClickListener {
            if (!adapter.isEditMode) {
                if (!filterShown) showFilterOptions() else removeFilterOptions()
            }
        }

        // One listener serves all four icons and routes by view id; the close icon only leaves
        // edit mode.
        val onClickListener = View.OnClickListener {
            when (it.id) {
                R.id.preferenceSettingsIcon -> { actions.openSettingsPage() }
                R.id.deleteIcon -> { showDeleteConfirmation() }
                R.id.closeButton -> { notificationListActions?.toggleEditMode(false) }
                R.id.navigationBackIcon -> { actions.backPressed() }
            }
        }

        for (iconView in listOf(settingsButton, closeButton, deleteButton, backButton)) {
            iconView.setOnClickListener(onClickListener)
        }

    }

    private fun setupNotificationSettingsPage() {
        val mToolbar               = itemView.findViewById<Toolbar>(R.id.navigationToolbar) ?: return
        val backButton             = itemView.findViewById<ImageView>(R.id.navigationBackIcon) ?: return

        backButton.setImageResource(if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)

        backButton.setOnClickListener {
            actions.backPressed()
        }
        // An empty listener makes the page clickable, so taps on blank space are consumed here
        // instead of reaching views behind it.
        itemView.setOnClickListener {  }
        mToolbar.elevation = 0f

        val settingList = itemView.findViewById<RecyclerView>(R.id.settingsList)
        // Rows appear in exactly this order of six preference types.
        val settingListAdapter = PreferencesAdapter(arrayListOf(PreferencesType.SHARE, PreferencesType.GROUP, PreferencesType.SCHEDULE, PreferencesType.COMMENT, PreferencesType.ACCOUNT, PreferencesType.DATA_SYNC))
        settingListAdapter.setHasStableIds(false)
        val layoutMgr = LinearLayoutManager(context)
        layoutMgr.orientation = RecyclerView.VERTICAL
        settingList?.layoutManager = layoutMgr
        settingList?.setHasFixedSize(true)
        settingList?.adapter = settingListAdapter
    }

    private fun setupNotificationSharedItemPage() {
        val mTitleTV               = itemView.findViewById<TextView>(R.id.navigationTitle)
        val mToolbar               = itemView.findViewById<Toolbar>(R.id.navigationToolbar) ?: return
        val backButton             = itemView.findViewById<ImageView>(R.id.navigationBackIcon) ?: return

        backButton.setImageResource(if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)
        backButton.setOnClickListener { actions.backPressed() }
        mToolbar.elevation = 0f
        // With no viewsInfo there is nothing to list, so the page goes straight back.
        val localNotifica = actions.getCurrentNotifcation()
        val viewInfo = localNotifica?.viewsInfo
        if(viewInfo != null) {
            // Title is the count plus a label, e.g. 3 views give "3 " followed by the
            // notifications_views string.
            mTitleTV?.text = "${viewInfo.size} ${context.getString(R.string.notifications_views)}"
            // Each view gets the notification's dbId as workspaceId when it parses as a Long; a
            // null or non-numeric dbId leaves workspaceId untouched.
            viewInfo.forEach { viewModal ->
                actions.getCurrentNotifcation()?.dbId?.toLongOrNull()?.let { viewModal.workspaceId = it }
            }
            loadListViews(viewInfo)
        } else { actions.backPressed() }
    }

    private fun loadFailedNotification() {
        val failedNotificaComposeView = itemView.findViewById<ComposeView>(R.id.notification_list_compose)
        val localNotifica = actions.getCurrentNotifcation()
        // The subtype is read once here and passed into the composable with the notification
        // itself.
        val subType = localNotifica?.getNotificationSubType()
        failedNotificaComposeView?.setContent {
            FailedNotificationContent(subType, this@NotificationPageHolder, localNotifica)
        }
    }

    private fun loadUsersList() {
        val userListComposeView = itemView.findViewById<ComposeView>(R.id.notification_list_compose)
        val localNotifica = actions.getCurrentNotifcation()
        // For AA_REMINDER_SHARE_FOR_USER the metadata holds user objects whose emailId is listed;
        // otherwise AccountMetaData users are listed as they are. Null or other metadata types
        // give an empty list, so only the top bar shows.
        val usersList =  if (localNotifica?.getNotificationSubType() == NotificationSubType.AA_REMINDER_SHARE_FOR_USER) {
            (actions.getCurrentNotifcation()?.metaData as? ShareAccountMeta)?.users?.map { it.emailId } ?: emptyList()
        } else (actions.getCurrentNotifcation()?.metaData as? AccountMetaData)?.users ?: emptyList()
        userListComposeView?.setContent {
            DashboardsTheme {
                UsersListContent(this@NotificationPageHolder, usersList)
            }
        }
    }

    /**
     * Shows the shared views in a vertical list with stable ids and fixed size.
     */
    private fun loadListViews(listData: ArrayList<ShareViewModal>) {
        val sharedViewList = itemView.findViewById<RecyclerView>(R.id.sharedViewsList)
        val adapter = SharedViewsListAdapter(listData)
        adapter.setHasStableIds(true)

        val layoutMgr = LinearLayoutManager(context)
        layoutMgr.orientation = RecyclerView.VERTICAL
        sharedViewList?.layoutManager = layoutMgr
        sharedViewList?.setHasFixedSize(true)
        sharedViewList?.adapter = adapter
    }


    private fun setupFilterOption() {
        val composeView = itemView.findViewById<ComposeView>(R.id.notificationFiltersView)
        val mTitleTV = itemView.findViewById<TextView>(R.id.navigationTitle)
        // The title is reset to the all-notifications label each time this runs, whatever
        // selectedFilterType holds.
        mTitleTV.text = context.getString(R.string.filter_all_notifications)

        composeView.setContent {
            // Seven rows, one per filter type with ALL first; each carries its type in customData,
            // which the click handler passes on. The DATASYNC row has no custom divider style.
            val listData = listOf(
                ZDListItemData<NotificationFilterType>(context.getString(R.string.filter_all_notifications), null, R.drawable.all_notification_icon_black,  null, false, itemType = ZDListItemTypes.StartWithIconAndEndViewRadioButton, showDivider = false, viewStyle = ZDListItemStyle(dividerColor = notificationDividerColor), customData = NotificationFilterType.ALL),
                ZDListItemData<NotificationFilterType>(context.getString(R.string.filter_share_notifications), null, R.drawable.notifications_share_black,  null, false, itemType = ZDListItemTypes.StartWithIconAndEndViewRadioButton, showDivider = false, viewStyle = ZDListItemStyle(dividerColor = notificationDividerColor), customData = NotificationFilterType.SHARE),
                ZDListItemData<NotificationFilterType>(context.getString(R.string.filter_alerts), null, R.drawable.notifications_alert_black,  null, false, itemType = ZDListItemTypes.StartWithIconAndEndViewRadioButton, showDivider = false, viewStyle = ZDListItemStyle(dividerColor = notificationDividerColor), customData = NotificationFilterType.ALERT),
                ZDListItemData<NotificationFilterType>(context.getString(R.string.filter_warnings), null, R.drawable.notifications_warning_black,  null, false, itemType = ZDListItemTypes.StartWithIconAndEndViewRadioButton, showDivider = false, viewStyle = ZDListItemStyle(dividerColor = notificationDividerColor), customData = NotificationFilterType.WARNING),
                ZDListItemData<NotificationFilterType>(context.getString(R.string.filter_comments), null, R.drawable.notifications_comment_black,  null, false, itemType = ZDListItemTypes.StartWithIconAndEndViewRadioButton, showDivider = false, viewStyle = ZDListItemStyle(dividerColor = notificationDividerColor), customData = NotificationFilterType.COMMENT),
                ZDListItemData<NotificationFilterType>(context.getString(R.string.filter_account), null, R.drawable.account_black_small,  null, false, itemType = ZDListItemTypes.StartWithIconAndEndViewRadioButton, showDivider = false, viewStyle = ZDListItemStyle(dividerColor = notificationDividerColor), customData = NotificationFilterType.ACCOUNT),
                ZDListItemData<NotificationFilterType>(context.getString(R.string.filter_datasync), null, R.drawable.warning_black,  null, false, itemType = ZDListItemTypes.StartWithIconAndEndViewRadioButton, showDivider = false, customData = NotificationFilterType.DATASYNC),
            )
            // Reading filterShown here makes the panel animate in or out whenever the field
            // changes.
            AnimatedVisibility(filterShown) {
                FilterOptionsContent(this@NotificationPageHolder, listData, mTitleTV)
            }
        }
    }

    /**
     * Stores the new filter first, then asks the list actions to refresh.
     */
    fun updateFilterOptions(selectedFilter: NotificationFilterType) {
        selectedFilterType = selectedFilter
        notificationListActions?.updateNotifications()
    }

    /**
     * Arrow points up while the panel is open and down while it is closed; the TextView does not
     * observe Compose state, so this must run after every change to filterShown.
     */
    fun updateNotificationTitleSwap() {
        val topIcon = ContextCompat.getDrawable(context, if (filterShown) R.drawable.title_swap_up_gray else R.drawable.title_swap_down_gray)
        val mTitleTV = itemView.findViewById<TextView>(R.id.navigationTitle)
        mTitleTV?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, topIcon, null)
    }

    private fun showFilterOptions() {
        filterShown = true
        updateNotificationTitleSwap()
    }

    /**
     * Public because the filter composable closes the panel after a pick.
     */
    fun removeFilterOptions() {
        filterShown = false
        updateNotificationTitleSwap()
    }

    private fun showDeleteConfirmation() {
        val listView = itemView.findViewById<RecyclerView>(R.id.notificationsListView)
        val mContext: Context = context
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(mContext)

        val binding = NotificationsDeleteDiaglogLayoutBinding.inflate(inflater)
        val layout: View = binding.getRoot()
        dialogBuilder.setView(layout)
        val mDialog = dialogBuilder.create()
        // Dropping the window background alpha to 0 leaves only the inflated layout's own look
        // visible.
        val window = mDialog.window
        if (window != null) {
            val decorView = window.decorView
            decorView?.background?.alpha = 0
        }

        binding.dialogTitle.setTextColor(AppProperties.notificationDeleteTitleColor)
        // Deletes the adapter's current selection; if the list has no NotificationListViewAdapter
        // the tap does nothing and the dialog stays open. The dialog closes as soon as the request
        // is sent, and the callback later shows a success or failure snackbar, leaves edit mode
        // and refreshes the list.
        binding.dialogDelete.setOnClickListener {
            val adapter =  listView?.adapter as? NotificationListViewAdapter
            if (adapter != null) {
                NotificationApi.deleteNotifications(adapter.selectionList) { success ->
                    if (success) {
                        SimpleCustomSnackbar.make("" + context.getString(R.string.notifications_delete_success_message), true)?.show()
                    } else {
                        SimpleCustomSnackbar.make("" + context.getString(R.string.notifications_delete_failure_message), false)?.show()
                    }
                    notificationListActions?.toggleEditMode(false)
                    notificationListActions?.updateNotifications(false)
                }
                mDialog.dismiss()
            }
        }
        // Cancelling also leaves edit mode, dropping the selection.
        binding.dialogCancel.setOnClickListener {
            notificationListActions?.toggleEditMode(false)
            mDialog.dismiss()
        }
        // Dismissing with back does not leave edit mode; only the two buttons do.
        mDialog.setCancelable(true)
        mDialog.show()
    }

    /**
     * On success refreshes the list and, if unread items were recorded, clears the system
     * notifications, zeroes the stored unread count and marks all read on the server, ignoring
     * that call's result. On any error only the spinner is stopped.
     */
    fun loadNotifications() {
        NotificationApi.retrieveNotificationsList { _, _, error ->
            if (error == ZDErrorType.None) {
                notificationListActions?.updateNotifications()
                if (AppPreferencesHelper.hasUnreadNotifications()) {
                    AppDelegate.cancelNotifications()
                    AppPreferencesHelper.setUnreadCount(0)
                    NotificationApi.markAllRead { }
                }
            } else {
                itemView.findViewById<SwipeRefreshLayout>(R.id.notificationsRefresh)?.isRefreshing = false
            }
        }
    }
}

/**
 * The failed-notification page: the load-failure list of [notification] under its back bar.
 */
@Composable
private fun FailedNotificationContent(subType: NotificationSubType?, holder: NotificationPageHolder, notification: NotificationModal?) {
    // Creates a LoadFailedNotificationContent on each recomposition and draws its Content.
    LoadFailedNotificationContent(subType, holder, notification).Content()
}

/**
 * The page listing the users of a notification, one mail id a row, under a back bar.
 */
@Composable
private fun UsersListContent(holder: NotificationPageHolder, usersList: List<String>) {
    // Scaffold padding goes to the Surface so the first row starts below the top bar.
    Scaffold(topBar = { UsersListTopBar(holder).Content() }) {
        Surface(Modifier.padding(it).fillMaxSize()) {
            // Each row is the address, then a divider, both padded 12 dp from the top, with 16 dp
            // start padding for the whole list.
            LazyColumn(modifier = Modifier.padding(start = 16.dp)) {
                items(usersList) { user ->
                    ZDText(modifier = Modifier.padding(top = 12.dp), text = user, style = TextStyle.getRegular(16.sp, textColor))
                    Divider(modifier = Modifier.padding(top = 12.dp), color = sectionSeperatorColor)
                }
            }
        }
    }
}

/**
 * The filter panel: one radio row a filter, the selected filter checked. Picking one names it in
 * the title, closes the panel and reloads the list with it.
 */
@Composable
private fun FilterOptionsContent(holder: NotificationPageHolder, listData: List<ZDListItemData<NotificationFilterType>>, titleView: TextView) {
    Surface(Modifier.fillMaxWidth()) {
        LazyColumn {
            items(listData) { data ->
                data.isSelected.value = data.customData == holder.selectedFilterType
                ZDListItemView(Modifier.fillMaxWidth().heightIn(min = 48.dp), data) { selected ->
                    titleView.text = selected.title
                    holder.removeFilterOptions()
                    holder.updateFilterOptions(selected.customData)
                }
            }
        }
    }
}

