/*
 * Builds Intents for the app's screens from a calling Activity and starts them. The dashboard and
 * report paths work in order: they record the access through the shared data manager, fill extras
 * under plain string keys, then start the screen. When the caller is a LifecycleOwner, they first
 * read the persisted theme in its lifecycle coroutine and copy it into AppProperties. The
 * overloads that take a navigation context only unpack it into the main overloads, and the private
 * helpers add comment and share extras only when they are requested or non-blank.
 */
package com.zoho.dashboards.zdapp.navigation

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.ZDAppTheme
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.gallery.ZDGalleryActivity
import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity
import com.zoho.dashboards.zdapp.tips.ZDTipsActivity
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId
import com.zoho.dashboards.zdfeature.home.navigation.ZDDashboardNavigationContext
import com.zoho.dashboards.zdfeature.home.navigation.ZDReportNavigationContext
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DataManagerHolder

/**
 * Routes app navigation requests to the matching screens, including the legacy
 * dashboard and report activities.
 */
internal object ZDAppNavigator {

    private const val LOG_TAG = "ZDAppNavigator"

    fun navigateToHome(
        from: Activity,
        openNotificationsInbox: Boolean = false,
    ) {
        // The target is named by a string rather than a class reference, so renaming that activity
        // is not caught at compile time.
        val intent =
            Intent().apply {
                setClassName(from, "com.zoho.dashboards.zdapp.home.ZDHomeActivity")
                // NEW_TASK together with CLEAR_TASK clears the existing task, so home becomes its
                // root and Back does not return to the calling screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (openNotificationsInbox) {
                    // The extra is set only when requested; otherwise it is absent, not false.
                    putExtra(ZDAppRoutes.EXTRA_OPEN_NOTIFICATIONS_INBOX, true)
                }
            }
        from.startActivity(intent)
    }

    fun navigateToWorkspace(
        from: Activity,
        workspaceId: Long,
        orgId: Long,
        folderId: Long? = null,
    ) {
        val intent = Intent()
        intent.setClassName(from, "com.zoho.dashboards.zdapp.workspace.ZDWorkspaceActivity")
        ZDWorkspaceRouteArgs.putExtras(intent, workspaceId, orgId, folderId)
        from.startActivity(intent)
    }

    fun navigateToNotifications(from: Activity) {
        // Reuses the home route, so opening notifications also clears the current task.
        navigateToHome(from, openNotificationsInbox = true)
    }

    fun navigateToProductSettings(from: Activity) {
        Timber.tag(LOG_TAG).i("navigateToProductSettings not yet implemented")
    }

    fun navigateToSampleGallery(from: Activity) {
        from.startActivity(Intent(from, ZDGalleryActivity::class.java))
    }

    fun navigateToPlanLicense(from: Activity) {
        Timber.tag(LOG_TAG).i("navigateToPlanLicense not yet implemented")
    }

    fun navigateToNotificationPreference(from: Activity) {
        Timber.tag(LOG_TAG).i("navigateToNotificationPreference not yet implemented")
    }

    fun navigateToSettings(from: Activity) {
        from.startActivity(Intent(from, ZDSettingsActivity::class.java))
    }

    fun navigateToLauncher(from: Activity) {
        from.startActivity(
            Intent().apply {
                setClassName(from, "com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            },
        )
    }

    fun navigateToLogin(from: Activity) {
        // Intentionally a no-op for now.
    }

    fun navigateToTips(
        from: Activity,
        chartName: String,
    ) {
        // An unrecognized legacy chart name maps to null, which is logged and starts nothing.
        val id = ZDTipsChartId.fromLegacyName(chartName)
        if (id == null) {
            Timber.tag(LOG_TAG).e("Ignoring unsupported Tips chart: $chartName")
            return
        }
        from.startActivity(ZDTipsActivity.createIntent(from, id))
    }

    fun navigateToTips(from: Activity) {
        from.startActivity(ZDTipsActivity.createIntent(from))
    }

    fun navigateToDashboard(
        from: Activity,
        workspaceId: Long,
        orgId: Long,
        dashboardId: Long,
        folderId: Long = 0L,
        isGallery: Boolean = false,
        openComments: Boolean = false,
        commentId: String = "",
        parentCommentId: String = "",
        shareMailId: String = "",
    ) {
        // Gallery dashboards are never recorded as accessed.
        if (!isGallery) {
            // runCatching catches only synchronous failures, such as getting the data manager;
            // launch returns at once, so an error inside markDashboardAccessed is not caught here.
            runCatching {
                val dataManager = DataManagerHolder.getService().getAppDataManager(null)
                // Non-positive ids, including the default 0, skip the access record.
                if (dashboardId > 0L) {
                    dataManager.scope.launch { dataManager.markDashboardAccessed(dashboardId) }
                }
            }.onFailure { e ->
                Timber.tag(LOG_TAG).e("Failed to mark dashboard accessed: ${e.message}")
            }
        }
        val intent =
            Intent().apply {
                setClassName(from, "com.zoho.dashboards.dashboardView.view.DashboardActivity")
                putExtra("dashboardId", dashboardId)
                putExtra("workspaceId", workspaceId)
                putExtra("orgId", orgId)
                putExtra("isFromDeeplink", true)
                putExtra("isGallery", isGallery)
                // The folder extra is put only for a positive id, so the default 0 leaves it
                // absent.
                if (folderId > 0L) putExtra("folderId", folderId)
            }
        putLegacyCommentExtras(intent, openComments, commentId, parentCommentId)
        putLegacyShareMailId(intent, shareMailId)
        // Apply the persisted theme before starting the legacy screen.
        val owner = from as? LifecycleOwner
        if (owner != null) {
            // This coroutine is bound to the Activity's lifecycle; if the Activity is destroyed
            // before the theme read completes, it is cancelled and the dashboard never starts.
            owner.lifecycle.coroutineScope.launch {
                applyLegacyTheme(from)
                from.startActivity(intent)
            }
        } else {
            // Callers that are not lifecycle owners start the screen without applying the
            // persisted theme.
            from.startActivity(intent)
        }
    }

    @Deprecated(
        "Requires orgId; use navigateToDashboard(from, workspaceId, orgId, dashboardId)",
    )
    fun navigateToDashboard(
        from: Activity,
        workspaceId: Long,
        dashboardId: Long,
    ) {
        // Forwards orgId 0 and folderId 0, so this overload never sets a folder extra.
        navigateToDashboard(from, workspaceId, orgId = 0L, dashboardId = dashboardId, folderId = 0L)
    }

    fun navigateToReport(
        from: Activity,
        workspaceId: Long,
        orgId: Long,
        reportId: Long,
        folderId: Long = 0L,
        configId: Long = 0L,
        dashboardId: Long = 0L,
        openComments: Boolean = false,
        commentId: String = "",
        parentCommentId: String = "",
        shareMailId: String = "",
    ) {
        // Unlike the dashboard path, there is no gallery check, so every positive reportId is
        // recorded.
        runCatching {
            val dataManager = DataManagerHolder.getService().getAppDataManager(null)
            if (reportId > 0L) {
                dataManager.scope.launch { dataManager.markReportAccessed(reportId) }
            }
        }.onFailure { e ->
            Timber.tag(LOG_TAG).e("Failed to mark report accessed: ${e.message}")
        }
        // The extras are built as a lambda and passed to ZDAppRouter.openReportView along with the
        // ids. Unlike the dashboard path, folderId is always put, even when it is 0.
        val applyReportIntent: (Intent) -> Unit = { intent ->
            intent.putExtra("isGallery", false)
            intent.putExtra("orgId", orgId)
            intent.putExtra("isFromDeeplink", true)
            intent.putExtra("folderId", folderId)
            if (configId > 0L) intent.putExtra("configId", configId)
            if (dashboardId > 0L) intent.putExtra("dashboardId", dashboardId)
            putLegacyCommentExtras(intent, openComments, commentId, parentCommentId)
            putLegacyShareMailId(intent, shareMailId)
        }
        val owner = from as? LifecycleOwner
        if (owner != null) {
            owner.lifecycle.coroutineScope.launch {
                applyLegacyTheme(from)
                // The theme is applied before the router is called, so the mode is set by the time
                // the report view opens.
                ZDAppRouter.openReportView(from, workspaceId, reportId, orgId, applyReportIntent)
            }
        } else {
            ZDAppRouter.openReportView(from, workspaceId, reportId, orgId, applyReportIntent)
        }
    }

    @Deprecated(
        "Requires orgId; use navigateToReport(from, workspaceId, orgId, reportId)",
    )
    fun navigateToReport(
        from: Activity,
        workspaceId: Long,
        reportId: Long,
    ) {
        // Forwards orgId 0 and uses the defaults for every optional argument.
        navigateToReport(from, workspaceId, orgId = 0L, reportId = reportId)
    }

    fun navigateToReport(
        from: Activity,
        context: ZDReportNavigationContext,
    ) {
        // The context carries no comment or share fields, so those extras are never set on this
        // path.
        navigateToReport(
            from,
            workspaceId = context.workspaceId,
            orgId = context.orgId,
            reportId = context.reportId,
            folderId = context.folderId,
            configId = context.configId,
            dashboardId = context.dashboardId,
        )
    }

    fun navigateToDashboard(
        from: Activity,
        context: ZDDashboardNavigationContext,
    ) {
        navigateToDashboard(
            from,
            workspaceId = context.workspaceId,
            orgId = context.orgId,
            dashboardId = context.dashboardId,
            folderId = context.folderId,
        )
    }

    /**
     * first() suspends until the theme flow emits. If the read throws, catch logs the error and
     * emits Device, so the launch still goes ahead.
     */
    private suspend fun applyLegacyTheme(activity: Activity) {
        // Falls back to the device theme if the persisted theme can't be read.
        val persistedMode =
            activity.requireZDApp().settingsRepository
                .themeFlow()
                .catch { e ->
                    Timber.tag(LOG_TAG).e("themeFlow read failed before legacy launch: ${e.message}")
                    emit(ZDSettingsThemeMode.Device)
                }.first()
        // The when is exhaustive over the three persisted modes and maps each one to its
        // ZDAppTheme counterpart.
        val mapped =
            when (persistedMode) {
                ZDSettingsThemeMode.Light -> ZDAppTheme.Light
                ZDSettingsThemeMode.Dark -> ZDAppTheme.Dark
                ZDSettingsThemeMode.Device -> ZDAppTheme.Device
            }
        // This is a global setting, done before startActivity so the mode is already in place when
        // the legacy screen launches.
        AppProperties.setAppThemeMode(mapped)
    }

    private fun putLegacyCommentExtras(
        intent: Intent,
        openComments: Boolean,
        commentId: String,
        parentCommentId: String,
    ) {
        // If openComments is false, no comment extras are added, even when ids are given.
        if (!openComments) return
        intent.putExtra("openCommentView", true)
        // Any request to open comments also sets isFromNotificationView to true.
        intent.putExtra("isFromNotificationView", true)
        // Blank ids, for example "" or "  ", are left off the intent instead of being put as empty
        // strings.
        if (!commentId.isBlank()) intent.putExtra("commentId", commentId)
        if (!parentCommentId.isBlank()) intent.putExtra("parentCommentId", parentCommentId)
    }

    private fun putLegacyShareMailId(
        intent: Intent,
        shareMailId: String,
    ) {
        // A blank share mail id is left off, so the default "" adds no extra.
        if (!shareMailId.isBlank()) intent.putExtra("shareMailId", shareMailId)
    }
}
