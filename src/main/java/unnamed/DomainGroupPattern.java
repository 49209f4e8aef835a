/*
 * An immutable value pair of a prefix and its grouped name. Equality, hash and text all derive
 * from both fields.
 */
package unnamed;

public final class DomainGroupPattern {

    public final String prefix;
    public final String groupedName;

    public DomainGroupPattern(String prefix, String groupedName) {
        this.prefix = prefix;
        this.groupedName = groupedName;
    }


    @Override
    public final boolean equals(Object object) {
        boolean outcome = false;
        if (this == object) {
            outcome = true;
        } else if (object instanceof DomainGroupPattern) {


            DomainGroupPattern other = (DomainGroupPattern) object;
            // Both fields are dereferenced here and in hashCode, so a null prefix or groupedName
            // throws NullPointerException.
            outcome = prefix.equals(other.prefix) && groupedName.equals(other.groupedName);
        }
        return outcome;
    }

    @Override
    public final int hashCode() {
        int result = prefix.hashCode();
        // The fields are combined with the usual 31 multiplier. Swapping prefix and groupedName
        // therefore gives a different hash.
        result = result * 31 + groupedName.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String message = "DomainGroupPattern(prefix=" + prefix + ", groupedName=" + groupedName + ")";
        return message;

    }
}
