package unnamed

/** The shared [ResolvedName] answers; [DEFAULT] is the one ComponentHost2 gives for every name. */
object NameResolutions {
    @JvmField
    val DEFAULT: ResolvedName = ResolvedName()
}
