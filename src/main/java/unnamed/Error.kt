/*
 * An IdentifiedItem wrapping an ErrorContent; createItem returns that same content.
 */
package unnamed

data class Error(val content: ErrorContent) : IdentifiedItem() {

    override fun createItem(): ErrorContent {
        return content
    }
}
