package unnamed

/**
 * Resolves a name given as text to a [ResolvedName] (ComponentHost2's role; it answers [NameResolutions.DEFAULT] for
 * every name). Written from its one implementer; nothing in the tree calls it.
 */
interface NameResolver {
    fun resolveName(data: String): ResolvedName
}
