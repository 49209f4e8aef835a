package unnamed

/** Copies of Ask Zia query tokens whose option lists are copied too (copyAllWithItems' one-token form beside it). */
object RecipientMapper {
    fun copyOf(token: Recipient): Recipient = token.copy(options = token.options?.toList())

    fun copyAll(tokens: List<Recipient>): List<Recipient> = copyAllWithItems(tokens)
}
