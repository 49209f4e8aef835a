package unnamed

/** The look of a [ListItemRow]; the share menu asks for the default one, the only look the row has. */
enum class ListItemRowStyle { Default }
