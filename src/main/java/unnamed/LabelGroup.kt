package unnamed

/** Which label of a bar a data label is: the value itself, or the sum of the positive or negative stack. */
enum class LabelGroup {
    VALUE,
    POSITIVE_SUM,
    NEGATIVE_SUM,
}
