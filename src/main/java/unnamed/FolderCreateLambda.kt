/*
 * Holds two suspend lambdas: one yields a failed result for terminal-depth folders, one does
 * nothing.
 */
package unnamed

val terminalDepthFolderError: suspend () -> OperationResult = {
    OperationResult(IllegalArgumentException("Cannot create a folder under a terminal-depth parent."))
}

val emptySuspendBlock: suspend () -> Unit = {}
