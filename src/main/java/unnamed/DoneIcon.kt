package unnamed

/** The design kit's done (check mark) icon. */
data object DoneIcon : IconSpec
