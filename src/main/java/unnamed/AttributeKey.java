/*
 * Key made of a name and a type that must not be blank. Equality and hashing use both fields, so
 * the same name under two types gives two distinct keys.
 */
package unnamed;

public final class AttributeKey {

    public final String name;

    public final TypeInfo type;

    public AttributeKey(String str, TypeInfo typeInfo) {
        this.name = str;
        this.type = typeInfo;
        // The fields are set before this check. A blank name ends construction through
        // Preconditions.fail, and the throw after it makes sure the constructor cannot return
        // normally even if fail returns.
        if (StringUtils.isBlank(str)) {
            Preconditions.fail("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttributeKey) {
                AttributeKey other = (AttributeKey) obj;
                if (this.name.equals(other.name) && this.type.equals(other.type)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * name.hashCode() + type.hashCode(), built from the same two fields that
        // equals compares.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AttributeKey: ".concat(this.name);
    }
}
