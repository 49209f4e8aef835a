package unnamed

/** A node of the navigation graph: AndroidX Navigation's destination, under the name the navigation code uses. */
typealias Destination = androidx.navigation.NavDestination
