package unnamed

/**
 * The trash API's request kinds ([WorkspaceApiRepository.buildTrashUrl]; zdcore's TrashViewApi keeps the same three
 * privately): list the trash, restore items, delete items. [TrashAction] is the trash page's UI actions, another thing.
 */
enum class TrashUrlType {
    GET_TRASH_ITEMS,
    RESTORE_ITEMS,
    DELETE_ITEMS,
}
