/*
 * Stores a host string, a trusted-hosts string and the time they were fetched, and compares and
 * hashes all three. toString labels the value TrustedAccountsDomainsTable.
 */
package unnamed

class TrustedAccountsDomains {
    val dcHost: String
    val trustedHosts: String
    val lastFetchedAt: Long

    constructor(dcHost: String, trustedHosts: String, lastFetchedAt: Long) {
        this.dcHost = dcHost
        this.trustedHosts = trustedHosts
        this.lastFetchedAt = lastFetchedAt
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TrustedAccountsDomains) {
            return false
        }
        val otherDomains = other

        if (this.dcHost != otherDomains.dcHost) {
            return false
        }
        if (this.trustedHosts != otherDomains.trustedHosts) {
            return false
        }
        // The fetch time is part of equality, so the same hosts fetched at different times compare
        // unequal.
        if (this.lastFetchedAt != otherDomains.lastFetchedAt) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        // Uses a 31-multiplier chain over the same three fields that equals checks.
        var result: Int = this.dcHost.hashCode()
        result = 31 * result + this.trustedHosts.hashCode()
        result = result * 31 + this.lastFetchedAt.hashCode()

        return result
    }

    override fun toString(): String {
        return "TrustedAccountsDomainsTable(" +
                "dcHost=" +
                dcHost +
                ", trustedHosts=" +
                trustedHosts +
                ", lastFetchedAt=" +
                lastFetchedAt +
                ")"
    }
}
