package unnamed

/** A status/navigation bar style handed to edge-to-edge setup (DispatchRunnable case 1): androidx.activity's SystemBarStyle. */
typealias SystemBarAppearance = androidx.activity.SystemBarStyle
