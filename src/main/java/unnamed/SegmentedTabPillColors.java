/*
 * Value holder for three packed color longs of a segmented tab pill: track, selected segment and
 * content. Equality compares each color through BoxedIntValue.valueEquals, hashing mixes all three
 * with factor 31, and toString prints each through BoxedIntValue.describe.
 */
package unnamed;

public final class SegmentedTabPillColors {
    public final long trackColor;
    public final long selectedSegmentColor;
    public final long contentColor;

    public SegmentedTabPillColors(long j, long j2, long j3) {
        this.trackColor = j;
        this.selectedSegmentColor = j2;
        this.contentColor = j3;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentedTabPillColors)) {
            return false;
        }
        SegmentedTabPillColors segmentedTabPillColors = (SegmentedTabPillColors) other;
        // The checks stop at the first color that differs, track first.
        if (!BoxedIntValue.valueEquals(this.trackColor, segmentedTabPillColors.trackColor)) {
            return false;
        }
        if (!BoxedIntValue.valueEquals(this.selectedSegmentColor, segmentedTabPillColors.selectedSegmentColor)) {
            return false;
        }
        if (!BoxedIntValue.valueEquals(this.contentColor, segmentedTabPillColors.contentColor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = BoxedIntValue.hashSeed;
        // Order matters: the track hash is multiplied by 31, the selected color is mixed in by
        // hashLongMixed, and the content hash is added last.
        return Long.hashCode(this.contentColor) + TextUtils2.hashLongMixed(Long.hashCode(this.trackColor) * 31, 31, this.selectedSegmentColor);
    }

    public String toString() {
        String trackStr = BoxedIntValue.describe(this.trackColor);
        String selectedStr = BoxedIntValue.describe(this.selectedSegmentColor);
        String contentStr = BoxedIntValue.describe(this.contentColor);
        return StringBuilderUtils.appendTwo(StringBuilderUtils.buildFive("ZDSegmentedTabPillColors(trackColor=", trackStr, ", selectedSegmentColor=", selectedStr, ", contentColor="), contentStr, ")");
    }
}
