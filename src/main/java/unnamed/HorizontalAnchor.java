/*
 * Value pair of a key and an index; two instances are equal when their keys are equal and their
 * indexes match.
 */
package unnamed;

public final class HorizontalAnchor {

    public final Object key;
    public final int index;

    public HorizontalAnchor(Object key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HorizontalAnchor) {
                HorizontalAnchor o = (HorizontalAnchor) other;
                // Keys are compared with equals, so a null key throws NullPointerException here,
                // and hashCode does the same.
                if (this.key.equals(o.key) && this.index == o.index) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode();
        // Example: a key hash of 7 and index 2 give 7*31 + 2 = 219.
        result = result * 31 + Integer.hashCode(this.index);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The key is printed under the label id, not key.
        sb.append("HorizontalAnchor(id=").append(this.key);
        sb.append(", index=").append(this.index);
        sb.append(')');
        return sb.toString();
    }
}
