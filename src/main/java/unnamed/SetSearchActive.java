/*
 * An intent value holding one boolean; equality, hash code and string form all depend only on
 * active.
 */
package unnamed;

public final class SetSearchActive extends FilterIntent implements MapLike {
    public final boolean active;

    public SetSearchActive(boolean z) {
        this.active = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // A match on identity returns true at once; otherwise the other object must be a
        // SetSearchActive with an equal flag.
        if (this != obj) {
            return (obj instanceof SetSearchActive) && this.active == ((SetSearchActive) obj).active;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.active);
    }

    @Override
    public final String toString() {
        return StringUtils2.formatBoolean("SetSearchActive(active=", ")", this.active);
    }
}
