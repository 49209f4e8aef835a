package unnamed

/**
 * What the Ask Zia save / add-to-dashboard requests send about the answer being saved (AskZiaRepository.buildConfig;
 * ScreenActions builds the same four values for its requests): its title and description, the destination folder
 * and, for an add, the dashboard.
 */
data class AskZiaSaveForm(
    val title: String?,
    val description: String?,
    val folderId: String?,
    val dashboardId: String?,
)
