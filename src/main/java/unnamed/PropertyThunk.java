/*
 * Deferred producer for a Kotlin property. Kind 0 builds a new getter object for it; any other
 * kind calls the property's B method with the result of z() and a null second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty0Impl;

public final class PropertyThunk implements Function0 {
    public final int kind;
    public final KProperty0Impl property;

    public PropertyThunk(KProperty0Impl property, int kind) {
        this.kind = kind;
        this.property = property;
    }

    public Object invoke() {
        return this.kind != 0
                ? this.property.B(this.property.z(), (Object) null)
                : new KProperty0Impl.Getter(this.property);
    }
}
