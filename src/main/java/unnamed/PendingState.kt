package unnamed

/**
 * The pending state ArrayUtils.pendingState and AppStateManager.pendingState hold (an R8 static of a class no file
 * holds), written from those uses: the type only.
 */
interface PendingState
