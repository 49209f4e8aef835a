package unnamed

/**
 * What a sunburst data label shows (its "showAs"): the x value, the y value, the percent of the
 * total, or the percent within its split.
 */
enum class LabelValueType {
    X,
    Y,
    PERCENT,
    SPLITPERCENT,
}
