package unnamed

/** The design kit's bold close icon (one drawable per size). */
data object CloseBoldIcon : IconSpec
