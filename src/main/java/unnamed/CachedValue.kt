package unnamed

/**
 * The value PlatformAdapter's companion keeps between renders (its `cachedValue` slot). Nothing in the tree
 * sets or reads that slot, so the type holds no members.
 */
class CachedValue
