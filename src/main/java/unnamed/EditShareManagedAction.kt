package unnamed

/**
 * The edit/share action a ColoredSheet hands to its close callback (onCloseClick). Only passed through; nothing reads
 * a member of it.
 */
interface EditShareManagedAction
