package unnamed

/** Answers whether a [Feature2] is available, on a given screen or (with no screen) anywhere. */
interface FeatureSupport {
    fun isSupported(feature: Feature2, view: ScreenType?): Boolean
}
