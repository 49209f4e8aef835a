/*
 * Returns whatever AppComponents.resolveResult yields for three null arguments.
 */
package unnamed

suspend fun TrackerContinuation(): Any? {
    return AppComponents.resolveResult(null, null, null)
}
