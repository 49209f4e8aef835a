package unnamed

/**
 * An event about a shared view item that a view model sends to its screen (favourite toggled,
 * default set, item deleted or renamed, info shown); the screens hand it to their shared-view
 * event handler, which tells the kinds apart by type.
 */
abstract class ErrorBase
