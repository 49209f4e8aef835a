package unnamed

/** The home screen's chrome state ([ZDHomeChromeState]) under the name the home producer's collectors use. */
typealias HomeChromeState = ZDHomeChromeState
