package unnamed

/** The user confirmed the move-destination picker: [entity] goes into the folder [destinationFolderId]. */
data class MoveConfirmedEvent(val entity: Entity, val destinationFolderId: Long) {
    /** What is being moved: an item of the workspace (a view or a folder). */
    data class Entity(val item: ItemRef)
}
