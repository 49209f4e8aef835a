package unnamed

/** The six module sets of a [ModuleCatalog], in the order DependencyFactory's maker 0 passes them. */
class ModuleCatalogSets(
    val first: Set<Any>,
    val second: Set<Any>,
    val third: Set<Any>,
    val fourth: Set<Any>,
    val fifth: Set<Any>,
    val sixth: Set<Any>,
)
