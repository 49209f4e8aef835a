package unnamed

/**
 * The contacts of one provider in the share contacts list (shared, Zylker, Google, Office 365,
 * groups, organization). [isEmpty] tells that the provider returned no contacts at all, which the
 * screen shows differently from contacts filtered away.
 */
data class ContactSection(
    val provider: ProviderType,
    val contacts: List<ContactItem>,
    val isEmpty: Boolean = false,
)
