package unnamed

/** The design kit's home-screen organization icon. */
data object HomeOrganizationIcon : IconSpec
