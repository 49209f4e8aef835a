package unnamed

/** The id of a dashboard tab ([Tabbed.selectedTabId]): the server's numeric tab id, as text. */
@JvmInline
value class TabId(val value: String)
