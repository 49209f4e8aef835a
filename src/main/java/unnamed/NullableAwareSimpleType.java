/*
 * Wraps a Kotlin reflection SimpleType delegate and keeps a variant flag alongside it. With
 * variant 0, L0 returns false; with any other value it returns true. V0 wraps a replacement
 * delegate with the same behaviour, but normalises the flag to 0 or 1, so a variant of 5 becomes
 * 1.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class NullableAwareSimpleType extends DelegatingSimpleTypeImpl {
    public final int variant;

    public NullableAwareSimpleType(SimpleType delegate, int nullableBehavior) {
        super(delegate);
        this.variant = nullableBehavior;
    }

    @Override
    public final boolean L0() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final DelegatingSimpleType V0(SimpleType delegate) {
        switch (this.variant) {
            case 0:
                return new NullableAwareSimpleType(delegate, 0);
            default:
                return new NullableAwareSimpleType(delegate, 1);
        }
    }
}
