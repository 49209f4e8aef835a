/*
 * Picks one of three paths by flags: 0 runs a SuspendTaskLambda through
 * CoroutineScopes.runInScope, 1 runs a CanvasDrawAction on viewStateSource, and any other value
 * passes four lambda wrappers to actionHelper.
 */
package unnamed

suspend fun actionCoroutine(flags: Int, viewStateSource: ViewStateSource, lambda: CallbackHolder2) {
    when (flags) {
        0 -> CoroutineScopes.runInScope(SuspendTaskLambda(viewStateSource, lambda, null, 12))
        1 -> CanvasKt.runOnCanvas(viewStateSource, CanvasDrawAction(lambda, null, 1))
        else -> {
            actionHelper(viewStateSource, CallbackAction(lambda, 0), SuspendTaskLambda2(lambda, 0),
                SuspendTaskLambda2(lambda, 1),
                SuspendTaskLambda4(lambda, 20))
        }
    }
}
