package unnamed

/** The messages about restoring or deleting items from the trash (they take no arguments). */
sealed interface TrashKey : BaseMarker

object TrashRestored : TrashKey

object TrashRestoreFailed : TrashKey

object TrashDeleted : TrashKey

object TrashDeleteFailed : TrashKey
