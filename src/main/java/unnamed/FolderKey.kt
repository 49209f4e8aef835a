package unnamed

/** The messages about a folder operation (the folder's name is the argument). */
sealed interface FolderKey : BaseMarker

object FolderCreated : FolderKey

object FolderRenamed : FolderKey

object FolderMoved : FolderKey

object FolderMovedAsParent : FolderKey

object FolderDeleted : FolderKey

object FolderFailed : FolderKey

object FolderDefaultSet : FolderKey
