/*
 * An immutable value that holds pane layout limits: partition counts and spacer sizes in both
 * directions, a preferred pane width, and a list of excluded bounds. equals, hashCode and toString
 * also include a preferred height. That height is not stored but fixed at 420, so it never tells
 * two instances apart. Floats are compared and printed through Callback2 helpers, and the hash is
 * built field by field with StringBuilderUtils.hashCombine and the multiplier 31.
 */
package unnamed;

import java.util.List;

public final class PaneScaffoldDirective {
    public final int maxHorizontalPartitions;
    public final float horizontalPartitionSpacerSize;
    public final int maxVerticalPartitions;
    public final float verticalPartitionSpacerSize;
    public final float defaultPanePreferredWidth;
    public final List excludedBounds;

    public PaneScaffoldDirective(int maxHorizontalPartitions, float horizontalPartitionSpacerSize, int maxVerticalPartitions, float verticalPartitionSpacerSize, float defaultPanePreferredWidth, List excludedBounds) {
        this.maxHorizontalPartitions = maxHorizontalPartitions;
        this.horizontalPartitionSpacerSize = horizontalPartitionSpacerSize;
        this.maxVerticalPartitions = maxVerticalPartitions;
        this.verticalPartitionSpacerSize = verticalPartitionSpacerSize;
        this.defaultPanePreferredWidth = defaultPanePreferredWidth;
        this.excludedBounds = excludedBounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaneScaffoldDirective) {
                PaneScaffoldDirective paneScaffoldDirective = (PaneScaffoldDirective) obj;
                // Fields are compared in declaration order, with floats compared through
                // Callback2.equalsFloat. The excluded bounds use List.equals, so both their order
                // and their contents count.
                return this.maxHorizontalPartitions == paneScaffoldDirective.maxHorizontalPartitions && Callback2.equalsFloat(this.horizontalPartitionSpacerSize, paneScaffoldDirective.horizontalPartitionSpacerSize) && this.maxVerticalPartitions == paneScaffoldDirective.maxVerticalPartitions && Callback2.equalsFloat(this.verticalPartitionSpacerSize, paneScaffoldDirective.verticalPartitionSpacerSize) && Callback2.equalsFloat(this.defaultPanePreferredWidth, paneScaffoldDirective.defaultPanePreferredWidth) && Callback2.equalsFloat(420.0F, 420.0F) && this.excludedBounds.equals(paneScaffoldDirective.excludedBounds);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from maxHorizontalPartitions * 31. It then folds in the horizontal
        // spacer, the vertical count, the vertical spacer, the preferred width and the fixed 420,
        // each with the multiplier 31. The excluded-bounds hash is added last.
        return this.excludedBounds.hashCode() + StringBuilderUtils.hashCombine(StringBuilderUtils.hashCombine(StringBuilderUtils.hashCombine((StringBuilderUtils.hashCombine(this.maxHorizontalPartitions * 31, this.horizontalPartitionSpacerSize, 31) + this.maxVerticalPartitions) * 31, this.verticalPartitionSpacerSize, 31), this.defaultPanePreferredWidth, 31), 420.0F, 31);
    }

    @Override
    public final String toString() {
        String floatToString = Callback2.floatToString(this.horizontalPartitionSpacerSize);
        String floatToString2 = Callback2.floatToString(this.verticalPartitionSpacerSize);
        String floatToString3 = Callback2.floatToString(this.defaultPanePreferredWidth);
        String floatToString4 = Callback2.floatToString(420.0F);
        // Only the number of excluded bounds is printed, not the bounds themselves.
        int size = this.excludedBounds.size();
        StringBuilder sb = new StringBuilder("PaneScaffoldDirective(maxHorizontalPartitions=");
        sb.append(this.maxHorizontalPartitions);
        sb.append(", horizontalPartitionSpacerSize=");
        sb.append(floatToString);
        sb.append(", maxVerticalPartitions=");
        sb.append(this.maxVerticalPartitions);
        sb.append(", verticalPartitionSpacerSize=");
        sb.append(floatToString2);
        sb.append(", defaultPanePreferredWidth=");
        // Appends the width, then the fixed height with its label, then the label for the bound
        // count. appendIntAndString adds the count and the closing parenthesis.
        StringBuilderUtils.appendFour(sb, floatToString3, ", defaultPanePreferredHeight=", floatToString4, ", number of excluded bounds=");
        return TextUtils2.appendIntAndString(size, ")", sb);
    }
}
