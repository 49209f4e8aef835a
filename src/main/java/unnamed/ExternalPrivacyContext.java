/*
 * Wraps one PrivacyRequest and derives equality, hash and string form from that request alone.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrivacyRequest prequest;

    public ExternalPrivacyContext(PrivacyRequest prequest) {
        this.prequest = prequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivacyContext)) {
            return false;
        }
        return this.prequest.equals(((ExternalPrivacyContext) ((PrivacyContext) obj)).prequest);
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the request, so two contexts with equal requests hash equally,
        // as equals requires.
        return this.prequest.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
