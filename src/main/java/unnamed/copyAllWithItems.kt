package unnamed

/**
 * A copy of each Ask Zia query token with its own copy of the options list (AutocompleteEngine's merge and completion
 * steps change the copies, not the cached tokens).
 */
fun copyAllWithItems(list: List<Recipient>): List<Recipient> = list.map { it.copy(options = it.options?.toList()) }
