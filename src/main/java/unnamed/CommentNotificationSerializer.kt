package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The content of a comment notification (NotificationType.Comments), under the keys of the service's
 * comment details (zdcore CommentDetails): the commented view (viewId), the shared report it is linked
 * to (sharedReportId), whether the view is a dashboard, and the comment and its parent.
 */
@Serializable
class CommentNotificationSerializer(
    @SerialName("viewId") val metadataViewId: Long = -1L,
    @SerialName("sharedReportId") val linkedViewId: Long = -1L,
    val isDashboard: Boolean? = null,
    val commentId: String = "",
    val parentCommentId: String = "",
) : NotificationBase
