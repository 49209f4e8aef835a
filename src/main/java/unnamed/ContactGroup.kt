package unnamed

/** The contacts provider ([ProviderType]) under the name the share contacts screen uses. */
typealias ContactGroup = ProviderType
