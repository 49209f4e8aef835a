package unnamed

/** What the text of a [ZDTag] names: a contact group or an e-mail address. */
enum class SearchScope {
    Group,
    Email,
}
