/*
 * Immutable key made of an Api, a Defaults2 and a label, compared field by field through
 * UtilityHelpers.equalsNullable. The hash is computed once from the same three fields, so keys
 * that hold equal fields hash alike.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class CacheKey {
    public final Api owner;
    public final Defaults2 mode;
    public final String label;
    public final int hash;

    public CacheKey(Api owner, Defaults2 mode, String label) {
        this.owner = owner;
        this.mode = mode;
        this.label = label;
        // Caching is possible because every field is final. Arrays.hashCode treats a null element
        // as 0, so null fields do not break hashing.
        this.hash = Arrays.hashCode(new Object[] {owner, mode, label});
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // Checks the exact type family first so that the cast below cannot fail.
        if (!(object instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) object;
        return UtilityHelpers.equalsNullable(this.owner, cacheKey.owner)
                && UtilityHelpers.equalsNullable(this.mode, cacheKey.mode)
                && UtilityHelpers.equalsNullable(this.label, cacheKey.label);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
