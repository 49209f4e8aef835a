package unnamed

/**
 * An action on a workspace's folder screen (load, drill into or jump to a folder, create, rename,
 * move, sort, search ...); the workspace view model handles these itself before other actions.
 */
abstract class FolderParamsBase : MapLike
