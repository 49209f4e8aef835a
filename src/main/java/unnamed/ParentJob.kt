/*
 * A job contract that adds a readable state and a suspending wait for children.
 */
package unnamed

interface ParentJob : CoroutineJob {

    val state: Any?

    suspend fun awaitChildren(): Any?
}
