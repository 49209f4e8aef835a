package com.zoho.dashboards.notifications.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.setBold
import com.zoho.dashboards.common.setColor
import com.zoho.dashboards.common.setFontColor
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.zdcore.notification.AccountMetaData
import com.zoho.zdcore.notification.CommentDetails
import com.zoho.zdcore.notification.MigrationMeta
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType
import com.zoho.zdcore.notification.NotificationType
import com.zoho.zdcore.notification.PreviousRoleData
import com.zoho.zdcore.notification.ScheduleDetails

class NotificationsUtils {

    companion object {

        /**
         * Applies the color at normal weight (W400) to the builder's range from start up to, but
         * not including, end.
         */
        fun addStyleToAnnotatedString(
            annotatedString: AnnotatedString.Builder,
            color: Color,
            start: Int,
            end: Int
        ) {
            annotatedString.addStyle(
                SpanStyle(color = color, fontWeight = FontWeight.W400),
                start,
                end
            )
        }

        /**
         * Builds the plain-text body for a notification. With no context available, including when
         * AppDelegate has no instance, it returns an empty string. Subtypes that no branch handles
         * also yield an empty string.
         */
        fun getMessage(
            notification: NotificationModal,
            mContext: Context? = AppDelegate.getInstance()?.applicationContext
        ): String {
            var message = ""
            if (mContext == null) {
                return  message
            }

            val fromName =
                notification.fromDisplayName
            val viewInfo =
                notification.viewsInfo
            // viewsInfo being null counts as zero shared items.
            val noOfSharedItems = viewInfo?.size ?: 0
            // A single view is shown by its display name. Any other count, zero included, becomes
            // the count followed by the views label: 3 views gives "3 " plus notifications_views.
            val viewName = if (noOfSharedItems == 1) {
                viewInfo?.getOrNull(0)?.displayName ?: ""
            } else {
                "$noOfSharedItems ${mContext.resources.getString(R.string.notifications_views)}"
            }
            val dbName =
                notification.dbName
            val orgName =
                notification.orgName
            val viewTitle = notification.viewTitle


            when (notification.type) {

                NotificationType.Comments -> {

                    when (notification.getNotificationSubType()) {

                        NotificationSubType.COMMENT_AT_MENTION -> {
                            message = mContext.getString(
                                R.string.zd_notification_comment_at_mention,
                                fromName, viewTitle
                            )
                        }

                        NotificationSubType.COMMENT_MESSAGE -> {
                            message = mContext.getString(
                                R.string.zd_notification_comment_message,
                                fromName, viewTitle
                            )
                        }

                        NotificationSubType.COMMENT_LIKE -> {
                            message = mContext.getString(
                                R.string.zd_notification_comment_like,
                                fromName, viewTitle
                            )
                        }

                        NotificationSubType.COMMENT_REPLY -> {
                            message = mContext.getString(
                                R.string.zd_notification_comment_reply,
                                fromName, viewTitle
                            )
                        }

                        NotificationSubType.COMMENT_SHARED_REPORT -> {
                            message = mContext.getString(
                                R.string.zd_notification_comment_shared_report,
                                fromName, viewTitle
                            )
                        }

                        NotificationSubType.COMMENT_ATTACHMENT -> {
                            message = mContext.getString(
                                R.string.zd_notification_comment_attachment,
                                fromName, viewTitle
                            )
                        }

                        else -> {}
                    }
                    return message
                }

                NotificationType.WorkspaceAdminAccess -> {

                    val role =
                        mContext.resources.getString(R.string.notifications_role_workspace_admin)
                    message = if (notification.getNotificationSubType() == NotificationSubType.WSADMIN_ADDED) {
                        mContext.resources.getString(
                            R.string.notifications_workspace_added_message,
                            fromName,
                            role,
                            dbName
                        )
                    } else {
                        mContext.resources.getString(
                            R.string.notifications_workspace_removed_message,
                            fromName,
                            role,
                            dbName
                        )
                    }
                    return message
                }

                NotificationType.OrgAdminAccess -> {
                    val role =
                        mContext.resources.getString(R.string.notifications_role_org_admin)
                    message = mContext.resources.getString(
                        R.string.notifications_org_added_message,
                         fromName,
                        role,
                        orgName
                    )
                    return message
                }

                NotificationType.Share -> {
                    message = if (notification.isSharedToGroup) {
                        mContext.resources.getString(
                            R.string.notifications_share_message_group,
                            fromName,
                            viewName,
                            notification.groupName,
                            dbName
                        )
                    } else {
                        mContext.resources.getString(
                            R.string.notifications_share_message_you,
                            fromName,
                            viewName,
                            dbName
                        )
                    }
                    return message
                }

                NotificationType.GroupShare -> {

                    val groupName =
                        notification.groupName
                    message = if (notification.getNotificationSubType() == NotificationSubType.GROUPMEMBER_ADDED) {
                        mContext.resources.getString(
                            R.string.notifications_group_added_message,
                            fromName,
                            groupName,
                            dbName
                        )
                    } else {
                        mContext.resources.getString(
                            R.string.notifications_group_removed_message,
                            fromName,
                            groupName,
                            dbName
                        )
                    }
                    return message
                }

                NotificationType.Alert -> {
                    message = notification.message
                    return message
                }
                NotificationType.DataSync -> {

                    when (notification.getNotificationSubType()) {

                        NotificationSubType.INITIALFETCH_SUCCESS -> {
                            message = mContext.getString(
                                R.string.notification_data_initial_fetch_success_message,
                                notification.connectorName, notification.dbName
                            )
                        }

                        NotificationSubType.SYNC_SUCCESS -> {
                            message =
                                mContext.getString(
                                    R.string.notification_data_sync_success_message,
                                    notification.connectorName, notification.dbName
                                )
                        }

                        NotificationSubType.SYNC_FAILURE -> {
                            message =
                                mContext.getString(
                                    R.string.notification_data_sync_failure_message,
                                    notification.connectorName, notification.dbName
                                )
                        }

                        NotificationSubType.SYNC_DISABLED -> {
                            message =
                                mContext.getString(
                                    R.string.notification_data_sync_disabled_message,
                                    notification.connectorName, notification.dbName
                                )
                        }

                        NotificationSubType.INITIALFETCH_FAILED -> {
                            message = mContext.getString(
                                R.string.notification_data_intial_fetch_failure_message,
                                notification.connectorName, notification.dbName
                            )
                        }
                        else -> {}
                    }
                    return message
                }

                NotificationType.ManageUserActions -> {

                    // A null subtype is replaced with None so the flag checks below never see
                    // null.
                    val notificationSubType =
                        notification.getNotificationSubType() ?: NotificationSubType.None
                    // The flags are tested in this order and the first match wins. A subtype with
                    // none of them gets an empty role.
                    val role = when {
                        notificationSubType.isUser() -> {
                            mContext.getString(R.string.notifications_role_user)
                        }

                        notificationSubType.isViewer() -> {
                            mContext.getString(R.string.notifications_role_viewer)
                        }

                        notificationSubType.isCustomRole() -> {
                            notification.roleName
                        }

                        notificationSubType.isOrg() -> {
                            mContext.getString(R.string.notifications_role_org_admin)
                        }

                        notificationSubType.isWorkspaceAdmin() -> {
                            mContext.getString(R.string.notifications_role_workspace_admin)
                        }

                        else -> {
                            ""
                        }
                    }

                    val data = notification.metaData as? PreviousRoleData
                    when (notificationSubType) {

                        // Role changes name both the previous role, taken from PreviousRoleData,
                        // and the new one. Without that metadata the previous role argument is
                        // null.
                        NotificationSubType.MA_CHANGEROLE_USER, NotificationSubType.MA_CHANGEROLE_ORGADMIN, NotificationSubType.MA_CHANGEROLE_VIEWER -> {
                            message = mContext.getString(
                                R.string.notification_user_role_change_org_message,
                                notification.fromDisplayName, data?.roleType?.getroleName(), role, notification.orgName
                            )
                        }

                        NotificationSubType.MA_ADDUSER, NotificationSubType.MA_ADDVIEWER, NotificationSubType.MA_ADDORGADMIN -> {
                            message = mContext.getString(
                                R.string.notification_add_org_message,
                                notification.fromDisplayName, role, notification.orgName
                            )
                        }

                        NotificationSubType.MA_REMOVEUSER -> {

                            message = mContext.getString(
                                R.string.notification_remove_user_message,
                                notification.fromDisplayName, notification.orgName
                            )
                        }

                        NotificationSubType.MA_CUSTOM_ROLE -> {
                            message = mContext.getString(
                                R.string.notification_add_role_workspace_message,
                                notification.fromDisplayName, notification.roleName, notification.wsName
                            )
                        }

                        NotificationSubType.MA_WS_ADDUSER, NotificationSubType.MA_WS_ADMIN -> {
                            message = mContext.getString(
                                R.string.notification_user_role_change_workspace_message,
                                notification.fromDisplayName, role, notification.wsName
                            )
                        }

                        NotificationSubType.MA_WS_CUSTOMROLE -> {
                            message = mContext.getString(
                                R.string.notification_user_role_change_custom_role_workspace_message,
                                notification.fromDisplayName, notification.roleName, notification.wsName
                            )
                        }
                        else -> {}
                    }
                    return message
                }

                NotificationType.GENERIC -> {
                    val data = notification.metaData as? MigrationMeta
                    var desc = ""
                    when (notification.getNotificationSubType()) {
                        NotificationSubType.MIGRATION_IMPORT -> {
                            // Only a status of exactly "success" gets the success header. Any
                            // other status, and missing metadata, get the failure header.
                            message = if (data?.STATUS == MIGRATION_SUCCESS) {
                                mContext.getString(R.string.notification_migration_success_header)
                            } else {
                                mContext.getString(R.string.notification_migration_failure_header)
                            }
                            desc = data?.MESSAGE ?: ""
                        }

                        NotificationSubType.MIGRATION_EXPORT -> {
                            // The export header reads failed only for a status of exactly
                            // "failure". Every other status, including null, uses the download
                            // header.
                            message = if (data?.STATUS == MIGRATION_FAILURE) {
                                mContext.getString(R.string.notification_migration_failed_header)
                            } else {
                                mContext.getString(R.string.notification_migration_file_download_header)
                            }

                            // This test implies data is non-null, so data.MESSAGE needs no safe
                            // call. Any status that is not one of the three failure kinds is
                            // treated as a finished download that names the file.
                            desc = if (data?.STATUS == MIGRATION_FAILURE) {
                                data.MESSAGE
                            } else if (data?.STATUS == MIGRATION_WS_FAILURE) {
                                mContext.getString(R.string.notification_migration_ws_failure_message)
                            } else if (data?.STATUS == MIGRATION_WS_DELETED) {
                                mContext.getString(R.string.notification_migration_ws_deleted_message)
                            } else {
                                mContext.getString(
                                    R.string.notification_migration_file_download_message,
                                    data?.FILENAME
                                )
                            }
                        }

                        NotificationSubType.ZRGENERICNOTIFICATION_TYPE_PAYMENTFAILURE -> {

                            // A null type, including missing metadata, falls to the role-based
                            // branch.
                            when (data?.type) {
                                "recurringFailure" -> {
                                    message = mContext.getString(R.string.notification_payment_subscription_renew_fail_header)
                                    desc =
                                        mContext.getString(
                                            R.string.notification_payment_subscription_renew_message,
                                            data.planName
                                        )
                                }

                                "retryFailure" -> {
                                    val string1: String

                                    // retryCount is compared as text, so only the exact string "3"
                                    // selects the reminder header and message. Any other value,
                                    // including null, selects the cancellation texts.
                                    if (data.retryCount == "3") {
                                        message = mContext.getString(R.string.notification_payment_subscription_renew_reminder_header)
                                        string1 = mContext.getString(R.string.notification_payment_subscription_renew_reminder_message)
                                    } else {
                                        message = mContext.getString(R.string.notification_payment_subscription_cancel_header)
                                        string1 = mContext.getString(R.string.notification_payment_plan_expire_message)
                                    }
                                    val string2 = mContext.getString(R.string.notification_payment_plan_renew_reminder_message)
                                    val string3 = mContext.getString(R.string.notification_payment_plan_renew_warning_message)

                                    // The description is three paragraphs, each separated by a
                                    // blank line: the choice made above, then the renew reminder,
                                    // then the warning.
                                    desc = string1 + "\n\n" + string2 + "\n\n" + string3

                                }

                                else -> {
                                    // Any non-"admin" role, and missing metadata, gets the
                                    // assistance-required texts instead of the overdue ones.
                                    if (data?.role == "admin")  {
                                        message = mContext.getString(R.string.notification_payment_renew_overdue_header)
                                        desc = mContext.getString(
                                            R.string.notification_payment_renew_overdue_message,
                                            notification.orgName
                                        )
                                    } else {
                                        message = mContext.getString(R.string.notification_payment_renew_assistance_required_header)
                                        desc = mContext.getString(
                                            R.string.notification_payment_renew_assistance_required_message,
                                            notification.orgName
                                        )
                                    }
                                }
                            }

                        }

                        // Success and failure of the databridge update share one description and
                        // set no header.
                        NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS, NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_FAILURE -> {
                            desc = mContext.getString(
                                R.string.notification_databridge_failure_message,
                                data?.agentName, data?.agentVersion
                            )
                        }
                        else -> {}
                    }
                    // A non-empty header is put on its own line above the description. Otherwise
                    // only the description is returned.
                    desc = if (message.isNotEmpty()) {
                        message + "\n" + desc
                    } else {
                        desc
                    }
                    return desc
                }

                NotificationType.AccountActions -> {

                    val data = notification.metaData as? AccountMetaData
                    when (notification.getNotificationSubType()) {
                        NotificationSubType.AA_ADDED_USER -> {
                            message =
                                if (data != null && data.users != null && data.users.size == 1) {
                                    mContext.getString(
                                        R.string.notification_add_user_message,
                                        notification.fromDisplayName
                                    ) + "\n\n" + data.users[0]
                                } else {
                                    mContext.getString(
                                        R.string.notification_add_multiple_user_message,
                                        notification.fromDisplayName, data?.users?.size
                                    )
                                }
                        }

                        NotificationSubType.AA_REMOVED_USER -> {
                            message =
                                if (data != null && data.users != null && data.users.size == 1) {
                                    mContext.getString(
                                        R.string.notification_account_remove_user_message,
                                        notification.fromDisplayName
                                    ) + "\n\n" + data.users[0]
                                } else {
                                    mContext.getString(
                                        R.string.notification_account_remove_multiple_user_message,
                                        notification.fromDisplayName,
                                        data?.users?.size
                                    )
                                }
                        }

                        NotificationSubType.AA_ACCOUNTTAKEOVER -> {
                            message = mContext.getString(
                                R.string.notification_account_takeover_message,
                                notification.fromDisplayName, notification.orgName
                            )
                        }

                        NotificationSubType.AA_REMOVED_DATABASE -> {
                            // The workspace name follows after a blank line. Missing metadata puts
                            // "null" there through string concatenation.
                            message =
                                mContext.getString(
                                    R.string.notification_delete_workspace_message,
                                    notification.fromDisplayName
                                ) + "\n\n" + data?.dbName
                        }

                        NotificationSubType.AA_JOINORG_INVITEUSER -> {
                            message = mContext.getString(
                                R.string.notification_invite_user,
                                notification.fromDisplayName, notification.orgName
                            )
                        }

                        NotificationSubType.AA_REMINDER_SHARE_FOR_USER -> {
                            message = mContext.getString(R.string.notification_share_reminder)
                        }

                        else -> {}
                    }
                    return message
                }

                NotificationType.RequestAccess -> {

                    message = mContext.getString(
                        R.string.notification_request_view_access,
                        notification.fromDisplayName, notification.viewName, notification.wsName
                    )
                    return message
                }

                NotificationType.Warning -> {
                    val data = notification.metaData as? ScheduleDetails
                    // Connector integrations and analytics DB import have their own reason text.
                    // Every other schedule subtype reads as a schedule import.
                    val reason = when (notification.getNotificationSubType()) {

                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS -> {
                            mContext.getString(R.string.notifications_warning_data_synchronization)
                        }

                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ANALYTICS_DB_IMPORT -> {
                            mContext.getString(R.string.notifications_warning_email_schedule)
                        }

                        else -> {
                            mContext.getString(R.string.notifications_warning_schedule_import)
                        }
                    }

                    // The status reads stopped only when the metadata says isStopMail is true.
                    // Missing metadata reads as failed.
                    val status = if (data?.isStopMail == true) {
                        mContext.getString(R.string.notifications_warning_status_stopped)
                    } else {
                        mContext.getString(R.string.notifications_warning_status_failed)
                    }

                    val subject = mContext.getString(R.string.notifications_warning_subject, reason, status, dbName)

                    // What counts as the resource depends on the import kind: the file type for
                    // file imports, the URL for web imports, the connector for cloud and data lake
                    // imports. Any other subtype falls back to the file type. A missing value
                    // becomes empty.
                    val resource = when (notification.getNotificationSubType()) {
                            NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_MSACCESSDB_IMPORT,
                            NotificationSubType.MULTISHEET_IMPORT -> {
                                data?.fileType ?: ""
                            }

                            NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT -> {
                                data?.dataURL?: ""
                            }

                            NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT, NotificationSubType.DATALAKETBL_IMPORT -> {
                                data?.connectorName ?: ""
                            }

                            else -> {
                                data?.fileType ?: ""
                            }
                        }

                    val errorMsg = data?.errorMsg ?: ""
                    val databridge = data?.databridgeName ?: ""
                    // message is still empty at this point, so a missing lastFailureTime leaves
                    // failedTime empty and the last-failure paragraph is omitted below.
                    val failedTime = data?.lastFailureTime ?: message

                    var onDemandMessage = ""
                    // The connector integrations subtype gets a sync-failure suffix naming the
                    // connector. Every other subtype gets the import message, then the resource,
                    // then a suffix, separated by single spaces.
                    onDemandMessage = if (notification.getNotificationSubType() ==
                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS) {
                        mContext.getString(R.string.notification_datasync_failure_suffix,
                            data?.connectorName)
                    } else {
                        // Stopped schedules report the failure count. For web imports the error
                        // text goes into the suffix; otherwise a fixed suffix is used.
                        val errorSuffix = if (data?.isStopMail == true) {
                            mContext.getString(R.string.notification_schedule_stop_message,
                                data?.failureCount)
                        } else if (notification.getNotificationSubType() ==
                            NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT
                        ) {
                            mContext.getString(R.string.notification_web_import_suffix,
                                data?.errorMsg)
                        } else {
                            mContext.getString(R.string.notification_schedule_import_suffix)
                        }

                        mContext.getString(
                            R.string.notification_schedule_import_message
                        ) + " " + resource + " " + errorSuffix
                    }

                    // Optional paragraphs are appended in a fixed order, each after a blank line:
                    // databridge name first, then last failure time.
                    onDemandMessage = if (databridge.isNotEmpty()) {
                        onDemandMessage + "\n\n" + mContext.getString(
                            R.string.notifications_warning_databridge_name,
                            databridge
                        )
                    } else {
                        onDemandMessage
                    }

                    onDemandMessage = if (failedTime.isNotEmpty()) {
                        onDemandMessage + "\n\n" + mContext.getString(
                            R.string.notifications_warning_last_failure_time,
                            failedTime
                        )
                    } else {
                        onDemandMessage
                    }

                    // Subject and body are joined with a single newline, giving one string for the
                    // whole warning.
                    val message = subject + "\n" + onDemandMessage
                    return message
                }

                else -> {
                    return notification.message
                }
            }
        }

        /**
         * Styled variant of getMessage. isHeader matters only for migration and Warning
         * notifications, where it selects the header part; other types ignore it.
         */
        fun getMessageWithStyle(
            notification: NotificationModal,
            context: Context,
            isHeader: Boolean = false
        ): SpannableString {

            var message = ""
            val fromName =
                notification.fromDisplayName
            val viewInfo =
                notification.viewsInfo
            // viewsInfo being null counts as zero shared items. A single view shows its name; any
            // other count shows the count followed by the views label.
            val noOfSharedItems = viewInfo?.size ?: 0
            val viewName = if (noOfSharedItems == 1) {
                viewInfo?.getOrNull(0)?.displayName ?: ""
            } else {
                "$noOfSharedItems ${context.resources.getString(R.string.notifications_views)}"
            }
            val workspaceName =
                notification.dbName
            val orgName =
                notification.orgName


            when (notification.type) {

                NotificationType.Comments -> {
                    // Comments get this fixed literal rather than the per-subtype text that
                    // getMessage builds.
                    return SpannableString("Comment Message")
                }

                NotificationType.Share -> {
                    val message = if (notification.isSharedToGroup) {
                        context.resources.getString(
                            R.string.notifications_share_message_group,
                            fromName,
                            viewName,
                            notification.groupName,
                            workspaceName
                        )
                    } else {
                        context.resources.getString(
                            R.string.notifications_share_message_you,
                            fromName,
                            viewName,
                            workspaceName
                        )
                    }
                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)

                    val nameStart = message.indexOf(fromName)
                    val nameEnd = nameStart + fromName.length
                    setNamesStyle(style, nameStart, nameEnd)

                    // Each search starts where the previous match ended, so a view name that also
                    // occurs inside the sender's name is matched at its own later position. The
                    // order of these searches follows the order the names appear in the template.
                    val viewNameStart = message.indexOf(viewName, nameEnd)
                    var viewNameEnd = viewNameStart + viewName.length
                    setViewsInfoStyle(style, viewNameStart, viewNameEnd)

                    if (notification.isSharedToGroup) {
                        // The group's end overwrites viewNameEnd, so the workspace search below
                        // starts after the group name when there is one. Otherwise it starts after
                        // the view name.
                        val groupNameStart = message.indexOf(notification.groupName, viewNameEnd)
                        viewNameEnd = groupNameStart + notification.groupName.length
                        setNamesStyle(style, groupNameStart, viewNameEnd)
                    }

                    // An empty workspace name matches at the search start and gives a zero-length
                    // range, so nothing visible is styled.
                    val workspaceNameStart = message.indexOf(workspaceName, viewNameEnd)
                    val workspaceNameEnd = workspaceNameStart + workspaceName.length
                    setNamesStyle(style, workspaceNameStart, workspaceNameEnd)
                    return style
                }

                NotificationType.WorkspaceAdminAccess -> {
                    val role =
                        context.resources.getString(R.string.notifications_role_workspace_admin)
                    val message = if (notification.getNotificationSubType() == NotificationSubType.WSADMIN_ADDED) {
                        context.resources.getString(
                            R.string.notifications_workspace_added_message,
                            fromName,
                            role,
                            workspaceName
                        )
                    } else {
                        context.resources.getString(
                            R.string.notifications_workspace_removed_message,
                            fromName,
                            role,
                            workspaceName
                        )
                    }
                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)

                    val nameStart = message.indexOf(fromName)
                    val nameEnd = nameStart + fromName.length
                    setNamesStyle(style, nameStart, nameEnd)

                    val roleNameStart = message.indexOf(role, nameEnd)
                    val roleNameEnd = roleNameStart + role.length
                    setRoleStyle(style, roleNameStart, roleNameEnd)

                    val workspaceNameStart = message.indexOf(workspaceName, roleNameEnd)
                    val workspaceNameEnd = workspaceNameStart + workspaceName.length
                    setNamesStyle(style, workspaceNameStart, workspaceNameEnd)
                    return style
                }

                NotificationType.OrgAdminAccess -> {
                    val role =
                        context.resources.getString(R.string.notifications_role_org_admin)
                    val message = context.resources.getString(
                        R.string.notifications_org_added_message,
                        fromName,
                        role,
                        orgName
                    )
                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)

                    val nameStart = message.indexOf(fromName)
                    val nameEnd = nameStart + fromName.length
                    setNamesStyle(style, nameStart, nameEnd)

                    val roleNameStart = message.indexOf(role, nameEnd)
                    val roleNameEnd = roleNameStart + role.length
                    setRoleStyle(style, roleNameStart, roleNameEnd)

                    val workspaceNameStart = message.indexOf(orgName, roleNameEnd)
                    val workspaceNameEnd = workspaceNameStart + orgName.length
                    setNamesStyle(style, workspaceNameStart, workspaceNameEnd)
                    return style
                }

                NotificationType.GroupShare -> {

                    val groupName =
                        notification.groupName
                    val message = if (notification.getNotificationSubType() == NotificationSubType.GROUPMEMBER_ADDED) {
                        context.resources.getString(
                            R.string.notifications_group_added_message,
                            fromName,
                            groupName,
                            workspaceName
                        )
                    } else {
                        context.resources.getString(
                            R.string.notifications_group_removed_message,
                            fromName,
                            groupName,
                            workspaceName
                        )
                    }
                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)

                    val nameStart = message.indexOf(fromName)
                    val nameEnd = nameStart + fromName.length
                    setNamesStyle(style, nameStart, nameEnd)

                    val groupNameStart = message.indexOf(groupName, nameEnd)
                    val groupNameEnd = groupNameStart + groupName.length
                    setNamesStyle(style, groupNameStart, groupNameEnd)

                    val workspaceNameStart = message.indexOf(workspaceName, groupNameEnd)
                    val workspaceNameEnd = workspaceNameStart + workspaceName.length
                    setNamesStyle(style, workspaceNameStart, workspaceNameEnd)
                    return style
                }

                NotificationType.Alert -> {
                    val subject = notification.subject
                    // A non-empty subject becomes the first line, followed by a space and a
                    // newline, and the body is trimmed.
                    val message = if (subject.isNotEmpty()) {
                        subject + " " + "\n" + notification.message.trim()
                    } else {
                        notification.message.trim()
                    }

                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)
                    // An empty subject matches at 0 and gives an empty range, so nothing is
                    // bolded.
                    val nameStart = message.indexOf(subject)
                    val nameEnd = nameStart + subject.length
                    setNamesStyle(style, nameStart, nameEnd)
                    style.setBold(nameStart, nameEnd)
                    return style
                }

                NotificationType.ManageUserActions -> {

                    val notificationSubType =
                        notification.getNotificationSubType() ?: NotificationSubType.None
                    // The flags are tested in this order and the first match wins. A subtype with
                    // none of them gets an empty role.
                    val role = when {
                        notificationSubType.isUser() -> {
                            context.getString(R.string.notifications_role_user)
                        }

                        notificationSubType.isViewer() -> {
                            context.getString(R.string.notifications_role_viewer)
                        }

                        notificationSubType.isCustomRole() -> {
                            notification.roleName
                        }

                        notificationSubType.isOrg() -> {
                            context.getString(R.string.notifications_role_org_admin)
                        }

                        notificationSubType.isWorkspaceAdmin() -> {
                            context.getString(R.string.notifications_role_workspace_admin)
                        }

                        else -> {
                            ""
                        }
                    }

                    val data = notification.metaData as? PreviousRoleData

                    when (notificationSubType) {
                        NotificationSubType.MA_CHANGEROLE_USER, NotificationSubType.MA_CHANGEROLE_ORGADMIN, NotificationSubType.MA_CHANGEROLE_VIEWER -> {
                            message = context.getString(
                                R.string.notification_user_role_change_org_message,
                                notification.fromDisplayName, data?.roleType?.getroleName(), role, notification.orgName
                            )
                        }

                        NotificationSubType.MA_ADDUSER, NotificationSubType.MA_ADDVIEWER, NotificationSubType.MA_ADDORGADMIN -> {
                            message = context.getString(
                                R.string.notification_add_org_message,
                                notification.fromDisplayName, role, notification.orgName
                            )
                        }

                        NotificationSubType.MA_REMOVEUSER -> {
                            message = context.getString(
                                R.string.notification_remove_user_message,
                                notification.fromDisplayName, notification.orgName
                            )
                        }

                        NotificationSubType.MA_CUSTOM_ROLE -> {
                            message = context.getString(
                                R.string.notification_add_role_workspace_message,
                                notification.fromDisplayName, notification.roleName, notification.wsName
                            )
                        }

                        NotificationSubType.MA_WS_ADDUSER, NotificationSubType.MA_WS_ADMIN -> {
                            message = context.getString(
                                R.string.notification_user_role_change_workspace_message,
                                notification.fromDisplayName, role, notification.wsName
                            )
                        }

                        NotificationSubType.MA_WS_CUSTOMROLE -> {
                            message = context.getString(
                                R.string.notification_user_role_change_custom_role_workspace_message,
                                notification.fromDisplayName, notification.roleName, notification.wsName
                            )
                        }
                        else -> {}
                    }

                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)

                    val nameStart = message.indexOf(notification.fromDisplayName)
                    setNamesStyle(style, nameStart, nameStart + notification.fromDisplayName.length)

                    // The search starts at the sender name's length, which skips past the sender
                    // only when the sender opens the message.
                    val roleStart =
                        message.indexOf(role, notification.fromDisplayName.length)
                    setRoleStyle(style, roleStart, roleStart + role.length)
                    // The third highlighted name depends on the subtype's scope: the workspace
                    // name for workspace subtypes, otherwise the organization name.
                    val name = if (notificationSubType.isWorkspace()) {
                        notification.wsName
                    } else {
                        notification.orgName
                    }
                    val nameRoleStart =
                        message.indexOf(name, notification.fromDisplayName.length)
                    setNamesStyle(
                        style,
                        nameRoleStart,
                        nameRoleStart + name.length
                    )
                    return style
                }

                NotificationType.GENERIC -> {
                    val data = notification.metaData as? MigrationMeta
                    var desc = ""

                    when (notification.getNotificationSubType()) {
                        NotificationSubType.MIGRATION_IMPORT -> {
                            // With isHeader set, only the bold header is returned. Otherwise only
                            // the description is set here and joined with an empty header below.
                            if (isHeader) {
                                message = if (data?.STATUS == MIGRATION_SUCCESS) {
                                    context.getString(R.string.notification_migration_success_header)
                                } else {
                                    context.getString(R.string.notification_migration_failure_header)
                                }
                                val spannableString = SpannableString(message)
                                spannableString.setBold(0, message.length)
                                return spannableString
                            } else {
                                desc = data?.MESSAGE ?: ""
                            }
                        }

                        NotificationSubType.MIGRATION_EXPORT -> {
                            if (isHeader) {
                                message = if (data?.STATUS == MIGRATION_FAILURE) {
                                    context.getString(R.string.notification_migration_failed_header)
                                } else {
                                    context.getString(R.string.notification_migration_file_download_header)
                                }
                                val spannableString = SpannableString(message)
                                spannableString.setBold(0, message.length)
                                return spannableString
                            } else {
                                desc = if (data?.STATUS == MIGRATION_FAILURE) {
                                    data.MESSAGE
                                } else if (data?.STATUS == MIGRATION_WS_FAILURE) {
                                    context.getString(R.string.notification_migration_ws_failure_message)
                                } else if (data?.STATUS == MIGRATION_WS_DELETED) {
                                    context.getString(R.string.notification_migration_ws_deleted_message)
                                } else {
                                    context.getString(
                                        R.string.notification_migration_file_download_message,
                                        data?.FILENAME
                                    )
                                }
                            }
                        }

                        NotificationSubType.ZRGENERICNOTIFICATION_TYPE_PAYMENTFAILURE -> {

                            when (data?.type) {
                                "recurringFailure" -> {
                                    message = context.getString(R.string.notification_payment_subscription_renew_fail_header)
                                    desc =
                                        context.getString(R.string.notification_payment_subscription_renew_message, data.planName)
                                }

                                "retryFailure" -> {
                                    val string1: String
                                    if (data.retryCount == "3") {
                                        message = context.getString(R.string.notification_payment_subscription_renew_reminder_header)
                                        string1 = context.getString(R.string.notification_payment_subscription_renew_reminder_message)
                                    } else {
                                        message = context.getString(R.string.notification_payment_subscription_cancel_header)
                                        string1 = context.getString(R.string.notification_payment_plan_expire_message)
                                    }
                                    val string2 = context.getString(R.string.notification_payment_plan_renew_reminder_message)
                                    val string3 = context.getString(R.string.notification_payment_plan_renew_warning_message)
                                    desc = string1 + "\n\n" + string2 + "\n\n" + string3
                                }

                                else -> {
                                    if (data?.role == "admin") {
                                        message = context.getString(R.string.notification_payment_renew_overdue_header)
                                        desc = context.getString(R.string.notification_payment_renew_overdue_message, notification.orgName)
                                    } else {
                                        message = context.getString(R.string.notification_payment_renew_assistance_required_header)
                                        desc = context.getString(R.string.notification_payment_renew_assistance_required_message, notification.orgName)
                                    }
                                }

                            }
                        }

                        NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS, NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_FAILURE -> {
                            desc = context.getString(
                                R.string.notification_databridge_failure_message,
                                data?.agentName, data?.agentVersion
                            )
                        }
                        else -> {}
                    }
                    // The header and description are joined with one newline, as in getMessage.
                    // The databridge subtypes set no header, so only the description remains.
                    desc = if (message.isNotEmpty()) {
                        message + "\n" + desc
                    } else {
                        desc
                    }

                    val style = SpannableString(desc)

                    // With an empty header, indexOf returns 0 and nameEnd is 0. The bold range is
                    // then empty and the whole description gets the message color.
                    val nameStart = desc.indexOf(message)
                    val nameEnd = nameStart + message.length
                    style.setBold(nameStart, nameEnd)
                    // The message color starts after the header, so the bold header keeps its
                    // default color.
                    setMessageStyle(style, nameEnd, desc.length)

                    // Only the first occurrence of the plan name is highlighted. Subtypes whose
                    // metadata has no plan name skip this.
                    data?.planName?.let {
                        val planStart = desc.indexOf(it)
                        val planEnd = planStart + it.length
                        setNamesStyle(style, planStart, planEnd)
                    }

                    // The highlight phrase is searched in every GENERIC message. When it is
                    // absent, indexOf gives -1 and setNamesStyle skips it.
                    val desc1 = context.getString(R.string.notification_payment_subscription_renew_highlight_text)
                    val planStart = desc.indexOf(desc1)
                    val planEnd = planStart + desc1.length
                    setNamesStyle(style, planStart, planEnd)

                    return style
                }

                NotificationType.AccountActions -> {

                    val data = notification.metaData as? AccountMetaData
                    when (notification.getNotificationSubType()) {
                        NotificationSubType.AA_ADDED_USER -> {
                            message =
                                if (data != null && data.users != null && data.users.size == 1) {
                                    context.getString(
                                        R.string.notification_add_user_message,
                                        notification.fromDisplayName
                                    ) + "\n\n" + data.users[0]
                                } else {
                                    context.getString(
                                        R.string.notification_add_multiple_user_message,
                                        notification.fromDisplayName, data?.users?.size
                                    )
                                }
                        }
                        NotificationSubType.AA_REMOVED_USER -> {
                            message =
                                if (data != null && data.users != null && data.users.size == 1) {
                                    context.getString(
                                        R.string.notification_account_remove_user_message,
                                        notification.fromDisplayName
                                    ) + "\n\n" + data.users[0]
                                } else {
                                    context.getString(
                                        R.string.notification_account_remove_multiple_user_message,
                                        notification.fromDisplayName,
                                        data?.users?.size
                                    )
                                }
                        }
                        NotificationSubType.AA_ACCOUNTTAKEOVER -> {
                            message = context.getString(
                                R.string.notification_account_takeover_message,
                                notification.fromDisplayName, notification.orgName
                            )
                        }
                        NotificationSubType.AA_REMOVED_DATABASE -> {
                            message =
                                context.getString(
                                    R.string.notification_delete_workspace_message,
                                    notification.fromDisplayName
                                ) + "\n\n" + data?.dbName
                        }
                        NotificationSubType.AA_JOINORG_INVITEUSER -> {
                            message = context.getString(
                                R.string.notification_invite_user,
                                notification.fromDisplayName, notification.orgName
                            )
                        }
                        NotificationSubType.AA_REMINDER_SHARE_FOR_USER -> {
                            message = context.getString(R.string.notification_share_reminder)
                        }
                        else -> {}
                    }
                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)
                    val nameStart = message.indexOf(notification.fromDisplayName)
                    val nameEnd = nameStart + notification.fromDisplayName.length
                    setNamesStyle(style, nameStart, nameEnd)

                    // Messages without the organization name get -1 here, and setNamesStyle skips
                    // them.
                    val oNameStart = message.indexOf(notification.orgName)
                    val oNameEnd = oNameStart + notification.orgName.length
                    setNamesStyle(style, oNameStart, oNameEnd)

                    data?.dbName?.let {
                        val dNameStart = message.indexOf(it)
                        val dNameEnd = dNameStart + it.length
                        setNamesStyle(style, dNameStart, dNameEnd)
                    }

                    // The single user's name is styled only when exactly one user was listed,
                    // matching the case where it was appended to the message.
                    if (data?.users != null && data.users.size == 1) {
                        val userNameStart = message.indexOf(data.users[0])
                        val userNameEnd = userNameStart + data.users[0].length
                        setNamesStyle(style, userNameStart, userNameEnd)
                    }

                    // The delete and remove words are colored as failures wherever they first
                    // appear. Messages without them are left unchanged.
                    val desc1 = context.getString(R.string.notification_delete_text)
                    val delStart = message.indexOf(desc1)
                    val delEnd = delStart + desc1.length
                    setFailedColor(style, delStart, delEnd)

                    val desc2 = context.getString(R.string.notification_remove_text)
                    val removeStart = message.indexOf(desc2)
                    val removeEnd = removeStart + desc2.length
                    setFailedColor(style, removeStart, removeEnd)

                    return style
                }

                NotificationType.RequestAccess -> {
                    val message = context.getString(
                        R.string.notification_request_view_access,
                        notification.fromDisplayName, notification.viewName, notification.wsName
                    )
                    val style = SpannableString(message)
                    setMessageStyle(style, 0, message.length)

                    val nameStart = message.indexOf(notification.fromDisplayName)
                    val nameEnd = nameStart + notification.fromDisplayName.length
                    setNamesStyle(style, nameStart, nameEnd)

                    // A null view name becomes empty, giving an empty range at the start.
                    // setSuccessColor still applies it, but it covers no characters.
                    val viewName = notification.viewName ?: ""
                    val viewNameStart = message.indexOf(viewName)
                    val viewNameEnd = viewNameStart + viewName.length
                    setSuccessColor(style, viewNameStart, viewNameEnd)

                    val wsName = notification.wsName
                    val wsNameStart = message.indexOf(wsName)
                    val wsNameEnd = wsNameStart + wsName.length
                    setNamesStyle(style, wsNameStart, wsNameEnd)

                    return style
                }

                NotificationType.DataSync -> {

                    var message1 = ""
                    var subMessage = ""
                    // The flag decides between success and failure color for the status phrase.
                    // Every failure subtype, and any unhandled subtype, sets it to false.
                    var isSuccess = true

                    when (notification.getNotificationSubType()) {

                        NotificationSubType.INITIALFETCH_SUCCESS -> {
                            subMessage =
                                context.getString(R.string.notification_datasync_completed_highlight_text)
                            message1 =
                                context.getString(
                                    R.string.notification_data_initial_fetch_success_message,
                                    notification.connectorName, notification.dbName
                                )
                            isSuccess = true
                        }

                        NotificationSubType.SYNC_SUCCESS -> {
                            subMessage =
                                context.getString(R.string.notification_datasync_resume_highlight_text)
                            message1 =
                                context.getString(
                                    R.string.notification_data_sync_success_message,
                                    notification.connectorName, notification.dbName
                                )
                            isSuccess = true
                        }

                        NotificationSubType.SYNC_FAILURE -> {
                            subMessage =
                                context.getString(R.string.notification_datasync_failed_highlight_text)
                            message1 =
                                context.getString(
                                    R.string.notification_data_sync_failure_message,
                                    notification.connectorName, notification.dbName
                                )
                            isSuccess = false
                        }

                        // No status phrase is set for this subtype, so subMessage stays empty. The
                        // status range then has zero length and no color shows.
                        NotificationSubType.SYNC_DISABLED -> {
                            message1 =
                                context.getString(
                                    R.string.notification_data_sync_disabled_message,
                                    notification.connectorName, notification.dbName
                                )
                            isSuccess = false
                        }

                        NotificationSubType.INITIALFETCH_FAILED -> {
                            subMessage =
                                context.getString(R.string.notification_datasync_failed_highlight_text)
                            message1 =
                                context.getString(
                                    R.string.notification_data_intial_fetch_failure_message,
                                    notification.connectorName, notification.dbName
                                )
                            isSuccess = false
                        }

                        else -> {
                            isSuccess = false
                        }
                    }

                    val style = SpannableString(message1)
                    setMessageStyle(style, 0, style.length)

                    val nameStart = message1.indexOf(notification.connectorName)
                    val nameEnd = nameStart + notification.connectorName.length
                    setNamesStyle(style, nameStart, nameEnd)

                    val oNameStart = message1.indexOf(notification.dbName)
                    val oNameEnd = oNameStart + notification.dbName.length
                    setNamesStyle(style, oNameStart, oNameEnd)

                    // Only the first occurrence of the status phrase is colored.
                    val statusStart = message1.indexOf(subMessage)
                    val statusEnd = statusStart + subMessage.length

                    if (isSuccess) {
                        setSuccessColor(style, statusStart, statusEnd)
                    } else {
                        setFailedColor(style, statusStart, statusEnd)
                    }
                    return style
                }

                NotificationType.Warning -> {
                    val data = notification.metaData as? ScheduleDetails
                    val reason = when (notification.getNotificationSubType()) {
                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS -> {
                            context.getString(R.string.notifications_warning_data_synchronization)
                        }
                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ANALYTICS_DB_IMPORT -> {
                            context.getString(R.string.notifications_warning_email_schedule)
                        }
                        else -> {
                            context.getString(R.string.notifications_warning_schedule_import)
                        }
                    }

                    val status = if (data?.isStopMail == true) {
                        context.getString(R.string.notifications_warning_status_stopped)
                    } else {
                        context.getString(R.string.notifications_warning_status_failed)
                    }

                    // The header is the subject line alone. The body built below leaves the
                    // subject out, whereas getMessage returns subject and body joined in one
                    // string.
                    if (isHeader) {
                        val subject = context.getString(R.string.notifications_warning_subject, reason, status, workspaceName)
                        val spannableString = SpannableString(subject)
                        setMessageStyle(spannableString, 0, subject.length)

                        val nameStart = subject.indexOf(reason)
                        val nameEnd = nameStart + reason.length
                        setNamesStyle(spannableString, nameStart, nameEnd)

                        // The status is searched only after the reason, and colored with the
                        // failure color whether it reads stopped or failed.
                        val colourStart = subject.indexOf(status, nameEnd)
                        val colourEnd = colourStart + status.length
                        spannableString.setColor(context.getColor(com.zoho.zdcommon.R.color.notification_failed_status_color), colourStart, colourEnd)

                        val workspaceNameStart = subject.indexOf(workspaceName, colourEnd)
                        val workspaceNameEnd = workspaceNameStart + workspaceName.length
                        setNamesStyle(spannableString, workspaceNameStart, workspaceNameEnd)

                        return spannableString
                    }

                    val resource = when (notification.getNotificationSubType()) {
                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_MSACCESSDB_IMPORT,
                        NotificationSubType.MULTISHEET_IMPORT -> {
                            data?.fileType ?: ""
                        }

                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT -> {
                            data?.dataURL ?: ""
                        }

                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT, NotificationSubType.DATALAKETBL_IMPORT -> {
                            data?.connectorName ?: ""
                        }

                        else -> {
                            data?.fileType ?: ""
                        }
                    }

                    val errorMsg = data?.errorMsg ?: ""
                    val databridge = data?.databridgeName ?: ""
                    // message is still empty in this branch, so a missing lastFailureTime leaves
                    // failedTime empty and the last-failure paragraph is omitted.
                    val failedTime = data?.lastFailureTime ?: message

                    var onDemandMessage = ""
                    onDemandMessage = if (notification.getNotificationSubType() ==
                        NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS
                    ) {
                        context.getString(R.string.notification_datasync_failure_suffix, data?.connectorName)
                    } else {
                        val errorSuffix = if (data?.isStopMail == true) {
                            context.getString(R.string.notification_schedule_stop_message, data.failureCount)
                        } else if (notification.getNotificationSubType() ==
                            NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT
                        ) {
                            context.getString(R.string.notification_web_import_suffix, data?.errorMsg)
                        } else {
                            context.getString(R.string.notification_schedule_import_suffix)
                        }
                        context.getString(R.string.notification_schedule_import_message) + " " + resource + " " + errorSuffix
                    }

                    onDemandMessage = if (databridge.isNotEmpty()) {
                        onDemandMessage + "\n\n" + context.getString(R.string.notifications_warning_databridge_name, databridge)
                    } else onDemandMessage

                    onDemandMessage = if (failedTime.isNotEmpty()) {
                        onDemandMessage + "\n\n" + context.getString(R.string.notifications_warning_last_failure_time, failedTime)
                    } else onDemandMessage

                    val style = SpannableString(onDemandMessage)
                    setMessageStyle(style, 0, style.length)

                    // Each later search starts from the previous match's end, so the error,
                    // databridge name and failure time are found in the order they are appended.
                    // An empty value matches at the search start and yields a zero-length range.
                    val fileNameStart = onDemandMessage.indexOf(resource)
                    val fileNameEnd = fileNameStart + resource.length
                    setNamesStyle(style, fileNameStart, fileNameEnd)

                    val errorStart = onDemandMessage.indexOf(errorMsg, fileNameEnd)
                    val errorEnd = errorStart + errorMsg.length
                    setNamesStyle(style, errorStart, errorEnd)

                    val databridgeStart = onDemandMessage.indexOf(databridge, errorEnd)
                    val databridgeEnd = databridgeStart + databridge.length
                    setNamesStyle(style, databridgeStart, databridgeEnd)

                    val timeStart = onDemandMessage.indexOf(failedTime, databridgeEnd)
                    val timeEnd = timeStart + failedTime.length
                    setNamesStyle(style, timeStart, timeEnd)

                    return style
                }

                else -> {
                    val style = SpannableString(notification.message)
                    setMessageStyle(style, 0, notification.message.length)
                    return style
                }
            }
        }

        /**
         * No range check here. Callers pass bounds taken from the built string itself, usually 0
         * to its length.
         */
        private fun setMessageStyle(message: SpannableString, startIndex: Int, endIndex: Int) {
            message.setColor(AppProperties.notificationMessageTextColor, startIndex, endIndex)
        }

        /**
         * Text located by indexOf may be missing, which gives -1. Such ranges, and ranges running
         * past the end, are skipped instead of styled, so a name absent from a localized template
         * does not stop the rest of the message from being styled.
         */
        private fun setNamesStyle(message: SpannableString, startIndex: Int, endIndex: Int) {
            if (startIndex < 0 || endIndex > message.length) {
                return
            }
            message.setFontColor(startIndex, endIndex)
        }

        /**
         * No range check here. Start and end must already lie within the string.
         */
        private fun setViewsInfoStyle(message: SpannableString, startIndex: Int, endIndex: Int) {
            message.setColor(
                AppProperties.notificationSharedViewsTextColor,
                startIndex,
                endIndex
            )
        }

        /**
         * No range check here. Start and end must already lie within the string.
         */
        private fun setRoleStyle(message: SpannableString, startIndex: Int, endIndex: Int) {
            message.setColor(
                AppProperties.notificationRoleTextColor,
                startIndex,
                endIndex
            )
        }

        /**
         * Same guard as setNamesStyle: a status word that is not found (start -1), or a range past
         * the end, leaves the text unstyled.
         */
        private fun setSuccessColor(message: SpannableString, startIndex: Int, endIndex: Int) {
            if (startIndex < 0 || endIndex > message.length) {
                return
            }
            message.setColor(
                AppProperties.notificationDatasyncSuccessColor,
                startIndex,
                endIndex
            )
        }

        /**
         * Same guard as setNamesStyle. The delete and remove words in AccountActions are looked up
         * in every message, and most messages contain neither, so the -1 case is the usual one
         * here.
         */
        private fun setFailedColor(message: SpannableString, startIndex: Int, endIndex: Int) {
            if (startIndex < 0 || endIndex > message.length) {
                return
            }
            message.setColor(AppProperties.notificationDatasyncFailColor, startIndex, endIndex)
        }

        /**
         * Grouping key is the type name, so notifications of one type share a group.
         */
        private fun getGroupKey(notificationModal: NotificationModal): String {
            return notificationModal.type.name
        }

        /**
         * These values are matched exactly, including case, against MigrationMeta.STATUS.
         */
        const val MIGRATION_SUCCESS = "success"
        const val MIGRATION_FAILURE = "failure"
        const val MIGRATION_WS_FAILURE = "WSfailure"
        const val MIGRATION_WS_DELETED = "WSDeletedfailure"

        /**
         * One channel per NotificationType, named after the enum constant. Renaming a constant
         * changes the channel id.
         */
        fun getChannelId(notificationModal: NotificationModal): String {
            return notificationModal.type.name
        }

        /**
         * Several types share a title. Any type not listed gets the share title.
         */
        fun getTitle(context: Context, notificationModal: NotificationModal): String {
            return when (notificationModal.type) {
                NotificationType.Comments -> context.getString(R.string.zd_push_notification_commenting_title)
                NotificationType.Share, NotificationType.WorkspaceAdminAccess, NotificationType.OrgAdminAccess, NotificationType.RequestAccess -> {
                    context.getString(R.string.filter_share_notifications)}
                NotificationType.GroupShare -> context.getString(R.string.group_actions)
                NotificationType.Alert -> context.getString(R.string.zd_push_notification_alert_title)
                NotificationType.DataSync -> context.getString(R.string.datasync_actions)
                NotificationType.ManageUserActions, NotificationType.GENERIC, NotificationType.AccountActions -> {
                    context.getString(R.string.filter_account)}
                NotificationType.Warning -> context.getString(R.string.schedule_actions)
                else -> context.getString(R.string.filter_share_notifications)
            }
        }

        /**
         * The channel name is the enum constant's name, the same as the channel id.
         */
        fun getChannelname(notificationModal: NotificationModal): CharSequence {
            return notificationModal.type.name
        }

        /**
         * Starts the screen for a notification's target. Nothing happens without a context, or for
         * types with no branch here.
         */
        fun openView(mContext: Context?, notification: NotificationModal, isShare: Boolean) {

            if (mContext == null) {
                return
            }

            when (notification.type) {

                NotificationType.Comments -> {

                    // Comment notifications open only when the Comments feature is supported.
                    // Otherwise the tap is ignored.
                    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Comments)) {
                        openCommentView(mContext, notification)
                    }
                }

                NotificationType.Share -> {
                    val notificationViewInfo =
                        notification.viewsInfo
                    // Only a share of exactly one view navigates. Shares of several views, or with
                    // no view info, do nothing.
                    if (notificationViewInfo != null && notificationViewInfo.size == 1) {
                        val notificationViewInfoModal =
                            notificationViewInfo[0]
                        // Dashboards and reports open different activities. A non-numeric id is
                        // passed as a null extra rather than failing.
                        if (notificationViewInfoModal.isDashboard()) {
                            val intent = Intent(mContext, DashboardActivity::class.java)
                            intent.putExtra("dashboardId", notificationViewInfoModal.viewId.toLongOrNull())
                            intent.putExtra("workspaceId", notification.dbId.toLongOrNull())
                            intent.putExtra("isFromNotificationView", true)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(mContext, ReportViewActivity::class.java)
                            intent.putExtra("reportId", notificationViewInfoModal.viewId.toLongOrNull())
                            intent.putExtra("workspaceId", notification.dbId.toLongOrNull())
                            intent.putExtra("viewType", notification.getReportType())
                            intent.putExtra("viewName", notification.viewTitle)
                            intent.putExtra("isFromNotificationView", true)
                            mContext.startActivity(intent)
                        }

                    }
                }

                NotificationType.WorkspaceAdminAccess -> {
                    val intent = Intent(mContext, WorkspaceViewActivity::class.java)
                    intent.putExtra("workspaceId", notification.dbId.toLong())
                    intent.putExtra("isFromNotificationView", true)
                    intent.putExtra("viewName", notification.dbName)
                    mContext.startActivity(intent)
                }

                NotificationType.Alert -> {
                    val intent = Intent(mContext, ReportViewActivity::class.java)
                    intent.putExtra("reportId", notification.objId.toLongOrNull())
                    intent.putExtra("workspaceId", notification.dbId.toLongOrNull())
                    intent.putExtra("viewName", notification.viewTitle)
                    intent.putExtra("viewType", notification.getReportType())
                    intent.putExtra("isFromNotificationView", true)
                    mContext.startActivity(intent)
                }

                // Every DataSync subtype is handled as a no-op, so these taps open nothing.
                NotificationType.DataSync -> {

                    when (notification.getNotificationSubType()) {

                        NotificationSubType.SYNC_FAILURE -> {}
                        NotificationSubType.SYNC_SUCCESS -> {}
                        NotificationSubType.SYNC_DISABLED -> {}
                        NotificationSubType.INITIALFETCH_SUCCESS -> {}
                        NotificationSubType.INITIALFETCH_FAILED -> {}

                        else -> {}
                    }
                }

                NotificationType.ManageUserActions -> {
                    // Navigates only when the metadata is PreviousRoleData with a non-blank
                    // workspace id. A null id makes the comparison false.
                    if ((notification.metaData as? PreviousRoleData)?.wsId?.isBlank() == false) {
                        val intent = Intent(mContext, WorkspaceViewActivity::class.java)
                        intent.putExtra("workspaceId", (notification.metaData as? PreviousRoleData)?.wsId?.toLongOrNull())
                        intent.putExtra("isFromNotificationView", true)
                        intent.putExtra("viewName", notification.wsName)
                        mContext.startActivity(intent)
                    }
                }

                NotificationType.RequestAccess -> {

                    val intent: Intent

                    if (notification.isDashboard()) {
                        intent = Intent(mContext, DashboardActivity::class.java)
                        intent.putExtra("dashboardId", notification.OBJID)
                    } else {
                        intent = Intent(mContext, ReportViewActivity::class.java)
                        intent.putExtra("reportId", notification.OBJID)
                        intent.putExtra("viewType", notification.getReportType())
                        intent.putExtra("viewName",notification.viewTitle)
                    }
                    // The share recipient's email is passed only when the caller asks for the
                    // share flow.
                    if (isShare) {
                        intent.putExtra("shareMailId", notification.shareToEmail)
                    }
                    intent.putExtra("workspaceId", notification.DBID)
                    intent.putExtra("isFromNotificationView", true)
                    mContext.startActivity(intent)
                }

                else -> {}
            }
        }

        /**
         * Opens the dashboard or report with the comment thread shown. The activity depends on
         * isDashboard and the extras on the target kind.
         */
        private fun openCommentView(context: Context, notification: NotificationModal) {
            val details = notification.metaData as? CommentDetails
            val intent: Intent
            if (notification.isDashboard()) {
                intent = Intent(context, DashboardActivity::class.java)
            } else {
                intent = Intent(context, ReportViewActivity::class.java)
            }
            var parentCommentId: String? = null
            // For a reply the parent comes from the notification itself. Otherwise it comes from
            // the comment metadata, which may be absent and give null.
            parentCommentId = if (details?.isReply == true) {
                notification.parentCommentId
            } else {
                details?.parentCommentId
            }
            // A non-blank reply comment id takes priority over the comment id.
            val commentId: String? = if (details?.replyCommentId?.isNotBlank() == true) {
                details.replyCommentId
            } else {
                details?.commentId
            }

            if (notification.isDashboard()) {
                intent.putExtra("dashboardId", notification.objId.toLongOrNull())
            } else {
                intent.putExtra("reportId", notification.objId.toLongOrNull())
                // A view type of "3" is passed as Pivot. Every other value is passed as None.
                intent.putExtra("viewType", if (notification.viewType == "3") "Pivot" else "None")
                intent.putExtra("viewName",notification.viewTitle)
            }
            intent.putExtra("workspaceId", notification.dbId.toLongOrNull())
            intent.putExtra("orgId", notification.id)
            intent.putExtra("parentCommentId", parentCommentId)
            intent.putExtra("commentId", commentId)
            intent.putExtra("openCommentView", true)
            context.startActivity(intent)
        }

    }
}
