package unnamed

/**
 * How an axis spaces its labels: AUTO picks the step (and rotation) that fits the labels into the
 * axis' length; FORCED keeps the label count the chart options ask for.
 */
enum class ScaleMode {
    AUTO,
    FORCED,
}
