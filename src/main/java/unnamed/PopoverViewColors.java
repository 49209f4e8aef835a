/*
 * Holds two packed colour values, container and content, as longs. Equality compares each one
 * through DeviceConfig.equalValues, and toString formats each through DeviceConfig.describe under
 * the label ZDPopoverViewColors.
 */
package unnamed;

public final class PopoverViewColors {
    public final long containerColor;
    public final long contentColor;

    public PopoverViewColors(long j, long j2) {
        this.containerColor = j;
        this.contentColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopoverViewColors)) {
            return false;
        }
        PopoverViewColors popoverViewColors = (PopoverViewColors) obj;
        // The first colour that differs returns false, so contentColor is compared only when the
        // container colours match.
        if (!DeviceConfig.equalValues(this.containerColor, popoverViewColors.containerColor)) {
            return false;
        }
        if (!DeviceConfig.equalValues(this.contentColor, popoverViewColors.contentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = DeviceConfig.stable;
        // Hash is hash(containerColor) * 31 + hash(contentColor), so swapping the two colours
        // gives a different hash.
        int hash = Long.hashCode(this.containerColor) * 31;
        return Long.hashCode(this.contentColor) + hash;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("ZDPopoverViewColors(containerColor=", DeviceConfig.describe(this.containerColor), ", contentColor=", DeviceConfig.describe(this.contentColor), ")");
    }
}
