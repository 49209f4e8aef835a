package unnamed

/**
 * The fling deceleration rate of compose's fling spline (FlingDecay, FieldWriter): the library's private
 * `DecelerationRate` of FlingCalculator.kt, read by its real name.
 */
object MathConstants {
    @JvmField
    val DECELERATION_RATE: Float = libraryMember(
        libraryType("androidx.compose.animation.FlingCalculatorKt"), libraryType("androidx.compose.animation.FlingCalculatorKt"), "DecelerationRate"
    ) as Float

    /** The same rate, under the name the Kotlin callers read. */
    val decelerationRate: Float get() = DECELERATION_RATE
}
