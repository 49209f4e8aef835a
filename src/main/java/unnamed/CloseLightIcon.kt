package unnamed

/** The design kit's light close icon (one drawable per size). */
data object CloseLightIcon : IconSpec
