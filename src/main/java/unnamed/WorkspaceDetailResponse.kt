package unnamed

import kotlinx.serialization.Serializable

/** A workspace's views as /workspace/{id}/view answers them ({"viewList": [...]}), as ShareDetailsParser.fetchView decodes it. */
@Serializable
data class WorkspaceDetailResponse(
    val viewList: List<ViewListItem> = emptyList(),
)
