/*
 * Identifies an icon by an integer resource id; equality, hash code and text form all derive from
 * resId alone.
 */
package unnamed;

public final class CustomIcon extends IconSource {

    public final int resId;

    public CustomIcon(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomIcon)) {
            return false;
        } else {
            CustomIcon otherIcon = (CustomIcon)other;
            return this.resId == otherIcon.resId;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public String toString() {
        return StringUtils2.wrap(this.resId, "Custom(resId=", ")");
    }
}
