package unnamed

/**
 * The providers the user-info manager is built from (its dependency factory): four dependencies,
 * two services and the dispatcher, in constructor order; FieldWriter.create casts each to its
 * provider type and builds the UserInfoManager.
 */
class UserInfoHolder(
    @JvmField val firstDependency: Any?,
    @JvmField val secondDependency: Any?,
    @JvmField val thirdDependency: Any?,
    @JvmField val fourthDependency: Any?,
    @JvmField val firstService: Any?,
    @JvmField val secondService: Any?,
    @JvmField val dispatcher: Any?,
)
