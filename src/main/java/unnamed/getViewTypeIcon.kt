package unnamed

/** The drawable of a view type's icon ([getIconForType]). */
fun getViewTypeIcon(viewType: String): Int = getIconForType(viewType)
