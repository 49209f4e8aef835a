package unnamed

/**
 * A tag of a tag field (the share screen's recipients): its [text], whether it is [selected] (only selected tags
 * count as recipients; an unselected chip is drawn in the disabled colour), and the [scope] the text names, a
 * contact group or an e-mail address (text typed into the field is taken as an address).
 */
data class ZDTag(
    val text: String,
    val selected: Boolean = true,
    val scope: SearchScope = SearchScope.Email,
)
