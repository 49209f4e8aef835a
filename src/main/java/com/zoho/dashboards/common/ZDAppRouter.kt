/*
 * Opens the app's screens in two ways. Activities are started with an Intent that carries ids as
 * extras. Fragments are added over the current activity through its fragment manager, with ids in
 * an arguments Bundle. Each activity route passes the built Intent to an optional
 * applyCustomIntent lambda just before startActivity, so callers can add extras or flags on top of
 * the ids set here. Every fragment route except openTipsView first looks up a fixed tag and does
 * nothing if a fragment with that tag is present; several routes share a tag, so any one of them
 * blocks the others until it is gone.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zoho.dashboards.R
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.explorer.views.FolderOptionFragment
import com.zoho.dashboards.explorer.views.MoveToFolder
import com.zoho.dashboards.explorer.ExplorerActivity
import com.zoho.dashboards.export.ExportFragment
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.ViewUnderlyingFragment
import com.zoho.dashboards.settingView.tipsView.TipsViewFragment
import com.zoho.dashboards.shareview.views.ShareViewFragment
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity

import org.json.JSONObject

import unnamed.FolderDataManager
import unnamed.StringUtils
import unnamed.WorkspaceInfo
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

/**
 * Holds no state: every route builds its Intent or Bundle from its arguments alone, and the key
 * strings and value types it writes must match what the target screen reads.
 */
object ZDAppRouter {
    //region Report & Dashboard Routing
    fun openDashboardView(
        context: Context,
        listDataModal: ListDataModal,
        applyCustomIntent: (Intent) -> Unit = { applyDashboardIntentNoOp(it) }
    ) {
        // The dashboard id is the list item's own id, while the workspace comes from the item's
        // workspaceId field.
        val intent = Intent(context, DashboardActivity::class.java)
        intent.putExtra("dashboardId", listDataModal.id)
        intent.putExtra("workspaceId", listDataModal.workspaceId)

        // The lambda runs after the ids are written, so an extra it puts under "dashboardId" or
        // "workspaceId" replaces the value set above.
        applyCustomIntent(intent)
        context.startActivity(intent)
    }

    fun openReportView(
        context: Context,
        listDataModal: ListDataModal,
        applyCustomIntent: (Intent) -> Unit = { applyReportIntentNoOp(it) }
    ) {
        // Delegates with orgId left null, so no "orgId" extra is sent; this overload's own default
        // lambda is passed along and takes the place of the other overload's default.
        openReportView(context, listDataModal.workspaceId, listDataModal.id, applyCustomIntent = applyCustomIntent)
    }

    fun openReportView(
        context: Context,
        workspaceId: Long,
        viewId: Long,
        orgId: Long? = null,
        applyCustomIntent: (Intent) -> Unit = { applyReportViewIntentNoOp(it) }
    ) {
        val intent = Intent(context, ReportViewActivity::class.java)
        // The target screen reads the view id under the key "reportId", whatever kind of view the
        // id belongs to.
        intent.putExtra("reportId", viewId)
        intent.putExtra("workspaceId", workspaceId)
        // The extra is only written when an orgId is given; otherwise the key is absent from the
        // Intent rather than holding a default number.
        orgId?.also {
            intent.putExtra("orgId", it)
        }

        applyCustomIntent(intent)
        context.startActivity(intent)
    }

    fun openGalleryView(
        context: Context,
    ) {
    }

    //endregion

    fun openWorkspaceView(
        context: Context,
        listDataModal: ListDataModal,
        applyCustomIntent: (Intent) -> Unit = {}
    ) {
        val intent = Intent(context, WorkspaceViewActivity::class.java)
        // Here the list item's own id is sent as the workspace id, unlike the dashboard route,
        // which reads listDataModal.workspaceId.
        intent.putExtra("workspaceId", listDataModal.id)

        applyCustomIntent(intent)
        context.startActivity(intent)
    }

    /**
     * The folder screen of the workspace in [workspaceViewMeta]; the caller adds the folder's id
     * and permissions through [applyCustomIntent].
     */
    fun openFolderView(
        context: Context,
        workspaceViewMeta: WorkspaceViewMeta,
        applyCustomIntent: (Intent) -> Unit = {}
    ) {
        val intent = Intent(context, ExplorerActivity::class.java)
        intent.putExtra("workspaceId", workspaceViewMeta.workspaceID)
        // Both extras are written before applyCustomIntent runs, so the caller can add the folder
        // extras and can also overwrite these two.
        intent.putExtra("orgId", workspaceViewMeta.orgID)

        applyCustomIntent(intent)
        context.startActivity(intent)
    }

    //region View Details
    fun openShareView(
        activity: BaseActivity,
        workspaceViewMeta: WorkspaceInfo,
        listDataModal: ListDataModal,
        isFromComment: Boolean = false,
        shareMailId: String = "",
    ) {
        val fragmentManager = activity.supportFragmentManager
        // A fragment tagged "ShareFragment" that is still attached or on the back stack makes this
        // call a no-op, so repeated taps don't stack share screens.
        if (fragmentManager.findFragmentByTag("ShareFragment") == null) {
            val args = Bundle()
            // The ids are sent as Strings, not Longs as in the activity routes; for example an id
            // of 123L arrives as "123" and must be read with getString.
            args.putString("dashboardId", listDataModal.id.toString())
            args.putString("workspaceId", listDataModal.workspaceId.toString())
            args.putString("orgId", workspaceViewMeta.orgID.toString())
            args.putString("name", listDataModal.name)
            // shareMailId is only added when StringUtils.isBlank reports it as not blank, so the
            // fragment may find no such key at all.
            if (!StringUtils.isBlank(shareMailId)) {
                args.putString("shareMailId", shareMailId)
            }
            // The flag is only ever written as true; when isFromComment is false the key is left
            // out instead of being stored as false.
            if (isFromComment) {
                args.putBoolean("isFromComments", true)
            }
            val shareViewFragment: Fragment = ShareViewFragment()
            shareViewFragment.arguments = args
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The back stack entry uses the same name as the tag, so pressing Back pops and
            // removes this fragment, and the tag lookup above then lets the next call through.
            transaction.addToBackStack("ShareFragment")
            // The fragment is added, not replaced, into R.id.shareLayout, so the activity passed
            // in must have a view with that id in its layout.
            transaction.add(R.id.shareLayout, shareViewFragment, "ShareFragment")
            transaction.commit()
        }
    }

    /**
     * Builds the same share screen as openShareView, but sets OPEN_WHO_CAN_ACCESS_VIEW and sends
     * no mail id; both routes use the "ShareFragment" tag, so whichever is open blocks the other.
     */
    fun openShareWhoCanAccessView(
        activity: BaseActivity,
        workspaceViewMeta: WorkspaceInfo,
        listDataModal: ListDataModal,
        isFromComment: Boolean = false
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("ShareFragment") == null) {
            val args = Bundle()
            args.putString("dashboardId", listDataModal.id.toString())
            args.putString("workspaceId", listDataModal.workspaceId.toString())
            args.putString("orgId", workspaceViewMeta.orgID.toString())
            args.putString("name", listDataModal.name)
            args.putBoolean("OPEN_WHO_CAN_ACCESS_VIEW", true)
            if (isFromComment) {
                args.putBoolean("isFromComments", true)
            }
            val shareViewFragment: Fragment = ShareViewFragment()
            shareViewFragment.arguments = args
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.addToBackStack("ShareFragment")
            transaction.add(R.id.shareLayout, shareViewFragment, "ShareFragment")
            transaction.commit()
        }
    } //endregion

    fun openCreateFolderView(
        activity: BaseActivity,
        folderDataManager: FolderDataManager,
        listDataModal: ListDataModal,
        workspaceViewMeta: WorkspaceInfo,
        onDetachCallBack: () -> Unit = { createFolderNoOpCallback() }
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("Folder Option") == null) {
            // The data manager and the detach callback are handed to this fragment instance
            // directly, not through its Bundle.
            val folderOptionFragment = FolderOptionFragment(folderDataManager).apply {
                this.onDetachCallBack = onDetachCallBack
            }
            val bundle = Bundle()
            // The key is stored even when the item has no folderModal, with a null value; the
            // create form differs from the rename form only by lacking "isRename" and the name
            // fields.
            bundle.putString("folderId", listDataModal.folderModal?.id)
            bundle.putLong("workspaceId", workspaceViewMeta.workspaceID)
            bundle.putLong("orgId", workspaceViewMeta.orgID)
            folderOptionFragment.arguments = bundle
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.addToBackStack("Folder Option")
            transaction.add(R.id.fragment, folderOptionFragment, "Folder Option")
            transaction.commit()
        }
    }

    /**
     * The folder screen in rename mode for the folder of [listDataModal]: its id, name and
     * description seed the form (the screen takes the folder's own id under "folderId").
     */
    fun openFolderRenameView(
        activity: BaseActivity,
        folderDataManager: FolderDataManager,
        listDataModal: ListDataModal,
        workspaceViewMeta: WorkspaceInfo
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("Folder Option") == null) {
            // Uses the same fragment class and "Folder Option" tag as the create route, but sets
            // no onDetachCallBack.
            val folderOptionFragment = FolderOptionFragment(folderDataManager)
            val bundle = Bundle()
            // This flag is what switches FolderOptionFragment from create mode into rename mode.
            bundle.putBoolean("isRename", true)
            bundle.putString("folderId", listDataModal.folderModal?.id)
            bundle.putString("folderName", listDataModal.folderModal?.name)
            bundle.putString("folderDescription", listDataModal.folderModal?.description)
            bundle.putLong("workspaceId", workspaceViewMeta.workspaceID)
            bundle.putLong("orgId", workspaceViewMeta.orgID)
            folderOptionFragment.arguments = bundle
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.addToBackStack("Folder Option")
            transaction.add(R.id.fragment, folderOptionFragment, "Folder Option")
            transaction.commit()
        }
    }

    fun openMoveToFolderView(
        activity: BaseActivity,
        workspaceViewMeta: WorkspaceInfo,
        listDataModal: ListDataModal
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("Folder Option") == null) {
            // MoveToFolder shares the "Folder Option" tag with the folder form, so neither screen
            // opens while the other is shown.
            val moveToFolder: Fragment = MoveToFolder()
            val bundle = Bundle()
            // Shared folders fall back to the parent folder id of the view
            val currentViewFolderId = if (listDataModal.folderModal?.isSharedFolder() == false) {
                // The smart cast to a non-null folderModal holds because the check above only
                // passes when folderModal is non-null.
                listDataModal.folderModal.id
            } else {
                listDataModal.parentFolderID
            }

            bundle.putLong("workspaceId", workspaceViewMeta.workspaceID)
            bundle.putLong("orgId", workspaceViewMeta.orgID)
            bundle.putLong("viewId", listDataModal.id)
            // Both flags are false for any item type other than Folder or Dashboard.
            bundle.putBoolean("isFolder", listDataModal.type == ListDataType.Folder)
            bundle.putBoolean("isDashboard", listDataModal.type == ListDataType.Dashboard)
            // Whichever branch was taken, the id is sent as its String form.
            bundle.putString("currentViewFolderId", currentViewFolderId.toString())
            moveToFolder.arguments = bundle
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.addToBackStack("Folder Option")
            transaction.add(R.id.fragment, moveToFolder, "Folder Option")
            transaction.commit()
        }
    }

    fun openExportView(
        activity: BaseActivity,
        listDataModal: ListDataModal,
        filterJson: Map<String, Any>? = null,
        drillInfo: Map<String, Any>? = null,
        jsonString: String? = null,
        configId: String? = null,
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("Export Fragment") == null) {
            val fragment: Fragment = ExportFragment()
            val bundle = Bundle()
            // Types are mixed here: workspaceId travels as a String while orgId travels as a Long.
            bundle.putString("workspaceId", listDataModal.workspaceId.toString())
            bundle.putString("viewName", listDataModal.name)
            bundle.putLong("orgId", listDataModal.orgId)
            drillInfo?.let {
                bundle.putString("drillInfo", JSONObject(it).toString())
            }
            // A dashboard sends its own id as dashboardId. Any other item sends its id under
            // reportId and takes dashboardId from the report entity's did, or "" when any step of
            // that chain is null.
            if (listDataModal.type == ListDataType.Dashboard) {
                bundle.putString("dashboardId", listDataModal.id.toString())
                bundle.putBoolean("isDashboard", true)
            } else {
                bundle.putString("dashboardId", listDataModal.reportModal?.reportEntity?.did?.toString() ?: "")
                bundle.putString("reportId", listDataModal.id.toString())
                // configId is written even when null, so the key is present with a null value.
                bundle.putString("configId", configId)
                // jsonString only reaches the fragment for non-dashboard items; for dashboards it
                // is ignored.
                jsonString?.let {
                    bundle.putString("viewConfig", it)
                }
            }

            filterJson?.let {
                // JSONObject(Map) serialises the map's entries, so mapOf("region" to "East")
                // arrives as {"region":"East"}.
                bundle.putString("filterJson", JSONObject(it).toString())
            }
            fragment.arguments = bundle
            val transaction = activity.supportFragmentManager.beginTransaction().addSlideUpAnimation()
            transaction.addToBackStack("Export Fragment")
            transaction.add(R.id.fragment, fragment, "Export Fragment")
            transaction.commit()
        }
    }

    //region View Underlying
    fun openUnderlyingView(
        activity: BaseActivity,
        listDataModal: ListDataModal,
        drillInfo: String? = null,
        vudInfo: Map<String, Any>? = null,
        filterJson: Map<String, Any>?,
        isWidget: Boolean = false,
        widgetMsg: String = "",
        vudCriteria: String? = null,
        configId: String? = null,
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("Underlying Data") == null) {
            val args = Bundle()
            // The ids come from the report entity, not from listDataModal's own id and
            // workspaceId; when any link in that chain is null the key is stored with a null
            // value.
            args.putString("dashboardId", listDataModal.reportModal?.reportEntity?.did?.toString())
            args.putString("workspaceId", listDataModal.reportModal?.reportEntity?.wid?.toString())
            args.putString("reportId", listDataModal.reportModal?.reportEntity?.id?.toString())
            args.putString("configId", configId)
            args.putString("vudCriteria", vudCriteria)
            args.putString("widgetConfigData", widgetMsg)
            args.putBoolean("isWidget", isWidget)
            // The key is written even when filterJson is null, holding whatever
            // DashboardUtils.toJsonString returns for it.
            args.putString("filterJson", DashboardUtils.toJsonString(filterJson))
            // drillInfo and vudInfo are only added when given, so the fragment must handle either
            // key being absent.
            drillInfo?.also {
                args.putString("drillInfo", it)
            }
            vudInfo?.also {
                args.putString("vudInfo", JSONObject(it).toString())
            }

            val viewUnderlyingFragment: Fragment = ViewUnderlyingFragment()
            viewUnderlyingFragment.arguments = args
            val transaction = activity.supportFragmentManager.beginTransaction().addSlideUpAnimation()
            transaction.addToBackStack("Underlying Data")
            transaction.add(R.id.fragment, viewUnderlyingFragment, "Underlying Data")
            transaction.commit()
        }
    }

    /**
     * Takes drillInfo as a map and serialises it with JSONObject, adds orgId as a Long, and sends
     * no widget message; it opens the same fragment under the same "Underlying Data" tag.
     */
    fun openUnderlyingView(
        activity: BaseActivity,
        listDataModal: ListDataModal,
        drillInfo: Map<String, Any>? = null,
        vudInfo: Map<String, Any>? = null,
        filterJson: Map<String, Any>?,
        isWidget: Boolean = false,
        vudCriteria: String? = null,
        configId: String? = null,
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("Underlying Data") == null) {
            val args = Bundle()

            args.putString("dashboardId", listDataModal.reportModal?.reportEntity?.did?.toString())
            args.putString("workspaceId", listDataModal.reportModal?.reportEntity?.wid?.toString())
            args.putString("reportId", listDataModal.reportModal?.reportEntity?.id?.toString())
            args.putString("configId", configId)
            args.putString("vudCriteria", vudCriteria)
            args.putBoolean("isWidget", isWidget)
            args.putString("filterJson", DashboardUtils.toJsonString(filterJson))
            args.putLong("orgId", listDataModal.orgId)

            drillInfo?.also {
                args.putString("drillInfo", JSONObject(it).toString())
            }
            vudInfo?.also {
                args.putString("vudInfo", JSONObject(it).toString())
            }
            val viewUnderlyingFragment: Fragment = ViewUnderlyingFragment()
            viewUnderlyingFragment.arguments = args

            val transaction = activity.supportFragmentManager.beginTransaction().addSlideUpAnimation()
            transaction.addToBackStack("Underlying Data")
            transaction.add(R.id.fragment, viewUnderlyingFragment, "Underlying Data")
            transaction.commit()
        }
    }
    /**
     * Empty default callbacks, so a route called without a lambda leaves its fragment or Intent
     * exactly as built here.
     */
    private fun createFolderNoOpCallback() {}

    private fun applyDashboardIntentNoOp(intent: Intent) {}
    private fun applyReportIntentNoOp(intent: Intent) {}
    private fun applyReportViewIntentNoOp(intent: Intent) {}
    //endregion

    fun openTipsView(fragmentManager: FragmentManager, bundle: Bundle) {
        val viewFragment: Fragment = TipsViewFragment()
        viewFragment.arguments = bundle
        val transaction = fragmentManager.beginTransaction().addSlideRightAnimation()
        transaction.addToBackStack("TIPS_VIEW_FRAGMENT")
        transaction.add(R.id.fragment, viewFragment, "TIPS_VIEW_FRAGMENT")
        transaction.commit()
    }
}
