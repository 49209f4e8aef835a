package unnamed

/** How a line series joins its points ([BaseRecord.curveType]): straight, smoothed, or in steps. */
enum class CurveType {
    LINEAR,
    MONOTONE,
    STEPPED,
}
