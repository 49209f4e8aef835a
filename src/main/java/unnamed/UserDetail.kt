package unnamed

/**
 * The shared user an Ask Zia edit-share card is about ([ZDAskZiaEditShareData.userDetail]): a plain holder with the one member
 * read (its hash is the card's user part); what the info holds is not stated in the tree.
 */
data class UserDetail(val info: Any?)
