/*
 * Immutable set of four colors, enabled and disabled for container and content, stored as long
 * values with value-based equals, hashCode and toString.
 */
package unnamed;

public final class ZDButtonColors {

    public final long containerColor;

    public final long contentColor;

    public final long disabledContainerColor;

    public final long disabledContentColor;

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits first; null or another class returns false through the
        // instanceof check.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZDButtonColors)) {
            return false;
        }
        ZDButtonColors zDButtonColors = (ZDButtonColors) other;
        // Colors are compared through BoxedIntValue.valueEquals, but hashCode uses the raw long values.
        // For the two to agree, valueEquals must accept only equal longs.
        if (!BoxedIntValue.valueEquals(this.containerColor, zDButtonColors.containerColor) || !BoxedIntValue.valueEquals(this.contentColor, zDButtonColors.contentColor) || !BoxedIntValue.valueEquals(this.disabledContainerColor, zDButtonColors.disabledContainerColor) || !BoxedIntValue.valueEquals(this.disabledContentColor, zDButtonColors.disabledContentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Colors are folded in declaration order with multiplier 31, starting from
        // Long.hashCode(containerColor) * 31 and ending by adding
        // Long.hashCode(disabledContentColor).
        int combined = TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(Long.hashCode(this.containerColor) * 31, 31, this.contentColor), 31, this.disabledContainerColor);
        return Long.hashCode(this.disabledContentColor) + combined;
    }

    @Override
    public final String toString() {
        // Each color goes through BoxedIntValue.describe, so the string shows that formatting
        // rather than the raw long.
        String container = BoxedIntValue.describe(this.containerColor);
        String content = BoxedIntValue.describe(this.contentColor);
        String disabledContainer = BoxedIntValue.describe(this.disabledContainerColor);
        String disabledContent = BoxedIntValue.describe(this.disabledContentColor);
        return "ZDButtonColors(containerColor=" + container + ", contentColor=" + content + ", disabledContainerColor="
                + disabledContainer + ", disabledContentColor=" + disabledContent + ")";
    }

    /**
     * Argument order is container, content, disabled container, disabled content; passing them in
     * another order builds different colors without any error.
     */
    public ZDButtonColors(long j, long j2, long j3, long j4) {
        this.containerColor = j;
        this.contentColor = j2;
        this.disabledContainerColor = j3;
        this.disabledContentColor = j4;
    }
}
