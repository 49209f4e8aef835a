package unnamed

/** A contact of the share screens (display name, account id and user id, each empty when absent): the same model as
 * the Ask Zia [Contact]. */
typealias ZDShareContactEntry = Contact
