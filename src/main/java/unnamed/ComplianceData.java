/*
 * Immutable value pairing a privacy context with an optional product-id origin; equals, hashCode
 * and toString all derive from these two fields.
 */
package unnamed;

public final class ComplianceData extends ComplianceInfo {

    /**
     * Must be non-null, since equals and hashCode call methods on it directly.
     */
    public final ExternalPrivacyContext privacyContext;
    /**
     * May be null: equals treats two nulls as equal, and hashCode uses 0 for it.
     */
    public final ProductIdOrigin productIdOrigin;

    public ComplianceData(ExternalPrivacyContext externalPrivacyContext, ProductIdOrigin productIdOrigin) {
        this.privacyContext = externalPrivacyContext;
        this.productIdOrigin = productIdOrigin;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ComplianceInfo) {
            ComplianceData that = (ComplianceData) other;
            if (this.privacyContext.equals(that.privacyContext)
                    && (this.productIdOrigin == null ? that.productIdOrigin == null : this.productIdOrigin.equals(that.productIdOrigin))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Two-field mix: the first hash is xored with 1000003 and multiplied by 1000003 in
        // wrapping int arithmetic, then xored with the second hash.
        return ((1000003 ^ this.privacyContext.hashCode()) * 1000003) ^ (this.productIdOrigin == null ? 0 : this.productIdOrigin.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ComplianceData{privacyContext=");
        sb.append(this.privacyContext);
        sb.append(", productIdOrigin=");
        sb.append(this.productIdOrigin);
        sb.append("}");
        return sb.toString();
    }

}
