/*
 * A java.lang.reflect.Type standing for a list of types, compared element by element with
 * Arrays.equals and hashed once at construction.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class TypeArgumentList implements Type {
    public final Type[] types;
    public final int typesHash;

    /**
     * The array is stored as passed and its hash taken now, so it must not change afterwards or
     * hashCode would disagree with equals.
     */
    public TypeArgumentList(Type[] types) {
        this.types = types;
        this.typesHash = Arrays.hashCode(types);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TypeArgumentList) {
            return Arrays.equals(types, ((TypeArgumentList) obj).types);
        }
        return false;
    }

    @Override
    public String getTypeName() {
        return kotlin.collections.ArraysKt.joinToString(types, ", ", "[", "]", -1, "...", null);
    }

    @Override
    public int hashCode() {
        return typesHash;
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
