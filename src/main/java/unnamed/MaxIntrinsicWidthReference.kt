package unnamed

// Function object that asks the given measurable for its maximum intrinsic width.
internal object MaxIntrinsicWidthReference : (IntrinsicSizeMeasurable, Int) -> Int {
    /**
     * A single stateless instance that forwards size unchanged to maxIntrinsicWidth.
     */
    override fun invoke(measurable: IntrinsicSizeMeasurable, size: Int): Int = measurable.maxIntrinsicWidth(size)
}
