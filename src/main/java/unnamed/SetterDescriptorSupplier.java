/*
 * Lazily supplies a value for a Kotlin reflection property setter, with kind choosing what is
 * computed. For kind 0 it yields the setter descriptor of the setter's property and synthesizes a
 * default one when none is declared. Every other kind delegates to KPropertyImplKt.a with false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.KPropertyImplKt;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;

public final class SetterDescriptorSupplier implements Function0 {
    /**
     * Fixed at construction; only 0 has its own branch, so any other number takes the default
     * path.
     */
    public final int kind;
    public final KPropertyImpl.Setter setter;

    public SetterDescriptorSupplier(KPropertyImpl.Setter setter, int i) {
        this.kind = i;
        this.setter = setter;
    }

    @Override
    public final Object invoke() {
        KPropertyImpl.Setter setter = this.setter;
        switch (this.kind) {
            default:
                KProperty[] kPropertyArr = KPropertyImpl.Setter.t;
                return KPropertyImplKt.a(setter, false);
            case 0:
                KProperty[] kPropertyArr2 = KPropertyImpl.Setter.t;
                PropertySetterDescriptor descriptor = setter.A().v().d();
                // Fall back to a default setter when the property declares none
                return descriptor == null ? DescriptorFactory.d(setter.A().v(), Annotations.Companion.a) : descriptor;
        }
    }
}
