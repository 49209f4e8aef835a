package unnamed

/** The dashboard themes' linear gradient fill under the name the background view checks for: [LinearGradientFill]. */
typealias ZDLinearGradient = LinearGradientFill
