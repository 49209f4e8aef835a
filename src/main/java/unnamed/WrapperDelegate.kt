package unnamed

/** ObjectWrapper's id-2 target, holding its wrapper (plain holder: the one call states only that; the role's members are read nowhere in the tree). */
class WrapperDelegate(@JvmField val owner: Any?)
