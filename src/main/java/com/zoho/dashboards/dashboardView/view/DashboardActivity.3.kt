package com.zoho.dashboards.dashboardView.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.CommentsViewFragment
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.MyViewModelFactory
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.databinding.ActivityDashboardBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import com.zoho.dashboards.shareview.views.ShareViewFragment
import java.util.Objects

class DashboardActivity : BaseActivity(), DashboardViewProtocol, DashboardViewResizeProtocol,
    ZDGlobalMoreViewActions, FolderMoreOptionAction {

    private lateinit var binding: ActivityDashboardBinding
    private lateinit var dashboardViewAdapter: DashboardViewAdapter
    lateinit var newDashboardViewAdapter: NewDashboardViewAdapter
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var webView: WebView
    lateinit var recyclerView: RecyclerView

    /**
     * Because viewModels is used, the presenter is kept across configuration changes such as
     * recreate() after a theme switch.
     */
    val presenter: DashboardPresenter by viewModels {
        MyViewModelFactory(Objects.requireNonNull(application), this)
    }

    private fun setObservers() {
        if (AppProperties.isThemeCheckNeeded) {
            // Clearing the flag before recreate() stops the recreated activity from registering
            // this observer again and recreating in a loop.
            AppProperties.nightModeLiveData.observe(this, { nightMode ->
                AppProperties.isThemeCheckNeeded = false
                AppProperties.themeUpdateTime = System.currentTimeMillis()
                recreate()
            })

        }

        // Every observer is bound to this activity's lifecycle, so callbacks stop when it is
        // destroyed.
        presenter.hasUnreadComments.observe(this, Observer<Boolean> { updateCommentButton(this, it) })
        presenter.dashboardPropertiesLiveData.observe(this, Observer<DashboardProperties> { handleDashboardPropertiesChanged(this, it) })
        presenter.dashboardLiveData.observe(this, Observer { handleObserverCallback(this) })
        presenter.reportUpdateIndex.observe(this, androidx.lifecycle.Observer<Int> { handleObserverUpdate(this) })
        presenter.isInScrollState.observe(this, { handleBooleanObserved(this, it) })
        presenter.scrollToIndex.observe(this) { newDashboardViewAdapter.scrollToIndex(it) }
        presenter.updateInterActiveMode.observe(this, androidx.lifecycle.Observer<Boolean> { updateDashBoardInterActiveMode() })
        presenter.layoutEditMode.observe(this, { applyDashboardLayoutProperties2(this) })
        presenter.removeFilterView.observe(this, { updateQuickFilterViewOnResume(this) })
        presenter.removeTabbedListView.observe(this, Observer<Boolean> { resumeDashboardHandlers() })
        presenter.workspaceName.observe(this, Observer<String> { })
    }

    private fun updateDashBoardInterActiveMode() {
        dashboardViewAdapter.refreshChartsForInteractiveMode()
    }

    private fun handleDashboardPropertiesChanged(activity: DashboardActivity, dashboard: DashboardProperties?) {
        // The spinner and comment button visibility are synced from presenter state on every
        // properties emission, including null.
        activity.swipeContainer.isRefreshing = activity.presenter.refreshInProgress
        activity.comment.visibility = if (activity.presenter.isCommentSupported) View.VISIBLE else View.GONE
        dashboard?.let {
            if (activity.intent.hasExtra("shareMailId")) {
                activity.openShareView(it)
                // The extra is removed once the share view is opened, because this handler runs on
                // every properties update and would otherwise open it again.
                activity.intent.removeExtra("shareMailId")
            }
            if (activity.presenter.needOpenComment) {
                if (activity.presenter.isCommentSupported) {
                    activity.openCommentFragment(activity.presenter.highlightCommentId)
                    // The flag is cleared only when the comments view opens. If comments are
                    // unsupported, the snackbar is shown again on each later properties update.
                    activity.presenter.needOpenComment = false
                }
                else {
                    SimpleCustomSnackbar.make(activity.getString(R.string.zd_comment_operation_error),
                        false)?.show()
                }
            }
        }?:also {
            if (activity.presenter.errorType == ErrorType.DashboardDeleted) {
                // The error is reset before the alert is shown, so a repeated null emission does
                // not show a second delete dialog.
                activity.presenter.errorType = ErrorType.None
                val alertMessage = activity.getString(R.string.dashboardListView_dashboardDelete_successMessage, activity.presenter.dashboard?.name ?: "")
                val okAction = AlertDiaolgActions()
                okAction.title = activity.getString(R.string.dashboardView_dashboardDelete_okButton_title)
                okAction.action = { finishAndGoBack(activity) }
                DialogUtils.showAlertView(activity, null, alertMessage, false, arrayListOf(okAction))
            }
        }
    }

    private fun finishAndGoBack(activity: BaseActivity) {
        activity.finish()
        activity.onBackPressed()
    }

    private fun updateCommentButton(activity: DashboardActivity, it: Boolean) {
        comment.visibility = if (activity.presenter.isCommentSupported) View.VISIBLE else View.GONE
        if (it) {
            comment.setBackgroundResource(if (AppProperties.isNightMode) R.drawable.comment_old_white_notify else R.drawable.comment_old_black_notify)
        }
        else {
            comment.setBackgroundResource(if (AppProperties.isNightMode) R.drawable.comment_old_white else R.drawable.comment_old_black)
        }
    }

    private fun openCommentFragment(highlightCommentId: String?) {

        // A null or zero presenter org id counts as unset. For example, orgID = 0L falls back to
        // the dashboard's own orgId, which may itself be null.
        val orgID: String? = if (presenter.orgID == null || presenter.orgID == 0L) {
            presenter.dashboard?.orgId?.toString()
        } else {
            presenter.orgID.toString()
        }

        val manager: FragmentManager = supportFragmentManager
        val CommentsFragmentTag = "CommentsFragment"
        val fragment = manager.findFragmentByTag(CommentsFragmentTag)
        // The tag lookup keeps repeated calls from stacking duplicate comment fragments.
        if (fragment == null) {
            val info = Bundle()
            info.putString("viewId", presenter.dashboardID?.toString())
            info.putString("workspaceId", presenter.workspaceID?.toString())
            info.putString("orgId", orgID)
            info.putString("name", presenter.dashboard?.name)
            if (highlightCommentId != null) {
                // The parent comment id is passed only when a specific comment is to be
                // highlighted.
                info.putString("parentCommentId", intent.getStringExtra("parentCommentId"))
                info.putString("commentId", highlightCommentId)
            }
            // A null permissionDetails is treated as no share permission.
            info.putBoolean("sharePermission", presenter.permissionDetails?.share ?: false)
            info.putBoolean("isFromDeeplink", presenter.isFromDeepLink)
            val commentsFragment: Fragment = CommentsViewFragment()
            // removing unread dot after opening the Comments view
            presenter.hasUnreadComments.value = false
            commentsFragment.setArguments(info)
            val fragmentManager = manager.beginTransaction()
            fragmentManager.addToBackStack(CommentsFragmentTag)
            fragmentManager.add(R.id.commentLayout, commentsFragment, CommentsFragmentTag)
            fragmentManager.commit()
        }
    }

    private fun openShareView(dashboard: DashboardProperties) {
        val manager: FragmentManager = supportFragmentManager
        val ShareFragmentTag = "ShareFragment"
        val fragment = manager.findFragmentByTag(ShareFragmentTag)
        if (fragment == null) {
            val info = Bundle()
            info.putString("dashboardId", dashboard.id)
            info.putString("workspaceId", dashboard.wid)
            info.putString("orgId", dashboard.orgId.toString())
            info.putString("name", dashboard.name)
            info.putString("shareMailId", intent.getStringExtra("shareMailId"))
            val shareFragment: Fragment = ShareViewFragment()
            shareFragment.setArguments(info)
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.addToBackStack("ShareActivity")
            fragmentTransaction.add(R.id.shareLayout, shareFragment, ShareFragmentTag)
            fragmentTransaction.commit()
        }
    }

    private fun handleBooleanObserved(activity: DashboardActivity, updateIndex: Boolean) {
        // This only ever stops the spinner, when it is refreshing and the new value is false. A
        // true value never starts it here.
        if (activity.swipeContainer.isRefreshing != updateIndex && !updateIndex) {
            activity.swipeContainer.isRefreshing = updateIndex
        }
    }

    private fun handleObserverCallback(activity: DashboardActivity) {
        if (activity.binding.errorLayout.commonCompose.isVisible) {
            activity.binding.errorLayout.commonCompose.isVisible = false
        }
        activity.dashboardViewAdapter.dashboardData =
            activity.presenter.dashboardData
        // The list is emptied before the new reports are set, so the second call never starts from
        // the previous dashboard's items.
        activity.newDashboardViewAdapter.updateItems(listOf())
        activity.newDashboardViewAdapter.updateItems(activity.presenter.dashboardData?.reports?: listOf())
    }

    private fun handleObserverUpdate(activity: DashboardActivity) {
        // The current LiveData value is read here. A null index updates nothing.
        val updateIndex: Int? = activity.presenter.reportUpdateIndex.value
        if (updateIndex != null) {
            activity.dashboardViewAdapter.updateItem(updateIndex)
            activity.newDashboardViewAdapter.notifyItemChanged(updateIndex)
        }
    }

    private fun applyDashboardLayoutProperties2(activity: DashboardActivity) {
        // A null value is treated as edit mode off.
        if (activity.presenter.layoutEditMode.value == true) {
            itemTouchHelper.attachToRecyclerView(activity.recyclerView)
            activity.binding.layoutEditModeContainer.isVisible = true
            activity.dashboardViewAdapter.layoutEditMode = true
        } else {
            activity.dashboardViewAdapter.layoutEditMode = false
            activity.binding.layoutEditModeContainer.isVisible = false
        }
    }

    private fun removeMoreView() {
        this.binding.moreContentViewRoot.moreContentView.visibility = View.GONE
        presenter.moreViewState.hide()
        presenter.moreViewShown = false
    }

    private fun resumeDashboardHandlers() {
        presenter.refreshFilterIfNeeded { updateQuickFilterView() }
        dashboardViewAdapter.clickEnabled = presenter.userInteraction
    }

    private fun updateQuickFilterViewOnResume(activity: DashboardActivity) {
        activity.updateQuickFilterView()
    }

    private fun loadWebView() {
        val webPageUrl =
            AppProperties.zADomainUrl + "/ZDBDataSheetView.cc?OBJID=" + presenter.dashboardID + "&REMTOOLBAR=true"
        ChartUtils.loadWebView(webPageUrl, this.webView, null, true)
    }

    private fun onRefresh() {
        if (presenter.showAsWebView) {
            loadWebView()
        }
        presenter.resetInterActiveMode(false)
        presenter.filterViewShown = true

        // The shimmer is set as placeholder content for the error/compose area while metadata is
        // fetched again.
        this.binding.errorLayout.commonCompose.setContent {
            CommonShimmer()
        }
        recyclerView.visibility = View.VISIBLE
        filterTapped(null)
        clearHtmlFileCache()
        // The metadata fetch is started before the spinner state is read below, so the spinner
        // matches whether the presenter reports a refresh in progress.
        presenter.getDashboardMetaData()
        dashboardViewAdapter.animate = true
        newDashboardViewAdapter.animate = true
        // The spinner mirrors the presenter flag rather than being forced on.
        this.swipeContainer.isRefreshing = presenter.refreshInProgress
    }


    /**
     * The touch helper is created lazily on first entry into layout edit mode and is reused
     * afterwards.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        val simpleItemTouchCallback = SimpleItemTouchCallback(this)
        ItemTouchHelper(simpleItemTouchCallback)
    }

}
