/*
 * Value key pairing a name with a boxed version, compared and hashed by content so equal pairs
 * behave the same as map or set keys.
 */
package unnamed;

public final class CacheKey2 {
    public final String name;
    public final Long version;

    public CacheKey2(String str, long version) {
        this.name = str;
        // Long.valueOf never returns null, so through this constructor the null branches in equals
        // and hashCode are not reached.
        this.version = Long.valueOf(version);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey2) {
            CacheKey2 cacheKey2 = (CacheKey2) obj;
            if (!this.name.equals(cacheKey2.name)) {
                return false;
            }
            Long otherVersion = cacheKey2.version;
            Long ownVersion = this.version;
            return ownVersion != null ? ownVersion.equals(otherVersion) : otherVersion == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus version hash, using the same two fields equals compares.
        int hashCode = this.name.hashCode() * 31;
        Long ownVersion = this.version;
        return hashCode + (ownVersion != null ? ownVersion.hashCode() : 0);
    }
}
