/*
 * Reflection WildcardType with one upper bound and at most one lower bound. The constructor checks
 * the bounds, and toString yields "?", "? extends T" or "? super T".
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl2 implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl2(Type[] upperBounds, Type[] lowerBounds) {
        // More than one lower bound, or anything other than exactly one upper bound, is rejected.
        if (lowerBounds.length > 1) {
            CoroutineUtil.failArgument();
            throw null;
        }
        if (upperBounds.length != 1) {
            CoroutineUtil.failArgument();
            throw null;
        }
        // With no lower bound, as in ? extends Number, only the upper bound is validated and kept.
        if (lowerBounds.length != 1) {
            Type type = upperBounds[0];
            StateFlowFactory.validateType(type);
            this.lowerBound = null;
            this.upperBound = type;
            return;
        }
        Type type2 = lowerBounds[0];
        StateFlowFactory.validateType(type2);
        // A lower-bounded wildcard such as ? super Integer must have Object as its upper bound,
        // and Object is what is stored.
        if (upperBounds[0] != Object.class) {
            CoroutineUtil.failArgument();
            throw null;
        }
        this.lowerBound = type2;
        this.upperBound = Object.class;
    }

    @Override
    public final Type[] getLowerBounds() {
        Type lowerBound = this.lowerBound;
        // Each call returns either a new one-element array or the shared EMPTY_TYPES constant.
        return lowerBound != null ? new Type[]{lowerBound} : StateFlowFactory.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final boolean equals(Object other) {
        // Any WildcardType implementation can be equal to this one, as decided by
        // StateFlowFactory.typesEqual.
        return (other instanceof WildcardType) && StateFlowFactory.typesEqual(this, (WildcardType) other);
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        return (this.upperBound.hashCode() + 31) ^ (type != null ? type.hashCode() + 31 : 1);
    }

    @Override
    public final String toString() {
        Type lowerBound = this.lowerBound;
        if (lowerBound != null) {
            return "? super " + StateFlowFactory.typeToString(lowerBound);
        }
        Type upperBound = this.upperBound;
        return upperBound == Object.class ? "?" : "? extends " + StateFlowFactory.typeToString(upperBound);
    }
}
