package unnamed

/** The diagnostic insight's state ([ZDHostState]) under the name the insight screens' navigation uses. */
typealias ZDHostModel = ZDHostState
