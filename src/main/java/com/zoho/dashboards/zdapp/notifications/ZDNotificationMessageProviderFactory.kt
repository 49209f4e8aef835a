package com.zoho.dashboards.zdapp.notifications

import android.content.Context
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdfeature.notification.R
import unnamed.MessageLoader
import unnamed.NotificationMessageProviderImpl
import unnamed.NotificationResources
import unnamed.NotificationText

/**
 * Builds the notification message provider. The product name comes from [ZDAppHost]
 * when the application implements it; otherwise an empty resource (id 0) is used.
 */
fun defaultNotificationMessageProvider(context: Context): MessageLoader {
    // applicationContext lets any Context, including an Activity, resolve to the application. The
    // safe cast gives null instead of throwing when the application does not implement ZDAppHost.
    val host = context.applicationContext as? ZDAppHost
    // Android never assigns resource id 0, so this fallback marks the product name as absent
    // rather than pointing at a real string.
    val productName = host?.appNameResource ?: NotificationText(0)
    // The resource table is rebuilt on every call, and only the product name depends on the
    // context.
    val resources = notificationResources(productName)
    // The provider receives the whole table at construction, and nothing here checks individual
    // ids.
    return NotificationMessageProviderImpl(resources)
}

/**
 * Maps each message key to a string in the notification feature module. Only accountProductName
 * comes from the caller, and every other entry is fixed at compile time. That means this needs no
 * Context and can be called directly with any product name. Some keys share one string.
 * commentDashboardMessage and commentReportMessage both use zd_notification_comment_shared_report.
 * importFailureTail and templateFailureTail both use
 * zd_notifications_account_migration_failed_body. Editing either shared string changes both
 * messages. NotificationResources is a Java class, so the arguments are positional, in its declared
 * order; the comments give each one's name.
 */
fun notificationResources(accountProductName: NotificationText) = NotificationResources(
    /* commentAtMessage = */ NotificationText(R.string.zd_notification_comment_at_mention),
    /* commentMessage = */ NotificationText(R.string.zd_notification_comment_message),
    /* commentLikeMessage = */ NotificationText(R.string.zd_notification_comment_like),
    /* commentReplyMessage = */ NotificationText(R.string.zd_notification_comment_reply),
    /* commentDashboardMessage = */ NotificationText(R.string.zd_notification_comment_shared_report),
    /* commentReportMessage = */ NotificationText(R.string.zd_notification_comment_shared_report),
    /* commentImageMessage = */ NotificationText(R.string.zd_notification_comment_attachment),
    /* sharedMessage = */ NotificationText(R.string.notifications_share_message_you),
    /* sharedMessageGroup = */ NotificationText(R.string.notifications_share_message_group),
    /* punchName = */ NotificationText(R.string.notifications_views),
    /* addUserToGroupMessage = */ NotificationText(R.string.notifications_group_added_message),
    /* removeUserFromGroupMessage = */ NotificationText(R.string.notifications_group_removed_message),
    /* addUserToWorkspaceMessage = */ NotificationText(R.string.notifications_workspace_added_message),
    /* removeUserFromWorkspaceMessage = */ NotificationText(R.string.notifications_workspace_removed_message),
    /* addUserToOrganisationMessage = */ NotificationText(R.string.notifications_org_added_message),
    /* workSpaceAdminName = */ NotificationText(R.string.notifications_role_workspace_admin),
    /* orgAdminName = */ NotificationText(R.string.notifications_role_org_admin),
    /* userName = */ NotificationText(R.string.notifications_role_user),
    /* viewerName = */ NotificationText(R.string.notifications_role_viewer),
    /* userRoleChangeMessage = */ NotificationText(R.string.notification_user_role_change_org_message),
    /* userWorkspaceRoleChangeMessage = */ NotificationText(R.string.notification_user_role_change_workspace_message),
    /* userCustomRoleChangeWsMessage = */ NotificationText(R.string.notification_user_role_change_custom_role_workspace_message),
    /* addUserOrgMessage = */ NotificationText(R.string.notification_add_org_message),
    /* addUserWsMessage = */ NotificationText(R.string.notification_add_role_workspace_message),
    /* removeUserWsMessage = */ NotificationText(R.string.notification_remove_user_message),
    /* importDatasetNameMessage = */ NotificationText(R.string.notifications_warning_schedule_import),
    /* syncDatasetNameMessage = */ NotificationText(R.string.notifications_warning_data_synchronization),
    /* syncDatasetMailMessage = */ NotificationText(R.string.notifications_warning_email_schedule),
    /* statusFailedMessage = */ NotificationText(R.string.notifications_warning_status_failed),
    /* statusStoppedMessage = */ NotificationText(R.string.notifications_warning_status_stopped),
    /* scheduleErrorMessage = */ NotificationText(R.string.notifications_warning_subject),
    /* dataSyncFailedSuffix = */ NotificationText(R.string.notification_datasync_failure_suffix),
    /* dataSyncStoppedSuffix = */ NotificationText(R.string.notification_schedule_stop_message),
    /* dbImportFailedSuffix = */ NotificationText(R.string.notification_web_import_suffix),
    /* scheduleFailedSuffix = */ NotificationText(R.string.notification_schedule_import_suffix),
    /* scheduleFailedMessage = */ NotificationText(R.string.notification_schedule_import_message),
    /* connectorName = */ NotificationText(R.string.notifications_warning_databridge_name),
    /* connectorNextRun = */ NotificationText(R.string.notifications_warning_last_failure_time),
    /* connectorSuccessMessage = */ NotificationText(R.string.notification_data_sync_success_message),
    /* fetchSuccessMessage = */ NotificationText(R.string.notification_data_initial_fetch_success_message),
    /* failureMessage = */ NotificationText(R.string.notification_data_sync_failure_message),
    /* disabledSuccessMessage = */ NotificationText(R.string.notification_data_sync_disabled_message),
    /* intialFailureMessage = */ NotificationText(R.string.notification_data_intial_fetch_failure_message),
    /* datasyncCompletedMessage = */ NotificationText(R.string.notification_datasync_completed_highlight_text),
    /* datasyncResumeMessage = */ NotificationText(R.string.notification_datasync_resume_highlight_text),
    /* datasyncStoppedMessage = */ NotificationText(R.string.notification_datasync_failed_highlight_text),
    /* paymentCancelTitle = */ NotificationText(R.string.notification_payment_subscription_cancel_header),
    /* paymentExpireMessage = */ NotificationText(R.string.notification_payment_plan_expire_message),
    /* paymentExpireReminder = */ NotificationText(R.string.notification_payment_plan_renew_reminder_message),
    /* paymentExpireWarning = */ NotificationText(R.string.notification_payment_plan_renew_warning_message),
    /* paymentSubscribeTitle = */ NotificationText(R.string.notification_payment_subscription_renew_fail_header),
    /* paymentSubscribeMessage = */ NotificationText(R.string.notification_payment_subscription_renew_message),
    /* paymentReminderTitle = */ NotificationText(R.string.notification_payment_subscription_renew_reminder_header),
    /* paymentReminderMessage = */ NotificationText(R.string.notification_payment_subscription_renew_reminder_message),
    /* paymentFailedTitle = */ NotificationText(R.string.notification_payment_renew_overdue_header),
    /* paymentFailedMessage = */ NotificationText(R.string.notification_payment_renew_overdue_message),
    /* paymentFailedHighlight = */ NotificationText(R.string.notification_payment_subscription_renew_highlight_text),
    /* paymentAssistanceTitle = */ NotificationText(R.string.notification_payment_renew_assistance_required_header),
    /* paymentAssistanceMessage = */ NotificationText(R.string.notification_payment_renew_assistance_required_message),
    /* databridgeSuccessMessage = */ NotificationText(R.string.notification_databridge_success_message),
    /* databridgeFailureMessage = */ NotificationText(R.string.notification_databridge_failure_message),
    /* importSuccessTitle = */ NotificationText(R.string.zd_notifications_account_import_complete_subject),
    /* importFailureTitle = */ NotificationText(R.string.zd_notifications_account_import_failed_subject),
    /* fileDownloadTitle = */ NotificationText(R.string.notification_migration_file_download_header),
    /* migrationFailedTitle = */ NotificationText(R.string.notification_migration_failed_header),
    /* workspaceMigrationSuffix = */ NotificationText(R.string.notification_migration_ws_failure_message),
    /* workspaceDeletedMessage = */ NotificationText(R.string.notification_migration_ws_deleted_message),
    /* fileDownloadMessage = */ NotificationText(R.string.notification_migration_file_download_message),
    /* importSuccessTail = */ NotificationText(R.string.zd_notifications_account_import_complete_body),
    /* workspaceWord = */ NotificationText(R.string.zd_notifications_account_imported_workspaces_count),
    /* importFailureTail = */ NotificationText(R.string.zd_notifications_account_migration_failed_body),
    /* templateSuccessTitle = */ NotificationText(R.string.zd_notifications_account_template_import_complete_subject),
    /* templateSuccessTail = */ NotificationText(R.string.zd_notifications_account_template_import_complete_body),
    /* punchWord = */ NotificationText(R.string.zd_notifications_account_imported_views_count),
    /* templateFailureTitle = */ NotificationText(R.string.zd_notifications_account_template_import_failed_subject),
    /* templateFailureTail = */ NotificationText(R.string.zd_notifications_account_migration_failed_body),
    /* addUserTitle = */ NotificationText(R.string.notification_add_user_message),
    /* addUsersTitle = */ NotificationText(R.string.notification_add_multiple_user_message),
    /* removeUserTitle = */ NotificationText(R.string.notification_account_remove_user_message),
    /* removeUsersTitle = */ NotificationText(R.string.notification_account_remove_multiple_user_message),
    /* accountProductName = */ accountProductName,
    /* loginInvitationTitle = */ NotificationText(R.string.zd_notifications_account_invite_message),
    /* loginInvitationMessage = */ NotificationText(R.string.zd_notifications_account_invite_body),
    /* accountTakeover = */ NotificationText(R.string.notification_account_takeover_message),
    /* deleteWorkspaceMessage = */ NotificationText(R.string.notification_delete_workspace_message),
    /* shareReminder = */ NotificationText(R.string.notification_share_reminder),
    /* viewRequest = */ NotificationText(R.string.notification_request_view_access),
    /* dashboardsUnknownError = */ NotificationText(R.string.dashboards_unknownError)
)
