package unnamed

/** A back-stack entry of the navigation graph (navigator calls, nav-host content lambdas). */
typealias NodeHolder = androidx.navigation.NavBackStackEntry
