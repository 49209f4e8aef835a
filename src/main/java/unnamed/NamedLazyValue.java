/*
 * Lazy value that also carries a name; a null name throws NullPointerException after the
 * superclass constructor has run.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class NamedLazyValue extends LazyValue {
    public final String name;

    public NamedLazyValue(String name, Function0 function0, RequestHeaders requestHeaders) {
        super(function0, requestHeaders);
        this.name = Objects.requireNonNull(name);
    }
}
