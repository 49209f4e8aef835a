package unnamed

/**
 * Something that hands out a provided value (a dependency factory's provision step): NotificationStrings both
 * implements it and delegates to the one it wraps.
 */
interface ClientProvider {
    fun provide(): Any?
}
