package unnamed

/** The text typed in the trash page's search box changed to [query]. */
data class SearchAction2(val query: String) : TrashAction()
