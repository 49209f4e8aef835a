/*
 * Puts one stored collaborator to several uses: notification-string lookup, axis label formatting,
 * a Play services Task continuation, client provision and velocity limiting. Each method casts
 * target to the type it needs. Only the methods that match the object passed in can work; the
 * others throw ClassCastException at their cast. The no-argument constructor supplies a Compose
 * VelocityTracker. getFormattedString builds on getNotificationString and turns the found entry's
 * resId into text through the application context.
 */
package unnamed

import android.location.Location
import com.google.android.gms.tasks.Task

/**
 * Holds a single collaborator in [target]; each member casts it to the type it works with.
 */
internal class NotificationStrings(
    val target: Any
) : Formatter,
    com.google.android.gms.tasks.Continuation<Any?, Any?>, ClientProvider {

    /**
     * This form keeps a new HashUtil as target, the type computeMaxVelocity casts to (Compose's VelocityTracker).
     */
    constructor() : this(androidx.compose.ui.input.pointer.util.VelocityTracker())

    /**
     * Reads the tracker's velocity, limited by a packed maximum whose x and y must both be above
     * zero. For example, x 500 and y 0 px/s reaches the failure call because y is not positive.
     * The cast runs first, so a target that is not a VelocityTracker throws before the check.
     */
    fun computeMaxVelocity(maximumVelocity: Long): Long {
        val tracker = target as androidx.compose.ui.input.pointer.util.VelocityTracker
        // Written as !(value > 0f) so that a NaN component also counts as not positive and reaches
        // the failure call.
        if (!(PackedVelocity.getX(maximumVelocity) > 0f) || !(PackedVelocity.getY(maximumVelocity) > 0f)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=" + PackedVelocity.formatPxPerSec(maximumVelocity))
        }
        // Each axis tracker is limited by its own component, for example x 800 and y 1200 px/s,
        // and the two results are packed again.
        // The library's own per-axis step (its public calculateVelocity over a Velocity), packed again as the tree's
        // PackedVelocity does.
        val velocity = tracker.calculateVelocity(
            androidx.compose.ui.unit.Velocity(PackedVelocity.getX(maximumVelocity), PackedVelocity.getY(maximumVelocity))
        )
        // Only velocity.x and velocity.y come from the tracker; the first and last pack arguments
        // are fixed at zero on every call.
        return PackedVelocity.pack(0L, velocity.x, velocity.y, 0)
    }

    /**
     * Looks the key up through getNotificationString and, when an entry exists, formats that
     * entry's string resource with args. For example, "zd_notifications_comment_like" resolves to
     * resources.c and its resId.
     */
    fun getFormattedString(key: String, vararg args: Any?): String {
        val text = getNotificationString(key)
        // Unknown keys fall back to the key text itself with args dropped, so this method never
        // returns null.
        return if (text != null)
            // The spread passes args on as format arguments for getString. Too few arguments, or
            // types that do not match the resource's placeholders, make the formatting call throw.
            AppContextHolder.applicationContext.getString(text.resId, *args)
        else
            key
    }

    /**
     * Maps each listed key to one field of NotificationResources by exact, case-sensitive string
     * match. Any other key returns null, and getFormattedString relies on that null to fall back
     * to the key.
     */
    fun getNotificationString(key: String): NotificationText? {
        // The cast comes before the when, so a target of another type throws even for a key that
        // would have returned null.
        val resources = target as NotificationResources
        // The fields are NotificationResources' short names; its constructor's parameters, in the
        // same order, say which text each one holds.
        return when (key) {
            "dashboards_unknownError" -> resources.J0
            "notifications_views" -> resources.j
            "notifications_share_message_you" -> resources.h
            "notifications_share_message_group" -> resources.i
            "notifications_role_workspace_admin" -> resources.p
            "notifications_role_viewer" -> resources.s
            "notifications_role_user" -> resources.r
            "notifications_role_org_admin" -> resources.q
            "notification_user_role_change_workspace_message" -> resources.u
            "notification_user_role_change_org_message" -> resources.t
            "notification_user_role_change_custom_role_workspace_message" -> resources.v
            "notification_migration_success_header" -> resources.j0
            "notification_migration_ws_failure_message" -> resources.n0
            "notification_migration_ws_deleted_message" -> resources.o0
            "notification_migration_failure_header" -> resources.k0
            "notification_migration_failed_header" -> resources.m0
            "notification_migration_file_download_message" -> resources.p0
            "notification_migration_file_download_header" -> resources.l0
            "notification_datasync_resume_highlight_text" -> resources.S
            "notification_datasync_failure_suffix" -> resources.F
            "notification_datasync_failed_highlight_text" -> resources.T
            "notification_datasync_completed_highlight_text" -> resources.R
            "notification_data_sync_success_message" -> resources.M
            "notification_data_sync_failure_message" -> resources.O
            "notification_data_sync_disabled_message" -> resources.P
            "notification_data_initial_fetch_success_message" -> resources.N
            "notification_data_intial_fetch_failure_message" -> resources.Q
            "notification_add_user_message" -> resources.y0
            "notification_remove_user_message" -> resources.y
            "notification_add_role_workspace_message" -> resources.x
            "notification_add_org_message" -> resources.w
            "notification_add_multiple_user_message" -> resources.z0
            "notification_account_takeover_message" -> resources.F0
            "notification_account_remove_user_message" -> resources.A0
            "notification_account_remove_multiple_user_message" -> resources.B0
            "notification_account_product_name" -> resources.C0
            "notification_delete_workspace_message" -> resources.G0
            "notification_web_import_suffix" -> resources.H
            "notification_databridge_success_message" -> resources.h0
            "notification_databridge_failure_message" -> resources.i0
            "notification_schedule_stop_message" -> resources.G
            "notification_schedule_import_suffix" -> resources.I
            "notification_schedule_import_message" -> resources.J
            "notifications_warning_subject" -> resources.E
            "notifications_workspace_removed_message" -> resources.n
            "notifications_workspace_added_message" -> resources.m
            "notifications_group_removed_message" -> resources.l
            "notifications_group_added_message" -> resources.k
            "notifications_org_added_message" -> resources.o
            "notifications_warning_status_stopped" -> resources.D
            "notifications_warning_status_failed" -> resources.C
            "notifications_warning_last_failure_time" -> resources.L
            "notifications_warning_email_schedule" -> resources.B
            "notifications_warning_databridge_name" -> resources.K
            "notifications_warning_data_synchronization" -> resources.A
            "notifications_warning_schedule_import" -> resources.z
            "zd_notifications_comment_received" -> resources.b
            "zd_notifications_comment_like" -> resources.c
            "zd_notifications_comment_reply" -> resources.d
            "zd_notifications_comment_mention" -> resources.a
            "zd_notifications_comment_shared_view" -> resources.e
            "zd_notifications_comment_shared_dashboard" -> resources.f
            "zd_notifications_comment_shared_file" -> resources.g
            "zd_notifications_account_invite_message" -> resources.D0
            "zd_notifications_account_invite_body" -> resources.E0
            "zd_notifications_account_import_complete_body" -> resources.q0
            "zd_notifications_account_imported_workspaces_count" -> resources.r0
            "zd_notifications_account_imported_views_count" -> resources.v0
            "zd_notifications_account_migration_failed_body" -> resources.s0
            "zd_notifications_account_template_import_failed_subject" -> resources.w0
            "zd_notifications_account_template_import_failed_body" -> resources.x0
            "zd_notifications_account_template_import_complete_subject" -> resources.t0
            "zd_notifications_account_template_import_complete_body" -> resources.u0
            "notification_request_view_access" -> resources.I0
            "notification_share_reminder" -> resources.H0
            "notification_payment_subscription_renew_reminder_header" -> resources.a0
            "notification_payment_subscription_renew_reminder_message" -> resources.b0
            "notification_payment_subscription_renew_fail_header" -> resources.Y
            "notification_payment_subscription_renew_message" -> resources.Z
            "notification_payment_subscription_renew_highlight_text" -> resources.e0
            "notification_payment_subscription_cancel_header" -> resources.U
            "notification_payment_renew_overdue_message" -> resources.d0
            "notification_payment_renew_overdue_header" -> resources.c0
            "notification_payment_renew_assistance_required_message" -> resources.g0
            "notification_payment_renew_assistance_required_header" -> resources.f0
            "notification_payment_plan_renew_reminder_message" -> resources.W
            "notification_payment_plan_renew_warning_message" -> resources.X
            "notification_payment_plan_expire_message" -> resources.V
            else -> null
        }
    }

    // An axis label formatter over a chart column (CaseLambda passes the axis' ColumnSpec): the column's formats.
    override fun format(first: Any?, second: Any?, text: String?, options: AxisTickMode): String {
        // The formats are fetched through formatBase() on every call, not cached.
        return (target as ColumnSpec).formatBase().format.format(first, second, text, options)
    }

    /**
     * Relays a finished Task into the TaskCompletionSource held in target. Because of that cast,
     * the target must be a TaskCompletionSource for this method to work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val result = target as com.google.android.gms.tasks.TaskCompletionSource<Location?>
        // When the task succeeded, result completes with its result as a possibly null Location.
        // Otherwise it fails with the task's exception, and the !! throws if that is null.
        if (task.isSuccessful) {
            // The cast accepts null but throws ClassCastException if the task produced a non-null
            // value that is not a Location.
            result.setResult(task.result as Location?)
        } else {
            result.setException(task.exception!!)
        }
        // The continuation itself returns null; the outcome reaches callers only through result's
        // task.
        return null
    }

    /**
     * Delegates to the ClientProvider held in target and passes any non-null client through
     * unchanged.
     */
    override fun provide(): Any? {
        // The provided client's type is named nowhere in the tree; the provision only checks it for null.
        val client = (target as ClientProvider).provide()
        if (client != null) {
            return client
        }
        // A null from the wrapped provider reaches this failure call with the message shown; null
        // is returned only if that call returns normally.
        ProviderChecks.failNullProvision("Cannot return null from a non-@Nullable @Provides method")
        return null
    }
}
