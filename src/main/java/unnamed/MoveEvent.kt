package unnamed

/**
 * An event of the move-to-folder picker, such as MoveConfirmed.
 */
sealed class MoveEvent
