package unnamed

/**
 * What the home screen offers, as the app's feature contract allows it: the shared tab,
 * notifications, Ask Zia, folder operations, list-type selection, switching and closing the
 * account, and reports.
 */
data class SupportedFeatures(
    val sharedTab: Boolean,
    val notification: Boolean,
    val askZia: Boolean,
    val folderOperation: Boolean,
    val listTypeSelection: Boolean,
    val switchAccount: Boolean,
    val closeAccount: Boolean,
    val report: Boolean,
)
