/*
 * Implements the reflection ParameterizedType as an immutable value. The constructor checks the
 * owner against the raw class and checks every type argument, then keeps its own copy of the
 * argument array. getActualTypeArguments clones that array again on each call, so callers never
 * touch the stored copy. equals delegates to typesEqual against any ParameterizedType, so it can
 * match implementations other than this class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] typeArguments;
    public final Type rawType;
    public final Type ownerType;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        if (rawType instanceof Class<?>) {
            Class<?> rawTypeAsClass = (Class<?>) rawType;
            // A nested class needs an owner type and a top-level class must not have one
            if ((ownerType == null) != (rawTypeAsClass.getEnclosingClass() == null)) {
                CoroutineUtil.fail();
                throw null;
            }
        }
        // A null argument fails with the message typeArgument == null. All checks run before any
        // field is set, so a rejected call leaves no half-built object.
        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            StateFlowFactory.validateTypeArgument(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType
                && StateFlowFactory.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        // Combines the three parts by XOR; a null owner contributes 0.
        return Arrays.hashCode(typeArguments)
                ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public String toString() {
        if (typeArguments.length == 0) {
            return StateFlowFactory.typeToString(rawType);
        }
        // The initial capacity assumes about 30 characters per type name, so two arguments reserve
        // 90.
        int expectedLength = 30 * (typeArguments.length + 1);
        StringBuilder stringBuilder = new StringBuilder(expectedLength)
                .append(StateFlowFactory.typeToString(rawType))
                .append("<")
                .append(StateFlowFactory.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(StateFlowFactory.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
