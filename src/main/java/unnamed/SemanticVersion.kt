package unnamed

/**
 * A version major.minor.patch with its pre-release [description] (the window sidecar's API version,
 * parsed by CommonUtils.parseVersion). [DEFAULT] is 0.0.0 with no description.
 */
class SemanticVersion(
    @JvmField val major: Int,
    @JvmField val minor: Int,
    @JvmField val patch: Int,
    @JvmField val description: String,
) {
    companion object {
        @JvmField
        val DEFAULT = SemanticVersion(0, 0, 0, "")
    }
}
