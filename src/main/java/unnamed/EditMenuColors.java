/*
 * Holds three packed color values for an edit menu (container, content and separator) with value
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class EditMenuColors {
    public final long containerColor;
    public final long contentColor;
    public final long separatorColor;

    public EditMenuColors(long containerColor, long contentColor, long separatorColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.separatorColor = separatorColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditMenuColors)) {
            return false;
        }
        EditMenuColors editMenuColors = (EditMenuColors) obj;
        // Each pair is compared with BoxedIntValue.sameColor in field order, and the first
        // mismatch returns false.
        if (!BoxedIntValue.sameColor(this.containerColor, editMenuColors.containerColor)) {
            return false;
        }
        if (!BoxedIntValue.sameColor(this.contentColor, editMenuColors.contentColor)) {
            return false;
        }
        return BoxedIntValue.sameColor(this.separatorColor, editMenuColors.separatorColor);
    }

    public final int hashCode() {
        int i = BoxedIntValue.SEED;
        // The hash combines the three longs in a fixed order: the container hash times 31, then
        // the content color through hashLongMixed, and finally the separator hash added on top.
        return Long.hashCode(this.separatorColor) + TextUtils2.hashLongMixed(Long.hashCode(this.containerColor) * 31, 31, this.contentColor);
    }

    public final String toString() {
        String containerString = BoxedIntValue.toColorString(this.containerColor);
        String contentString = BoxedIntValue.toColorString(this.contentColor);
        String separatorString = BoxedIntValue.toColorString(this.separatorColor);
        // Each color is first rendered with BoxedIntValue.toColorString, and the three results are
        // then joined into the ZDEditMenuColors(...) form.
        return StringBuilderUtils.appendTwo(StringBuilderUtils.buildFive("ZDEditMenuColors(containerColor=", containerString, ", contentColor=", contentString, ", separatorColor="), separatorString, ")");
    }
}
