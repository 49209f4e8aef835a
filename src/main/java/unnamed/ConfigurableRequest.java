/*
 * Builds a navigation destination bound to the given host, with fixed access settings and a shared
 * composable lambda as its content.
 */
package unnamed;

import androidx.navigation.NavDestination;

public final class ConfigurableRequest extends NavDestination {
    public final AccessSettings settings;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ConfigurableRequest(final ComponentHost host) {
        super(host);
        final androidx.compose.runtime.internal.ComposableLambda lambda = ComposableSingletons.lambda;
        // Built anew for each instance from constants: a bit mask, the Inherit mode and four true
        // flags.
        final AccessSettings settings = new AccessSettings(0b11100000, InheritMode.Inherit, true, true, true, true);
        this.settings = settings;
        this.content = lambda;
    }
}
