/*
 * Wraps one ProviderDetails reference without copying or checking it.
 */
package unnamed;

public final class ProviderHolder2 {
    public final ProviderDetails provider;

    public ProviderHolder2(ProviderDetails providerDetails) {
        this.provider = providerDetails;
    }
}
