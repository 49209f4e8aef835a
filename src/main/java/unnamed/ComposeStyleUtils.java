/*
 * Exposes a composition-local key for an optional style configuration, a modifier helper that
 * appends a default-style element, and a composable reader that turns that configuration into an
 * overscroll controller. rememberStyle reads the key and returns null when no configuration is
 * present. Otherwise it builds an OverscrollController from the configuration's context, config,
 * size and settings, and keeps that controller across recompositions until a different
 * configuration object arrives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ComposeStyleUtils {

    /**
     * Read by rememberStyle through Composer.consume; its default value comes from the factory
     * built in the static block.
     */
    public static final CompositionKey localStyle;

    static {
        ConfigureLambda factory = new ConfigureLambda(15);
        localStyle = new CompositionKey(factory);
    }

    /**
     * The element is added after everything already in the chain, so it is applied after the
     * earlier modifiers.
     */
    public static final ModifierChain withDefaultStyle(ModifierChain modifier) {

        return modifier.then(new DefaultStyleElement());
    }

    /**
     * Must run during composition. The replace group is ended on both the null path and the
     * non-null path, so group starts and ends stay balanced.
     */
    public static final OverscrollState rememberStyle(Composer composer) {

        Composer impl = (Composer) composer;
        impl.startReplaceGroup(282942128);
        ContextConfigKey config = (ContextConfigKey) impl.consume(localStyle);
        // When the key yields no configuration, no remembered slot is read or written and the
        // caller gets null.
        if (config == null) {
            impl.endReplaceGroup();
            return null;
        } else {
            boolean changed = impl.changed(config);
            Object remembered = impl.rememberedValue();
            // rebuilt only when the configuration changes
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                OverscrollController controller = new OverscrollController(config.context, config.config, config.size, config.settings);
                impl.updateRememberedValue(controller);
                remembered = controller;
            }
            OverscrollState result = (OverscrollState) remembered;
            impl.endReplaceGroup();

            return result;
        }
    }


}
