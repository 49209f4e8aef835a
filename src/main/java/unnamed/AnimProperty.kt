package unnamed

/** Animated shape properties, keyed by the property name ObjectAnimator sets on the target (AnimatorBuilder.values2 keys; ArcSlice's centre). */
enum class AnimProperty(private val propertyName: String) {
    CENTERX("centerX"),
    CENTERY("centerY");

    fun key(): String = propertyName
}
