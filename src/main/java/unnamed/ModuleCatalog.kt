package unnamed

/**
 * The Apptics module registry that DependencyFactory's maker 0 builds (AppticsModules.getModuleRegistry
 * hands out maker 17's CacheLoader, not this): the registered modules' lists and sets, in the maker's
 * order. As built, every collection is empty.
 */
class ModuleCatalog(
    val firstModules: List<Any>,
    val secondModules: List<Any>,
    val moduleSet: Set<Any>,
    val moduleSets: ModuleCatalogSets,
    val lastModules: List<Any>,
)
