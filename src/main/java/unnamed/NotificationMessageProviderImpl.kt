/*
 * Turns a notification into styled text segments for its card. getMessage creates a MessageBuilder
 * for each call. build branches on the notification type and often on the subtype, formats a
 * string resource with the notification's names, and add splits the result so each named part gets
 * its colour key while the rest gets the body colour. Metadata is decoded leniently, and a decode
 * failure gives null, which branches turn into empty text or default strings. The builder's
 * segment list is its only state, and the order of calls on it is the order of the text.
 */
package unnamed

import android.content.Context
import com.zoho.dashboards.common.AppDelegate
import com.zoho.zdcore.notification.AccountMetaData
import com.zoho.zdcore.notification.MigrationMeta
import com.zoho.zdcore.notification.PreviousRole
import com.zoho.zdcore.notification.ScheduleDetails
import com.zoho.zdcore.notification.NotificationSubType
import com.zoho.zdcore.notification.NotificationType
import java.util.IllegalFormatException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * The message of a notification as rich text, per notification type, by the rules of the legacy
 * NotificationsUtils.getMessage/getMessageWithStyle: the texts come from [resources] (resolved in
 * the application's resources, as the legacy code did), the names in them are styled as the
 * legacy spans were (names primary, shared views as links, roles, success and failure words).
 * Messages with a header and a detail part (generic, warning) put a [SuccessMessageStart] marker
 * between the two.
 */
class NotificationMessageProviderImpl(private val resources: NotificationResources) : MessageLoader {

    /**
     * ignoreUnknownKeys lets metadata with extra fields still decode. isLenient accepts relaxed
     * JSON, such as unquoted strings.
     */
    private val metaJson = Json { ignoreUnknownKeys = true; isLenient = true }

    override fun getMessage(notificationDto: NotificationDto): AnnotatedTextSource {
        // Without the application there are no strings: the message is empty (as the legacy code).
        val application = runCatching { AppDelegate.getInstance() }.getOrNull() ?: return AnnotatedTextSource()
        return MessageBuilder(application, notificationDto).build()
    }

    private inner class MessageBuilder(private val context: Context, private val n: NotificationDto) {
        /**
         * Segments accumulate in call order, so a builder serves a single build.
         */
        private val segments = ArrayList<TextSpanItem>()
        private val subType: NotificationSubType = n.sourceActionType

        /** The text of [text] with [args]; a template taking other arguments is shown as it stands. */
        fun string(text: NotificationText, vararg args: Any?): String {
            // A resource id of 0 means there is no resource. The empty string it gives makes add
            // and plain write nothing.
            if (text.resId == 0) return ""
            return try {
                context.getString(text.resId, *args)
            } catch (e: IllegalFormatException) {
                context.getString(text.resId)
            }
        }

        /** Appends [message] in the body colour, with each non-empty highlighted part in its own colour (found in order). */
        fun add(message: String, vararg highlights: Pair<String?, String>) {
            var position = 0
            // The search for each part starts where the last match ended, so highlights must come
            // in text order. For "Ann shared Sales" with Ann as PRIMARY and Sales as LINK, the
            // result is Ann (primary), " shared " (body), Sales (link). A part that is missing, or
            // that occurs only before the current position, stays body text.
            for ((part, colorId) in highlights) {
                if (part.isNullOrEmpty()) continue
                val start = message.indexOf(part, position)
                if (start < 0) continue
                plain(message.substring(position, start))
                segments.add(RichTextSegment(part, listOf(SemanticColor(colorId))))
                position = start + part.length
            }
            plain(message.substring(position))
        }

        fun plain(text: String) {
            if (text.isNotEmpty()) segments.add(RichTextSegment(text, listOf(SemanticColor(BODY))))
        }

        /** Starts the detail part (the text under the header). */
        fun detail() {
            // The segment's text is empty, so the marker adds no characters.
            segments.add(RichTextSegment("", listOf(SuccessMessageStart)))
        }

        /**
         * Null when the notification has no metadata or when it does not decode as T.
         */
        fun <T> meta(strategy: DeserializationStrategy<T>): T? =
            n.notificationMetadata?.let { runCatching { metaJson.decodeFromJsonElement(strategy, it) }.getOrNull() }

        fun build(): AnnotatedTextSource {
            val fromName = n.fromDisplayName
            when (n.type) {
                NotificationType.Comments -> {
                    // Data that is not comment data counts as not a dashboard.
                    val isDashboard = (n.notificationData as? CommentNotificationSerializer)?.isDashboard == true
                    val text = when (subType) {
                        NotificationSubType.COMMENT_AT_MENTION -> resources.a
                        NotificationSubType.COMMENT_MESSAGE -> resources.b
                        NotificationSubType.COMMENT_LIKE -> resources.c
                        NotificationSubType.COMMENT_REPLY -> resources.d
                        NotificationSubType.COMMENT_SHARED_REPORT -> if (isDashboard) resources.f else resources.e
                        NotificationSubType.COMMENT_ATTACHMENT -> resources.g
                        else -> null
                    }
                    // Comment subtypes not listed above add nothing, which leaves the message
                    // empty.
                    if (text != null) {
                        add(string(text, fromName, n.viewTitle), fromName to PRIMARY, n.viewTitle to LINK)
                    }
                }

                NotificationType.WorkspaceAdminAccess -> {
                    val role = string(resources.p)
                    val text = if (subType == NotificationSubType.WSADMIN_ADDED) resources.m else resources.n
                    add(string(text, fromName, role, n.dbName), fromName to PRIMARY, role to ROLE, n.dbName to PRIMARY)
                }

                NotificationType.OrgAdminAccess -> {
                    val role = string(resources.q)
                    add(string(resources.o, fromName, role, n.orgName), fromName to PRIMARY, role to ROLE, n.orgName to PRIMARY)
                }

                NotificationType.Share -> {
                    val viewsInfo = n.viewsInfo
                    val count = viewsInfo?.size ?: 0
                    // One view shows its display name, or an empty string if it has none.
                    // Otherwise the count is joined to the plural word: 3 views give "3 " plus the
                    // resources.j text, and no views give "0 " plus that text.
                    val viewName = if (count == 1) viewsInfo?.getOrNull(0)?.displayName ?: "" else "$count ${string(resources.j)}"
                    if (n.isSharedToGroup) {
                        add(
                            string(resources.i, fromName, viewName, n.groupName, n.dbName),
                            fromName to PRIMARY, viewName to LINK, n.groupName to PRIMARY, n.dbName to PRIMARY
                        )
                    } else {
                        add(string(resources.h, fromName, viewName, n.dbName), fromName to PRIMARY, viewName to LINK, n.dbName to PRIMARY)
                    }
                }

                NotificationType.GroupShare -> {
                    val text = if (subType == NotificationSubType.GROUPMEMBER_ADDED) resources.k else resources.l
                    add(string(text, fromName, n.groupName, n.dbName), fromName to PRIMARY, n.groupName to PRIMARY, n.dbName to PRIMARY)
                }

                NotificationType.DataSync -> {
                    // The connector name is coloured by outcome. Unknown subtypes map to a null
                    // text and add nothing.
                    val (text, colorId) = when (subType) {
                        NotificationSubType.INITIALFETCH_SUCCESS -> resources.N to SUCCESS
                        NotificationSubType.SYNC_SUCCESS -> resources.M to SUCCESS
                        NotificationSubType.SYNC_FAILURE -> resources.O to FAILURE
                        NotificationSubType.SYNC_DISABLED -> resources.P to FAILURE
                        NotificationSubType.INITIALFETCH_FAILED -> resources.Q to FAILURE
                        else -> null to BODY
                    }
                    if (text != null) {
                        add(string(text, n.connectorName, n.dbName), n.connectorName to colorId, n.dbName to PRIMARY)
                    }
                }

                NotificationType.ManageUserActions -> manageUser(fromName)
                NotificationType.GENERIC -> generic()
                NotificationType.AccountActions -> account(fromName)

                NotificationType.RequestAccess -> {
                    // A missing view name becomes empty, so add does not highlight it.
                    val viewName = n.viewName ?: ""
                    add(string(resources.I0, fromName, viewName, n.wsName), fromName to PRIMARY, viewName to LINK, n.wsName to PRIMARY)
                }

                NotificationType.Warning -> warning()
                else -> plain(n.message)
            }
            return AnnotatedTextSource(segments)
        }

        private fun manageUser(fromName: String) {
            // The first matching predicate decides the role. A custom role uses the notification's
            // own role name, and no match gives an empty role, which is not highlighted.
            val role = when {
                subType.isUser() -> string(resources.r)
                subType.isViewer() -> string(resources.s)
                subType.isCustomRole() -> n.roleName
                subType.isOrg() -> string(resources.q)
                subType.isWorkspaceAdmin() -> string(resources.p)
                else -> ""
            }
            when (subType) {
                NotificationSubType.MA_CHANGEROLE_USER, NotificationSubType.MA_CHANGEROLE_ORGADMIN, NotificationSubType.MA_CHANGEROLE_VIEWER -> {
                    val previous = (n.notificationData as? ManageUserNotificationSerializer)?.previousRole
                    // Previous-role codes 1 to 3 map as shown. A missing code, an unknown code or
                    // non-manage-user data all give PreviousRole.None.
                    val previousRole = when (previous) {
                        1 -> PreviousRole.Organization_Admin
                        2 -> PreviousRole.User
                        3 -> PreviousRole.Viewer
                        else -> PreviousRole.None
                    }.getroleName()
                    add(
                        string(resources.t, fromName, previousRole, role, n.orgName),
                        fromName to PRIMARY, previousRole to ROLE, role to ROLE, n.orgName to PRIMARY
                    )
                }

                // For add subtypes, the role computed above fills the template.
                NotificationSubType.MA_ADDUSER, NotificationSubType.MA_ADDVIEWER, NotificationSubType.MA_ADDORGADMIN ->
                    add(string(resources.w, fromName, role, n.orgName), fromName to PRIMARY, role to ROLE, n.orgName to PRIMARY)

                NotificationSubType.MA_REMOVEUSER ->
                    add(string(resources.y, fromName, n.orgName), fromName to PRIMARY, n.orgName to PRIMARY)

                NotificationSubType.MA_CUSTOM_ROLE ->
                    add(string(resources.x, fromName, n.roleName, n.wsName), fromName to PRIMARY, n.roleName to ROLE, n.wsName to PRIMARY)

                NotificationSubType.MA_WS_ADDUSER, NotificationSubType.MA_WS_ADMIN ->
                    add(string(resources.u, fromName, role, n.wsName), fromName to PRIMARY, role to ROLE, n.wsName to PRIMARY)

                NotificationSubType.MA_WS_CUSTOMROLE ->
                    add(string(resources.v, fromName, n.roleName, n.wsName), fromName to PRIMARY, n.roleName to ROLE, n.wsName to PRIMARY)

                else -> {}
            }
        }

        /** A header (when there is one) and its description, as the legacy generic notification. */
        private fun generic() {
            val data = meta(MigrationMeta.serializer())
            var header = ""
            var desc = ""
            when (subType) {
                NotificationSubType.MIGRATION_IMPORT -> {
                    // The import header shows success only when the status equals "success"
                    // exactly. Missing metadata therefore gets the failure header.
                    header = if (data?.STATUS == MIGRATION_SUCCESS) string(resources.j0) else string(resources.k0)
                    desc = data?.MESSAGE ?: ""
                }

                NotificationSubType.MIGRATION_EXPORT -> {
                    // The reverse rule applies here: only "failure" gives the failure header. Any
                    // other or missing status falls to the filename description, with a null
                    // filename when there is no metadata.
                    header = if (data?.STATUS == MIGRATION_FAILURE) string(resources.m0) else string(resources.l0)
                    desc = when (data?.STATUS) {
                        MIGRATION_FAILURE -> data?.MESSAGE ?: ""
                        MIGRATION_WS_FAILURE -> string(resources.n0)
                        MIGRATION_WS_DELETED -> string(resources.o0)
                        else -> string(resources.p0, data?.FILENAME)
                    }
                }

                NotificationSubType.ZRGENERICNOTIFICATION_TYPE_PAYMENTFAILURE -> when (data?.type) {
                    "recurringFailure" -> {
                        header = string(resources.Y)
                        desc = string(resources.Z, data?.planName)
                    }

                    "retryFailure" -> {
                        val first: String
                        // retryCount is compared as the string "3", so a numeric or differently
                        // written value takes the other branch.
                        if (data?.retryCount == "3") {
                            header = string(resources.a0)
                            first = string(resources.b0)
                        } else {
                            header = string(resources.U)
                            first = string(resources.V)
                        }
                        // The four texts are separated by blank lines.
                        desc = first + "\n\n" + string(resources.W) + "\n\n" + string(resources.X)
                    }

                    else -> if (data?.role == "admin") {
                        // Missing metadata falls to the else branch below, the non-admin texts.
                        header = string(resources.c0)
                        desc = string(resources.d0, n.orgName)
                    } else {
                        header = string(resources.f0)
                        desc = string(resources.g0, n.orgName)
                    }
                }

                NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS ->
                    desc = string(resources.h0, data?.agentName, data?.agentVersion)

                NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_FAILURE ->
                    desc = string(resources.i0, data?.agentName, data?.agentVersion)

                else -> desc = n.message
            }
            // The detail marker is added only when there is a header, so a message without one is
            // plain body text.
            if (header.isNotEmpty()) {
                plain(header)
                detail()
            }
            plain(desc)
        }

        private fun account(fromName: String) {
            val data = meta(AccountMetaData.serializer())
            val users = data?.users
            when (subType) {
                // A single user gets the sentence, a blank line, then the highlighted name. Any
                // other count, including missing users (counted as 0), gets the count form.
                NotificationSubType.AA_ADDED_USER -> if (users != null && users.size == 1) {
                    add(string(resources.y0, fromName), fromName to PRIMARY)
                    plain("\n\n")
                    add(users[0], users[0] to PRIMARY)
                } else {
                    add(string(resources.z0, fromName, users?.size ?: 0), fromName to PRIMARY)
                }

                NotificationSubType.AA_REMOVED_USER -> if (users != null && users.size == 1) {
                    add(string(resources.A0, fromName), fromName to PRIMARY)
                    plain("\n\n")
                    // A removed user's name is coloured as a failure.
                    add(users[0], users[0] to FAILURE)
                } else {
                    add(string(resources.B0, fromName, users?.size ?: 0), fromName to PRIMARY)
                }

                NotificationSubType.AA_ACCOUNTTAKEOVER ->
                    add(string(resources.F0, fromName, n.orgName), fromName to PRIMARY, n.orgName to PRIMARY)

                NotificationSubType.AA_REMOVED_DATABASE -> {
                    add(string(resources.G0, fromName), fromName to PRIMARY)
                    val dbName = data?.dbName ?: ""
                    // The workspace name is appended only when the metadata has one.
                    if (dbName.isNotEmpty()) {
                        plain("\n\n")
                        add(dbName, dbName to FAILURE)
                    }
                }

                NotificationSubType.AA_JOINORG_INVITEUSER ->
                    add(string(resources.D0, fromName, n.orgName), fromName to PRIMARY, n.orgName to PRIMARY)

                NotificationSubType.AA_REMINDER_SHARE_FOR_USER -> plain(string(resources.H0))

                else -> {}
            }
        }

        /** The schedule warning: its subject, then the failure details. */
        private fun warning() {
            val data = meta(ScheduleDetails.serializer())
            val reason = when (subType) {
                NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS -> string(resources.A)
                NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ANALYTICS_DB_IMPORT -> string(resources.B)
                else -> string(resources.z)
            }
            // Missing metadata counts as not stopped.
            val stopped = data?.isStopMail == true
            val status = if (stopped) string(resources.D) else string(resources.C)
            add(string(resources.E, reason, status, n.dbName), reason to PRIMARY, status to FAILURE, n.dbName to PRIMARY)
            // Unlike generic, a warning always has the detail marker after its subject line.
            detail()

            // Which metadata field names the failing resource depends on the subtype, and a
            // missing value gives an empty string.
            val resource = when (subType) {
                NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT -> data?.dataURL ?: ""
                NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT, NotificationSubType.DATALAKETBL_IMPORT -> data?.connectorName ?: ""
                else -> data?.fileType ?: ""
            }
            var body = if (subType == NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS) {
                string(resources.F, data?.connectorName)
            } else {
                val suffix = when {
                    stopped -> string(resources.G, data?.failureCount)
                    subType == NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT -> string(resources.H, data?.errorMsg)
                    else -> string(resources.I)
                }
                // The parts are joined by single spaces, so an empty resource still leaves its two
                // spaces in the text.
                string(resources.J) + " " + resource + " " + suffix
            }
            val databridge = data?.databridgeName ?: ""
            // The data bridge and failure-time lines are each appended after a blank line, and
            // only when they are present.
            if (databridge.isNotEmpty()) body += "\n\n" + string(resources.K, databridge)
            val failedTime = data?.lastFailureTime ?: ""
            if (failedTime.isNotEmpty()) body += "\n\n" + string(resources.L, failedTime)
            // The resource is searched first and the data bridge after it. Empty values are
            // skipped by add.
            add(body, resource to PRIMARY, databridge to PRIMARY)
        }
    }

    private companion object {
        /**
         * These are colour keys handed to SemanticColor. BODY colours all text that is not
         * highlighted.
         */
        const val BODY = "zd_notification_body"
        const val PRIMARY = "zd_notification_primary"
        const val LINK = "zd_notification_link"
        const val ROLE = "zd_notification_role"
        const val SUCCESS = "zd_notification_success"
        const val FAILURE = "zd_notification_failure"

        // The migration statuses (the legacy NotificationsUtils constants).
        const val MIGRATION_SUCCESS = "success"
        /**
         * Statuses are compared case-sensitively against the metadata's STATUS.
         */
        const val MIGRATION_FAILURE = "failure"
        const val MIGRATION_WS_FAILURE = "WSfailure"
        const val MIGRATION_WS_DELETED = "WSDeletedfailure"
    }
}

private typealias NotificationDto = ZDNotificationDTO
