package unnamed

/**
 * Width and height of a chart element in pixels (a marker, a label box, a measured text). Chart
 * code reads and changes both fields in place.
 */
class ChartSize(@JvmField var width: Float = 0f, @JvmField var height: Float = 0f) {

    override fun equals(other: Any?): Boolean =
        other is ChartSize && other.width == width && other.height == height

    override fun hashCode(): Int = 31 * width.hashCode() + height.hashCode()

    override fun toString(): String = "${width}x$height"

    companion object {
        /** A new size of the given width and height. */
        @JvmStatic
        fun sizeOf(width: Float, height: Float): ChartSize = ChartSize(width, height)

        /** The pool chart code returns finished sizes to (the tree's ObjectPool: accepts releases). */
        @JvmField
        val pool = ObjectPool(256)
    }
}
