/*
 * Immutable key that pairs a class with a boolean, and is equal to another key only when both the
 * class and the flag match, so it can key hash maps.
 */
package unnamed;

public final class ClassFlagKey {
    public final Class type;
    public final boolean flag;

    public ClassFlagKey(Class<?> cls, boolean z) {
        this.type = cls;
        this.flag = z;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ClassFlagKey) {
            ClassFlagKey classFlagKey = (ClassFlagKey) obj;
            if (classFlagKey.type.equals(this.type) && classFlagKey.flag == this.flag) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The XOR with 1000003 and the multiply spread the class hash, and Boolean's 1231 and 1237
        // hashes keep one class's two flags apart.
        return ((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.flag).hashCode();
    }
}
