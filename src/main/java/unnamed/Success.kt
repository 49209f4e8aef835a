/*
 * Wraps an EmissionWrapper as an IdentifiedItem, returning it unchanged from createItem.
 */
package unnamed

data class Success(
    val content: EmissionWrapper
) : IdentifiedItem() {
    override fun createItem(): ErrorContent = content
}
