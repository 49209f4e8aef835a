/*
 * Holds a mutable list of tooltip labels. Equality, hashing and toString all go through that list,
 * so labels must be set before equals or hashCode is called.
 */
package unnamed;

import java.util.ArrayList;

public final class TooltipData2 {
    public ArrayList labels;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TooltipData2) {
                TooltipData2 other = (TooltipData2) obj;
                if (labels.equals(other.labels)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return labels.hashCode();
    }

    @Override
    public final String toString() {
        return "TooltipData(labels=" + labels + ")";
    }
}
