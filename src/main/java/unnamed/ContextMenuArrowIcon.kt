package unnamed

/** The design kit's context-menu arrow icon. */
data object ContextMenuArrowIcon : IconSpec
