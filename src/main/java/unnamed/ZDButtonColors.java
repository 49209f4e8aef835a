package unnamed;

public final class ZDButtonColors {

    public final long containerColor;

    public final long contentColor;

    public final long disabledContainerColor;

    public final long disabledContentColor;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZDButtonColors)) {
            return false;
        }
        ZDButtonColors zDButtonColors = (ZDButtonColors) other;
        // Colors are compared through ColorLong.same, but hashCode uses the raw long values. For
        // the two to agree, same must accept only equal longs.
        if (!ColorLong.same(this.containerColor, zDButtonColors.containerColor) || !ColorLong.same(this.contentColor, zDButtonColors.contentColor) || !ColorLong.same(this.disabledContainerColor, zDButtonColors.disabledContainerColor) || !ColorLong.same(this.disabledContentColor, zDButtonColors.disabledContentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashBase = ColorLong.hashBase;
        // Fields are folded in declaration order with multiplier 31, then the last one is added.
        // Reordering the fields changes every hash.
        int combined = LongHashing.combine(LongHashing.combine(Long.hashCode(this.containerColor) * 31, 31, this.contentColor), 31, this.disabledContainerColor);
        return Long.hashCode(this.disabledContentColor) + combined;
    }

    @Override
    public final String toString() {
        String container = ColorLong.describe(this.containerColor);
        String content = ColorLong.describe(this.contentColor);
        String disabledContainer = ColorLong.describe(this.disabledContainerColor);
        String disabledContent = ColorLong.describe(this.disabledContentColor);
        return InlineHelpers.endText(InlineHelpers.beginText("ZDButtonColors(containerColor=", container, ", contentColor=", content, ", disabledContainerColor="), disabledContainer,
                ", disabledContentColor=", disabledContent, ")");
    }

    public ZDButtonColors(long j, long j2, long j3, long j4) {
        this.containerColor = j;
        this.contentColor = j2;
        this.disabledContainerColor = j3;
        this.disabledContentColor = j4;
    }
}
