package unnamed

/** Share screen action: allow (or stop allowing) downloads from the shared link. */
data class SetDownloadEnabledAction(val enabled: Boolean) : ConfigAction()
