package unnamed

/** The design kit's home-screen notification icon. */
data object HomeNotificationIcon : IconSpec
