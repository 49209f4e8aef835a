/*
 * Immutable set of four packed color values for a top app bar: container, title, icon and
 * icon-group container. equals compares each color through BoxedIntValue.valueEquals and stops at
 * the first mismatch. hashCode chains the colors with factor 31, and toString prints each through
 * BoxedIntValue.describe.
 */
package unnamed;

public final class ZDTopAppBarColors {
    public final long containerColor;
    public final long iconColor;
    public final long iconGroupContainerColor;
    public final long titleColor;

    /**
     * Parameter order differs from field order: title comes second and icon third, so callers must
     * pass colors in constructor order.
     */
    public ZDTopAppBarColors(long containerColor, long titleColor, long iconColor, long iconGroupContainerColor) {
        this.containerColor = containerColor;
        this.titleColor = titleColor;
        this.iconColor = iconColor;
        this.iconGroupContainerColor = iconGroupContainerColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZDTopAppBarColors)) {
            return false;
        }
        ZDTopAppBarColors zDTopAppBarColors = (ZDTopAppBarColors) obj;
        // Colors are compared through valueEquals rather than ==, in the order container, title,
        // icon, icon group.
        if (!BoxedIntValue.valueEquals(this.containerColor, zDTopAppBarColors.containerColor)) {
            return false;
        }
        if (!BoxedIntValue.valueEquals(this.titleColor, zDTopAppBarColors.titleColor)) {
            return false;
        }
        if (!BoxedIntValue.valueEquals(this.iconColor, zDTopAppBarColors.iconColor)) {
            return false;
        }
        return BoxedIntValue.valueEquals(this.iconGroupContainerColor, zDTopAppBarColors.iconGroupContainerColor);
    }

    public final int hashCode() {
        // Folds in container times 31, then title and icon with multiplier 31 each, and adds the
        // icon-group hash last.
        return Long.hashCode(this.iconGroupContainerColor) + TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(Long.hashCode(this.containerColor) * 31, 31, this.titleColor), 31, this.iconColor);
    }

    public final String toString() {
        // Each color is rendered through describe rather than printed as a raw long.
        String s = BoxedIntValue.describe(this.containerColor);
        String s2 = BoxedIntValue.describe(this.titleColor);
        String s3 = BoxedIntValue.describe(this.iconColor);
        String s4 = BoxedIntValue.describe(this.iconGroupContainerColor);
        return "ZDTopAppBarColors(containerColor=" + s + ", titleColor=" + s2 + ", iconColor=" + s3
                + ", iconGroupContainerColor=" + s4 + ")";
    }
}
