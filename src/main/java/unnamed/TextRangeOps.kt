package unnamed

/**
 * Reads a text range packed in a Long the way Compose packs TextRange: start in the high 32 bits,
 * end in the low 32 bits (an end before the start is a reversed selection).
 */
object TextRangeOps {
    @JvmStatic
    fun start(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic
    fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

    /** The number of characters covered, whichever way the range runs. */
    @JvmStatic
    fun length(packed: Long): Int = kotlin.math.abs(end(packed) - start(packed))
}
