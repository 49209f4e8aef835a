package unnamed

/** A filter with no value chosen: it applies no condition. */
object NoFilter : FilterState2() {
    override fun toString(): String = "NoFilter"
}
