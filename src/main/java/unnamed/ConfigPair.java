/*
 * Immutable pair that ties a ServiceEntry to a Compose composable lambda, read through its first
 * and second fields.
 */
package unnamed;

public final class ConfigPair {
    public final ServiceEntry first;
    public final androidx.compose.runtime.internal.ComposableLambda second;

    public ConfigPair(ServiceEntry serviceEntry, androidx.compose.runtime.internal.ComposableLambda composableLambda2) {
        this.first = serviceEntry;
        this.second = composableLambda2;
    }
}
