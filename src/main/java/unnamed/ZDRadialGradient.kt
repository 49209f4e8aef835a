package unnamed

/** The dashboard themes' radial gradient fill ([RadialGradient2], which prints itself under this name). */
typealias ZDRadialGradient = RadialGradient2
