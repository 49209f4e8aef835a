/*
 * Adapts an AnimationSpec2 into a ProxyHolder for each request. Equality and hashing come from the
 * wrapped config.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Wraps an AnimationSpec2 and converts its optional third value through a TransformAdapter.
public final class SpecTransformer implements Transformer3 {
    public final AnimationSpec2 config;

    public SpecTransformer(AnimationSpec2 config) {
        this.config = config;
    }

    @Override
    public final RouteResult convert(RouteRequest c) {
        // The adapter is built on every call, even when config.c is null and it goes unused.
        Function1 adapter = new TransformAdapter(c, 2);
        int delay = config.a;
        int duration = config.b;
        Object animationValue = config.c;

        // config.a and config.b are copied unchanged. A null c stays null without reaching the
        // adapter.
        return new ProxyHolder(delay, duration,
                animationValue == null ? null : (oq) adapter.invoke(animationValue));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Transformers over equal configs compare equal, which agrees with hashCode below.
        return (obj instanceof SpecTransformer) && this.config.equals(((SpecTransformer) obj).config);
    }

    @Override
    public final int hashCode() {
        return config.hashCode();
    }
}
