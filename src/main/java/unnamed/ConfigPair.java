package unnamed;

/**
 * Holds both references exactly as given, with no null checks.
 */
public final class ConfigPair {
    public final ServiceEntry first;
    public final ComposableLambda2 second;

    public ConfigPair(ServiceEntry serviceEntry, ComposableLambda2 composableLambda2) {
        this.first = serviceEntry;
        this.second = composableLambda2;
    }
}
