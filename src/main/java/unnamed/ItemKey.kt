package unnamed

/** The messages about deleting or renaming an item (the item's name is the argument). */
sealed interface ItemKey : BaseMarker

object ItemDeleted : ItemKey

object ItemDeleteFailed : ItemKey

object ItemRenamed : ItemKey

object ItemRenameFailed : ItemKey
