/*
 * An EnterTransitionData that holds one Animation2 given at construction.
 */
package unnamed;

public final class ProviderHolder extends EnterTransitionData {
    public final Animation2 provider;

    public ProviderHolder(Animation2 provider) {
        this.provider = provider;
    }
}
