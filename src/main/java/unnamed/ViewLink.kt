package unnamed

import unnamed.ZDNotificationDTO as NotificationDto

// NotificationUtilsKt's workspaceLink, viewLink and workspaceIdOf, which nothing calls (only each other), moved here
// unchanged so that NotificationUtilsKt compiles: they read notification fields the tree's
// ZDNotificationDTO does not have (lid, viewIdText, workspaceId, workspaceIdText, details()/ViewNotificationDetails).

fun workspaceLink(
    dto: NotificationDto,
    label: String,
): LinkSegment {
  val workspaceId = workspaceIdOf(dto)
  return LinkSegment(
      label,
      listOf(
          SemanticColor("zd_notification_link")),
      workspaceId?.let {
        // Without a positive workspace id, the tag is null.
        ClickAction(
            "notification.open.workspace",
            mapOf("workspaceId" to it))
      })
}

fun viewLink(
    dto: NotificationDto,
    label: String,
    viewId: Long?,
): LinkSegment {
  val workspaceId = workspaceIdOf(dto)
  var tag: ClickAction? = null
  if (workspaceId != null) {
    val details = dto.details() as? ViewNotificationDetails
    // The first positive id among the candidates is used as the view id
    val resolvedViewId = listOf(
        viewId ?: 0L,
        dto.lid,
        dto.viewIdText.toLongOrNull() ?: 0L,
        details?.viewId ?: 0L,
        details?.fallbackViewId ?: 0L
    ).firstOrNull { it > 0L }
    // A tag is set only when both a workspace id and a view id were found.
    if (resolvedViewId != null) {
      tag = ClickAction(
          "notification.open.view",
          mapOf(
              "workspaceId" to workspaceId,
              "viewId" to resolvedViewId))
    }
  }
  return LinkSegment(
      label,
      listOf(
          SemanticColor("zd_notification_link")),
      tag)
}

// The first positive id among the candidates is used as the workspace id
fun workspaceIdOf(dto: NotificationDto): Long? =
    listOf(dto.workspaceId, dto.workspaceIdText.toLongOrNull() ?: 0L).firstOrNull { it > 0L }
