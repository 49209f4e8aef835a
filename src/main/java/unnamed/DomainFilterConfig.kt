package unnamed

/**
 * Sets of rules that decide whether a domain is ignored or allowed during filtering.
 *
 * @param ignoredDomains Domains that are ignored.
 * @param ignoredDomainPrefixes Prefixes that mark ignored domains.
 * @param ignoredDomainSuffixes Suffixes that mark ignored domains.
 * @param allowOnlyDomains Domains that are allowed.
 * @param allowOnlyTLDs TLDs that are allowed.
 * @param ignoredTLDs TLDs that are ignored.
 */
data class DomainFilterConfig(
    val ignoredDomains: Set<String>,
    val ignoredDomainPrefixes: Set<String>,
    val ignoredDomainSuffixes: Set<String>,
    val allowOnlyDomains: Set<String>,
    val allowOnlyTLDs: Set<String>,
    val ignoredTLDs: Set<String>
)
