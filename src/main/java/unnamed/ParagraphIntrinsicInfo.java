/*
 * Immutable value that pairs a TextStyleRef with a start and an end index, with equals, hashCode
 * and toString over all three fields.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final TextStyleRef intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(TextStyleRef intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParagraphIntrinsicInfo)) return false;
        final ParagraphIntrinsicInfo that = (ParagraphIntrinsicInfo) other;
        // intrinsics is compared by identity rather than equals, so two distinct but equal
        // references make the infos unequal.
        return this.intrinsics == that.intrinsics
                && this.startIndex == that.startIndex
                && this.endIndex == that.endIndex;
    }

    @Override
    public int hashCode() {
        int result = intrinsics.hashCode();
        // The usual 31-multiplier combination; an intrinsics hash of 1 with start 2 and end 3
        // gives (31 * 1 + 2) * 31 + 3 = 1026.
        result = 31 * result + startIndex;
        result = 31 * result + endIndex;
        return result;
    }

    @Override
    public String toString() {
        return "ParagraphIntrinsicInfo(" +
                "intrinsics=" + intrinsics +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ')';
    }
}
