package unnamed

import android.content.ContentResolver
import android.location.Location
import android.net.Uri
import android.os.Parcel
import com.google.android.gms.tasks.Task

/**
 * Holds a single collaborator in [target]; each member casts it to the type it works with.
 */
internal class NotificationStrings(
    val target: Any
) : HandleFactory, RemoteInvocation, UriSourceFactory, ValueResolver, TaskContinuation, ClientProvider {

    /**
     * The owner is not stored; only request becomes target, which accept expects.
     */
    constructor(owner: ClientOwner, request: RequestParams) : this(request)

    /**
     * This form keeps a new HashUtil as target, the type computeMaxVelocity casts to.
     */
    constructor() : this(HashUtil())

    override fun createHandle(key: HandleKey): Handle {
        // The handle wraps this object, so it works with the same target.
        return StringsHandle(this)
    }

    fun computeMaxVelocity(maximumVelocity: Long): Long {
        // Each member casts target to its own type; calling a member that does not match how this
        // instance was built throws ClassCastException.
        val tracker = target as HashUtil
        // Both packed components must be above zero. The negated comparison also rejects NaN,
        // because any comparison with NaN is false.
        if (!(PackedVelocity.getX(maximumVelocity) > 0f) || !(PackedVelocity.getY(maximumVelocity) > 0f)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=" + PackedVelocity.formatPxPerSec(maximumVelocity))
        }
        // Each axis tracker is limited by its own component, for example x 800 and y 1200 px/s,
        // and the two results are packed again.
        return VelocityFactory.of(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(PackedVelocity.getX(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(PackedVelocity.getY(maximumVelocity)),
        )
    }

    override fun accept(client: Any?, completion: Any?) {
        val remoteClient = client as RemoteClient
        val result = completion as ResultHolder
        val callback = ResultCallbackBinder(result, 1)
        val service = remoteClient.p() as LocationService
        val request = target as RequestParams
        // Written order is interface token, callback binder, then request; the receiving side must
        // read in this same order.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(callback)
        ParcelWriter.writeTyped(parcel, request)
        // The transaction code is 1. Any reply reaches result through the callback binder built
        // above.
        service.transact(parcel, 1)
    }

    /**
     * An unknown key is returned unchanged and args are ignored. A known key's resource is
     * formatted with args filling its placeholders.
     */
    fun getFormattedString(key: String, vararg args: Any?): String {
        val text = getNotificationString(key)
        return if (text != null)
            StringUtils2.applicationContext.getString(text.resId, *args)
        else
            key
    }

    override fun fromUri(uri: Uri): UriSource {
        // Requires a ContentResolver target.
        return ContentResolverSource(target as ContentResolver, uri, 1)
    }

    /**
     * Keys must match exactly. Any key not listed, including an empty one, gives null, so
     * getFormattedString falls back to the key.
     */
    fun getNotificationString(key: String): NotificationText? {
        val resources = target as NotificationResources
        return when (key) {
            "dashboards_unknownError" -> resources.unknownError
            "notifications_views" -> resources.views
            "notifications_share_message_you" -> resources.shareMessageYou
            "notifications_share_message_group" -> resources.shareMessageGroup
            "notifications_role_workspace_admin" -> resources.roleWorkspaceAdmin
            "notifications_role_viewer" -> resources.roleViewer
            "notifications_role_user" -> resources.roleUser
            "notifications_role_org_admin" -> resources.roleOrgAdmin
            "notification_user_role_change_workspace_message" -> resources.userRoleChangeWorkspaceMessage
            "notification_user_role_change_org_message" -> resources.userRoleChangeOrgMessage
            "notification_user_role_change_custom_role_workspace_message" -> resources.userRoleChangeCustomRoleWorkspaceMessage
            "notification_migration_success_header" -> resources.migrationSuccessHeader
            "notification_migration_ws_failure_message" -> resources.migrationWsFailureMessage
            "notification_migration_ws_deleted_message" -> resources.migrationWsDeletedMessage
            "notification_migration_failure_header" -> resources.migrationFailureHeader
            "notification_migration_failed_header" -> resources.migrationFailedHeader
            "notification_migration_file_download_message" -> resources.migrationFileDownloadMessage
            "notification_migration_file_download_header" -> resources.migrationFileDownloadHeader
            "notification_datasync_resume_highlight_text" -> resources.datasyncResumeHighlightText
            "notification_datasync_failure_suffix" -> resources.datasyncFailureSuffix
            "notification_datasync_failed_highlight_text" -> resources.datasyncFailedHighlightText
            "notification_datasync_completed_highlight_text" -> resources.datasyncCompletedHighlightText
            "notification_data_sync_success_message" -> resources.dataSyncSuccessMessage
            "notification_data_sync_failure_message" -> resources.dataSyncFailureMessage
            "notification_data_sync_disabled_message" -> resources.dataSyncDisabledMessage
            "notification_data_initial_fetch_success_message" -> resources.dataInitialFetchSuccessMessage
            "notification_data_intial_fetch_failure_message" -> resources.dataInitialFetchFailureMessage
            "notification_add_user_message" -> resources.addUserMessage
            "notification_remove_user_message" -> resources.removeUserMessage
            "notification_add_role_workspace_message" -> resources.addRoleWorkspaceMessage
            "notification_add_org_message" -> resources.addOrgMessage
            "notification_add_multiple_user_message" -> resources.addMultipleUserMessage
            "notification_account_takeover_message" -> resources.accountTakeoverMessage
            "notification_account_remove_user_message" -> resources.accountRemoveUserMessage
            "notification_account_remove_multiple_user_message" -> resources.accountRemoveMultipleUserMessage
            "notification_account_product_name" -> resources.accountProductName
            "notification_delete_workspace_message" -> resources.deleteWorkspaceMessage
            "notification_web_import_suffix" -> resources.webImportSuffix
            "notification_databridge_success_message" -> resources.databridgeSuccessMessage
            "notification_databridge_failure_message" -> resources.databridgeFailureMessage
            "notification_schedule_stop_message" -> resources.scheduleStopMessage
            "notification_schedule_import_suffix" -> resources.scheduleImportSuffix
            "notification_schedule_import_message" -> resources.scheduleImportMessage
            "notifications_warning_subject" -> resources.warningSubject
            "notifications_workspace_removed_message" -> resources.workspaceRemovedMessage
            "notifications_workspace_added_message" -> resources.workspaceAddedMessage
            "notifications_group_removed_message" -> resources.groupRemovedMessage
            "notifications_group_added_message" -> resources.groupAddedMessage
            "notifications_org_added_message" -> resources.orgAddedMessage
            "notifications_warning_status_stopped" -> resources.warningStatusStopped
            "notifications_warning_status_failed" -> resources.warningStatusFailed
            "notifications_warning_last_failure_time" -> resources.warningLastFailureTime
            "notifications_warning_email_schedule" -> resources.warningEmailSchedule
            "notifications_warning_databridge_name" -> resources.warningDatabridgeName
            "notifications_warning_data_synchronization" -> resources.warningDataSynchronization
            "notifications_warning_schedule_import" -> resources.warningScheduleImport
            "zd_notifications_comment_received" -> resources.commentReceived
            "zd_notifications_comment_like" -> resources.commentLike
            "zd_notifications_comment_reply" -> resources.commentReply
            "zd_notifications_comment_mention" -> resources.commentMention
            "zd_notifications_comment_shared_view" -> resources.commentSharedView
            "zd_notifications_comment_shared_dashboard" -> resources.commentSharedDashboard
            "zd_notifications_comment_shared_file" -> resources.commentSharedFile
            "zd_notifications_account_invite_message" -> resources.accountInviteMessage
            "zd_notifications_account_invite_body" -> resources.accountInviteBody
            "zd_notifications_account_import_complete_body" -> resources.accountImportCompleteBody
            "zd_notifications_account_imported_workspaces_count" -> resources.accountImportedWorkspacesCount
            "zd_notifications_account_imported_views_count" -> resources.accountImportedViewsCount
            "zd_notifications_account_migration_failed_body" -> resources.accountMigrationFailedBody
            "zd_notifications_account_template_import_failed_subject" -> resources.accountTemplateImportFailedSubject
            "zd_notifications_account_template_import_failed_body" -> resources.accountTemplateImportFailedBody
            "zd_notifications_account_template_import_complete_subject" -> resources.accountTemplateImportCompleteSubject
            "zd_notifications_account_template_import_complete_body" -> resources.accountTemplateImportCompleteBody
            "notification_request_view_access" -> resources.requestViewAccess
            "notification_share_reminder" -> resources.shareReminder
            "notification_payment_subscription_renew_reminder_header" -> resources.paymentSubscriptionRenewReminderHeader
            "notification_payment_subscription_renew_reminder_message" -> resources.paymentSubscriptionRenewReminderMessage
            "notification_payment_subscription_renew_fail_header" -> resources.paymentSubscriptionRenewFailHeader
            "notification_payment_subscription_renew_message" -> resources.paymentSubscriptionRenewMessage
            "notification_payment_subscription_renew_highlight_text" -> resources.paymentSubscriptionRenewHighlightText
            "notification_payment_subscription_cancel_header" -> resources.paymentSubscriptionCancelHeader
            "notification_payment_renew_overdue_message" -> resources.paymentRenewOverdueMessage
            "notification_payment_renew_overdue_header" -> resources.paymentRenewOverdueHeader
            "notification_payment_renew_assistance_required_message" -> resources.paymentRenewAssistanceRequiredMessage
            "notification_payment_renew_assistance_required_header" -> resources.paymentRenewAssistanceRequiredHeader
            "notification_payment_plan_renew_reminder_message" -> resources.paymentPlanRenewReminderMessage
            "notification_payment_plan_renew_warning_message" -> resources.paymentPlanRenewWarningMessage
            "notification_payment_plan_expire_message" -> resources.paymentPlanExpireMessage
            else -> null
        }
    }

    override fun resolve(first: Any?, second: Any?, text: String, options: ResolveOptions): String {
        // The delegate is fetched through current() on every call, not cached.
        return (target as ResolverHost).current().delegate().resolve(first, second, text, options)
    }

    override fun then(task: Task<*>): Any? {
        val result = target as ResultHolder
        // When task.j() is true, result completes with task.h() as a possibly null Location.
        // Otherwise it fails with task.g(), and the !! throws if that is null.
        if (task.j()) {
            result.complete(task.h() as Location?)
        } else {
            result.fail(task.g()!!)
        }
        // Always returns null. The outcome travels only through result.
        return null
    }

    override fun provide(): Any? {
        val client = (target as ClientProvider).provide() as ProvidedClient?
        if (client != null) {
            return client
        }
        // A null from the wrapped provider is reported through failNullProvision. The null return
        // is reached only if that call returns normally.
        ProviderChecks.failNullProvision("Cannot return null from a non-@Nullable @Provides method")
        return null
    }
}
