package unnamed

/**
 * The Ask Zia box's contact suggestion (the '@' mention list, ZDAskZiaChromeState.contactList): the same contact
 * the screen's contactSuggestions show ([Contact]; RecipientSearch.suggest returns those for the same match).
 */
typealias MailAddressChip = Contact
