package unnamed

/**
 * The tree's other name for [AppticsDebug] (one merged class: AppUtils2(22), the hook kinds 7/9–12, HIDDEN, and the
 * Apptics device helpers getNetworkType/getOrientation/getConnectivityStatus/isDebugMode of its companion).
 */
typealias AppUtils2 = AppticsDebug
