/*
 * Turns notification DTOs, link click targets and shared-view models into
 * ZDNotificationDestination values (workspace, dashboard or report) and opens them through
 * ZDAppNavigator. resolve picks a per-type resolver from the notification type. Each resolver
 * accepts only ids greater than zero and returns null to mean "skip". Every resolved destination
 * carries orgId 0. Only the workspace open path replaces that value, with an org id read from the
 * workspace DAO on the IO dispatcher. The open entry points return true when navigation starts;
 * otherwise they log and return false.
 */
package com.zoho.dashboards.zdapp.notifications

import android.app.Activity
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationClickTarget
import com.zoho.dashboards.zdfeature.notification.ui.parseNotificationClickTarget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CommentNotificationSerializer
import unnamed.LogHolder
import unnamed.ManageUserNotificationSerializer
import com.zoho.zdcore.notification.NotificationSubType as NotificationAction
import unnamed.ZDNotificationDTO as NotificationDto
import com.zoho.zdcore.notification.ShareViewModal as NotificationShareModal
import com.zoho.zdcore.notification.NotificationType
import unnamed.WorkspaceRepository

internal object ZDNotificationDestinationRouter {

    private const val LOG_TAG = "ZDNotificationDestinationRouter"
    /**
     * 0L does two jobs here: it is the placeholder orgId, and it is the exclusive lower bound for
     * every id, so any id must be strictly greater than it to be accepted.
     */
    private const val LEGACY_UNSET_ORG_ID = 0L

    fun resolve(notification: NotificationDto): ZDNotificationDestination? {
        // Notifications about removed members (except RequestAccess) and notifications flagged
        // isViewShared are dropped before the type dispatch.
        if (shouldSkipRemovedMember(notification) || notification.isViewShared) return null

        // The when is an expression with no else branch, so every NotificationType must be listed;
        // a new type will not compile until it is routed here.
        return when (notification.type) {
            NotificationType.RequestAccess -> resolveRequestAccess(notification)
            NotificationType.Comments -> resolveComments(notification)
            NotificationType.Share -> resolveShare(notification)
            NotificationType.WorkspaceAdminAccess -> resolveWorkspace(notification)
            NotificationType.ManageUserActions -> resolveManageUser(notification)
            NotificationType.Alert -> resolveAlert(notification)
            // These types have no in-app destination; their null result makes open log a skip and
            // return false.
            NotificationType.GroupShare,
            NotificationType.SCHEDULE_SUCCESS,
            NotificationType.Warning,
            NotificationType.AccountActions,
            NotificationType.Services,
            NotificationType.InProduct,
            NotificationType.GENERIC,
            NotificationType.OrgAdminAccess,
            NotificationType.DataSync,
            NotificationType.None,
            -> null
        }
    }

    /**
     * Workspace targets become a Workspace destination with orgId 0, and view targets go to
     * resolveClickView. openClickAction does not use this path for workspace targets, because it
     * needs the real org.
     */
    @Suppress("ReturnCount")
    private fun resolveClickTarget(
        target: ZDNotificationClickTarget,
        notification: NotificationDto,
    ): ZDNotificationDestination? =
        when (target) {
            is ZDNotificationClickTarget.Workspace ->
                ZDNotificationDestination.Workspace(
                    workspaceId = target.workspaceId,
                    // orgId is resolved at open-time by openClickAction via DB lookup.
                    orgId = LEGACY_UNSET_ORG_ID,
                )
            is ZDNotificationClickTarget.View ->
                resolveClickView(target, notification)
        }

    @Suppress("ReturnCount")
    private fun resolveClickView(
        target: ZDNotificationClickTarget.View,
        notification: NotificationDto,
    ): ZDNotificationDestination? {
        // Matches the viewsInfo entry whose viewId string parses to the target's id; entries that
        // are non-numeric or not positive can never match.
        val viewInfo = notification.viewsInfo
            ?.find { it.viewId.parsePositiveId() == target.viewId }

        // When the notification lists the view itself, that entry's dashboard flag decides the
        // destination, and the comment metadata is not consulted.
        if (viewInfo != null) {
            return if (viewInfo.isDashboard()) {
                ZDNotificationDestination.Dashboard(
                    workspaceId = target.workspaceId,
                    orgId = LEGACY_UNSET_ORG_ID,
                    dashboardId = target.viewId,
                )
            } else {
                ZDNotificationDestination.Report(
                    workspaceId = target.workspaceId,
                    orgId = LEGACY_UNSET_ORG_ID,
                    reportId = target.viewId,
                )
            }
        }

        // Comment metadata can veto the link when it pins a positive view that differs from both
        // the target and linkedViewId. Example: metadataViewId 42, target 77, linkedViewId 77 is
        // allowed; with linkedViewId null it is skipped.
        val commentMetadata = notification.notificationData as? CommentNotificationSerializer
        // Missing metadata becomes 0, so the positive check below fails and no veto applies.
        val metadataViewId = commentMetadata?.metadataViewId ?: LEGACY_UNSET_ORG_ID
        if (
            metadataViewId > LEGACY_UNSET_ORG_ID &&
            metadataViewId != target.viewId &&
            commentMetadata?.linkedViewId != target.viewId
        ) {
            LogHolder.root.tag(LOG_TAG).i(
                "Skipping link navigation: comment metadata pins viewId=$metadataViewId " +
                    "but link targets viewId=${target.viewId} " +
                    "id=${notification.notificationId}",
            )
            return null
        }

        // The metadata's isDashboard wins when present; otherwise the notification's own view-type
        // flag decides between dashboard and report.
        val isDashboard = commentMetadata?.isDashboard ?: notification.isViewType()
        return if (isDashboard) {
            ZDNotificationDestination.Dashboard(
                workspaceId = target.workspaceId,
                orgId = LEGACY_UNSET_ORG_ID,
                dashboardId = target.viewId,
            )
        } else {
            ZDNotificationDestination.Report(
                workspaceId = target.workspaceId,
                orgId = LEGACY_UNSET_ORG_ID,
                reportId = target.viewId,
            )
        }
    }

    /**
     * Always opens the comments pane. Both the view id and the workspace id must resolve to
     * positive values, or nothing opens.
     */
    private fun resolveComments(notification: NotificationDto): ZDNotificationDestination? {
        val data = notification.notificationData as? CommentNotificationSerializer
        // The view id comes from a positive metadataViewId, else from objIdLong, else from the
        // objId string. Example: metadataViewId 0, objIdLong 0 and objId "15" give 15.
        val viewId = data?.metadataViewId
            ?.takeIf { it > LEGACY_UNSET_ORG_ID }
            ?: notification.objIdLong.parsePositiveId(notification.objId)
            ?: return null
        val dbId = notification.dbIdLong.parsePositiveId(notification.dbId)
            ?: return null
        val isDashboard = data?.isDashboard ?: notification.isViewType()
        // Without metadata the comment id is an empty string, never null.
        val commentId = data?.commentId.orEmpty()
        // A blank parent id in the metadata falls back to the notification's own parentCommentId.
        val parentCommentId = data?.parentCommentId
            ?.takeIf { it.isNotBlank() }
            ?: notification.parentCommentId

        return if (isDashboard) {
            ZDNotificationDestination.Dashboard(
                workspaceId = dbId,
                orgId = LEGACY_UNSET_ORG_ID,
                dashboardId = viewId,
                openComments = true,
                commentId = commentId,
                parentCommentId = parentCommentId,
            )
        } else {
            ZDNotificationDestination.Report(
                workspaceId = dbId,
                orgId = LEGACY_UNSET_ORG_ID,
                reportId = viewId,
                openComments = true,
                commentId = commentId,
                parentCommentId = parentCommentId,
            )
        }
    }

    /**
     * Only the first viewsInfo entry is used. The workspace id is read from the dbId string alone,
     * with no dbIdLong fallback.
     */
    private fun resolveShare(notification: NotificationDto): ZDNotificationDestination? {
        val viewInfo = notification.viewsInfo?.firstOrNull() ?: return null
        val viewId = viewInfo.viewId.parsePositiveId() ?: return null
        val dbId = notification.dbId.parsePositiveId() ?: return null
        // The view entry's dashboard flag picks the variant; shareMailId is passed through so the
        // opened screen receives it.
        return if (viewInfo.isDashboard()) {
            ZDNotificationDestination.Dashboard(
                workspaceId = dbId,
                orgId = LEGACY_UNSET_ORG_ID,
                dashboardId = viewId,
                shareMailId = notification.shareMailId,
            )
        } else {
            ZDNotificationDestination.Report(
                workspaceId = dbId,
                orgId = LEGACY_UNSET_ORG_ID,
                reportId = viewId,
                shareMailId = notification.shareMailId,
            )
        }
    }

    @Suppress("ReturnCount")
    private fun resolveRequestAccess(notification: NotificationDto): ZDNotificationDestination? {
        if (notification.isViewShared) return null

        // The view id comes from objIdLong, falling back to the objId string; a missing id skips
        // the notification.
        val viewId = notification.objIdLong.parsePositiveId(notification.objId) ?: return null
        val dbId = notification.dbIdLong.parsePositiveId(notification.dbId)
            ?: return null

        // The dashboard-or-report choice rests on the notification's view-type flag, because this
        // path has no viewsInfo entry.
        return if (notification.isViewType()) {
            ZDNotificationDestination.Dashboard(
                workspaceId = dbId,
                orgId = LEGACY_UNSET_ORG_ID,
                dashboardId = viewId,
                shareMailId = notification.shareMailId,
            )
        } else {
            ZDNotificationDestination.Report(
                workspaceId = dbId,
                orgId = LEGACY_UNSET_ORG_ID,
                reportId = viewId,
                shareMailId = notification.shareMailId,
            )
        }
    }

    /**
     * The workspace id exists only when the payload is a ManageUserNotificationSerializer whose
     * wsId parses to a positive number; any other payload gives null.
     */
    private fun resolveManageUser(notification: NotificationDto): ZDNotificationDestination? {
        val workspaceId = (notification.notificationData as? ManageUserNotificationSerializer)
            ?.wsId?.parsePositiveId()

        return workspaceId?.let {
            ZDNotificationDestination.Workspace(workspaceId = it, orgId = LEGACY_UNSET_ORG_ID)
        }
    }

    /**
     * Used for WorkspaceAdminAccess; dbIdLong is tried first, then the dbId string.
     */
    private fun resolveWorkspace(notification: NotificationDto): ZDNotificationDestination? =
        notification.dbIdLong.parsePositiveId(notification.dbId)?.let {
            ZDNotificationDestination.Workspace(
                workspaceId = it,
                // orgId is resolved at open-time via DB lookup in openWorkspace().
                orgId = LEGACY_UNSET_ORG_ID,
            )
        }

    /**
     * Alerts always open as a report, never as a dashboard, and never with comments or a share
     * mail.
     */
    @Suppress("ReturnCount")
    private fun resolveAlert(notification: NotificationDto): ZDNotificationDestination? {
        val viewId = notification.objIdLong.parsePositiveId(notification.objId) ?: return null
        val dbId = notification.dbIdLong.parsePositiveId(notification.dbId) ?: return null

        return ZDNotificationDestination.Report(
            workspaceId = dbId,
            orgId = LEGACY_UNSET_ORG_ID,
            reportId = viewId,
        )
    }

    /**
     * An id/data pair that parseNotificationClickTarget cannot read yields null, before any
     * notification data is examined.
     */
    fun resolveClickAction(
        id: String?,
        data: String?,
        notification: NotificationDto,
    ): ZDNotificationDestination? =
        parseNotificationClickTarget(id, data)?.let { resolveClickTarget(it, notification) }

    @Suppress(
        "CyclomaticComplexMethod", "ReturnCount", "CognitiveComplexMethod", "LoopWithTooManyJumpStatements",
    )
    /**
     * Resolves the workspace from view.workspaceId when it is positive, else from
     * fallbackWorkspaceId. Example: workspaceId 0 and fallback 9 give 9; if both are 0, the result
     * is null.
     */
    fun resolveSharedView(
        view: NotificationShareModal,
        shareToEmail: String = "",
        fallbackWorkspaceId: Long = LEGACY_UNSET_ORG_ID,
    ): ZDNotificationDestination? {
        val viewId = view.viewId.parsePositiveId() ?: return null
        val effectiveDbId = view.workspaceId.takeIf { it > LEGACY_UNSET_ORG_ID }
            ?: fallbackWorkspaceId.takeIf { it > LEGACY_UNSET_ORG_ID }
        // After this elvis return, effectiveDbId is smart-cast to a non-null Long for the branches
        // below.
        effectiveDbId ?: return null

        // shareToEmail defaults to an empty string and is forwarded unchanged as shareMailId.
        return if (view.isDashboard()) {
            ZDNotificationDestination.Dashboard(
                workspaceId = effectiveDbId,
                orgId = LEGACY_UNSET_ORG_ID,
                dashboardId = viewId,
                shareMailId = shareToEmail,
            )
        } else {
            ZDNotificationDestination.Report(
                workspaceId = effectiveDbId,
                orgId = LEGACY_UNSET_ORG_ID,
                reportId = viewId,
                shareMailId = shareToEmail,
            )
        }
    }

    @Suppress("LoopWithTooManyJumpStatements")
    fun openSharedView(
        from: Activity,
        view: NotificationShareModal,
        shareToEmail: String = "",
        fallbackWorkspaceId: Long = LEGACY_UNSET_ORG_ID,
    ): Boolean =
        when (val destination = resolveSharedView(view, shareToEmail, fallbackWorkspaceId)) {
            is ZDNotificationDestination.Dashboard -> {
                openDestination(from, destination)
                true
            }
            is ZDNotificationDestination.Report -> {
                openDestination(from, destination)
                true
            }
            is ZDNotificationDestination.Workspace, null -> {
                LogHolder.root.tag(LOG_TAG).i(
                    "Skipping shared view navigation for viewId=${view.viewId} " +
                        "workspaceId=${view.workspaceId}",
                )
                false
            }
        }

    /**
     * Workspace targets go through openWorkspace so the org is looked up from the database. View
     * targets are resolved and opened with orgId 0.
     */
    suspend fun openClickAction(
        from: Activity,
        target: ZDNotificationClickTarget,
        notification: NotificationDto,
        workspaceRepo: WorkspaceRepository,
    ): Boolean =
        when (target) {
            is ZDNotificationClickTarget.Workspace -> openWorkspace(from, target.workspaceId, workspaceRepo)
            is ZDNotificationClickTarget.View -> {
                // A null result here covers both a view id that cannot be matched and a link
                // vetoed by the comment metadata.
                val destination = resolveClickTarget(target, notification)
                if (destination == null) {
                    LogHolder.root.tag(LOG_TAG).i(
                        "Skipping link navigation for target=$target " +
                            "id=${notification.notificationId}",
                    )
                    false
                } else {
                    openDestination(from, destination)
                    true
                }
            }
        }

    // Returns true only when navigation was actually initiated, false for intentional skips.
    @Suppress("ReturnCount")
    suspend fun open(
        from: Activity,
        notification: NotificationDto,
        workspaceRepo: WorkspaceRepository,
    ): Boolean =
        when (val destination = resolve(notification)) {
            is ZDNotificationDestination.Workspace -> openWorkspace(from, destination.workspaceId, workspaceRepo)
            is ZDNotificationDestination.Dashboard,
            is ZDNotificationDestination.Report,
            -> {
                // Dashboards and reports open straight away with orgId 0, with no database access.
                openDestination(from, destination)
                true
            }
            null -> {
                LogHolder.root.tag(LOG_TAG).i(
                    "Skipping notification navigation for type=${notification.type} " +
                        "id=${notification.notificationId}",
                )
                false
            }
        }

    /**
     * Opens a workspace by parser-extracted [workspaceId], resolving orgId via DB lookup.
     * Shared by the notification open path and the click-action path.
     */
    private suspend fun openWorkspace(
        from: Activity,
        workspaceId: Long,
        workspaceRepo: WorkspaceRepository,
    ): Boolean {
        // A failed lookup, a missing row, and an orgId of 0 or less all give a null destination.
        // All three are logged with the same "no org found" message.
        val destination = workspaceDestination(workspaceId, lookupWorkspaceOrgId(workspaceRepo, workspaceId))
        return if (destination != null) {
            ZDAppNavigator.navigateToWorkspace(from, destination.workspaceId, destination.orgId)
            true
        } else {
            LogHolder.root.tag(LOG_TAG).i(
                "Skipping workspace navigation: no org found for workspaceId=$workspaceId",
            )
            false
        }
    }

    @Suppress("TooGenericExceptionCaught", "DEVType")
    private suspend fun lookupWorkspaceOrgId(workspaceRepo: WorkspaceRepository, workspaceId: Long): Long? =
        try {
            // The DAO read runs on the IO dispatcher, which keeps database access off the caller's
            // thread.
            withContext(Dispatchers.IO) {
                workspaceRepo.workspaceDao.findById(workspaceId)?.orgId
            }
        } catch (
            cancellationException: CancellationException,
        ) {
            throw cancellationException
        } catch (e: Exception) {
            LogHolder.root.tag(LOG_TAG).w(
                "Workspace org lookup failed for workspaceId=$workspaceId: ${e.message}",
            )
            null
        }

    /**
     * Keeps the org only if it is positive. Example: (7, 5) gives Workspace(7, 5), while (7, 0)
     * and (7, null) both give null.
     */
    internal fun workspaceDestination(workspaceId: Long, orgId: Long?): ZDNotificationDestination.Workspace? =
        orgId
            ?.takeIf { it > LEGACY_UNSET_ORG_ID }
            ?.let { ZDNotificationDestination.Workspace(workspaceId = workspaceId, orgId = it) }

    /**
     * RequestAccess is never skipped. Every other type is skipped when its source action is
     * WSADMIN_REMOVED or GROUPMEMBER_REMOVED.
     */
    private fun shouldSkipRemovedMember(notification: NotificationDto): Boolean =
        notification.type != NotificationType.RequestAccess &&
            notification.sourceActionType.let { action ->
                action == NotificationAction.WSADMIN_REMOVED ||
                    action == NotificationAction.GROUPMEMBER_REMOVED
            } == true

    @Suppress("ReturnCount")
    private fun openDestination(from: Activity, destination: ZDNotificationDestination) {
        when (destination) {
            is ZDNotificationDestination.Workspace -> ZDAppNavigator.navigateToWorkspace(
                from = from,
                workspaceId = destination.workspaceId,
                orgId = destination.orgId,
            )
            is ZDNotificationDestination.Dashboard -> ZDAppNavigator.navigateToDashboard(
                from = from,
                workspaceId = destination.workspaceId,
                orgId = destination.orgId,
                dashboardId = destination.dashboardId,
                openComments = destination.openComments,
                commentId = destination.commentId,
                parentCommentId = destination.parentCommentId,
                shareMailId = destination.shareMailId,
            )
            is ZDNotificationDestination.Report -> ZDAppNavigator.navigateToReport(
                from = from,
                workspaceId = destination.workspaceId,
                orgId = destination.orgId,
                reportId = destination.reportId,
                openComments = destination.openComments,
                commentId = destination.commentId,
                parentCommentId = destination.parentCommentId,
                shareMailId = destination.shareMailId,
            )
        }
    }

    /**
     * Text that is non-numeric, too large for a Long, zero or negative gives null. Example: "-3"
     * and "abc" both give null, and "42" gives 42.
     */
    private fun String.parsePositiveId(): Long? =
        toLongOrNull()?.takeIf { it > LEGACY_UNSET_ORG_ID }

    /**
     * Prefers the numeric value when it is positive, else parses the fallback text. Example: (0,
     * "88") gives 88, (12, "x") gives 12, and (0, "") gives null.
     */
    private fun Long.parsePositiveId(fallback: String): Long? =
        takeIf { it > LEGACY_UNSET_ORG_ID } ?: fallback.toLongOrNull()?.takeIf { it > LEGACY_UNSET_ORG_ID }
}
