package unnamed

/**
 * An action of the trash page (load, refresh, search, filter, restore, delete, dismiss the
 * alert); the trash producer dispatches each kind.
 */
abstract class TrashAction
