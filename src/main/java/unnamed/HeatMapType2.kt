package unnamed

/** The kind of a heat map's colour scale (continuous, discrete, or typed data), under the name its properties use. */
typealias HeatMapType2 = ZDHeatMapType
