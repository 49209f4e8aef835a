package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Java-side helpers for Compose colours kept as packed longs (the bits of androidx.compose.ui.graphics.Color).
 * Java can neither box a Color nor call its equals/toString, so the colour classes written in Java
 * (ZDTopAppBarColors, AlertDialogColors ...) compare and print their fields through these.
 * In Kotlin, use Color itself (Color(bits.toULong())).
 */
object BoxedIntValue {
    /** The packed bits of Color.Unspecified. */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    /** The packed bits of Color.Black. */
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    /** The packed bits of Color.White. */
    @JvmField
    val WHITE: Long = Color.White.value.toLong()

    /**
     * The colour class's stability flag as the Compose compiler gives stable classes (`$stable`, 0 = stable); the Java
     * colour classes' hashCode bodies read it (as stability, defaultValue or hashSeed) and drop it.
     */
    @JvmField
    val stability: Int = 0

    @JvmField
    val defaultValue: Int = stability

    @JvmField
    val hashSeed: Int = stability

    /** Whether two packed colours are the same Color. */
    @JvmStatic
    fun valueEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** The colour's own text, as Color prints it: "Color(red, green, blue, alpha, colour space)". */
    @JvmStatic
    fun describe(value: Long): String = Color(value.toULong()).toString()

    /** The packed colour with its alpha replaced by [alpha] (Color.copy(alpha = alpha)). */
    @JvmStatic
    fun withAlpha(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()

    /** The colour's own text (as [describe]). */
    @JvmStatic
    fun colorToString(value: Long): String = describe(value)
}
