/*
 * Measures a single child and, when a positive minimum size is enforced, grows the reported width
 * and height to at least that minimum while recording how far the content must shift to stay
 * centered. The minimum is read from a composition local on every measure pass. The offsets are
 * kept in a map that is reused across passes and returned as alignment lines with the result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.ui.layout.Placeable;

public final class CenteredBoxLayout extends FocusHost implements LocalConsumerNode, IntrinsicMeasureMixin {
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasurableNode measure(
            SourceFactory sourceFactory, MeasurableChild boxMeasurable, long constraints) {
        // A negative minimum is treated as zero, while NaN passes through and is handled by the
        // checks below.
        float minSize = ((DpValue) DataAccessor.currentValueOf(this, MinimumSizeKeys.minimumSize)).value;
        if (minSize < 0.0f) {
            minSize = 0.0f;
        }
        Placeable placeable = boxMeasurable.measureWith(constraints);
        boolean enlarge;
        // Enlarging requires the enforce flag, a non-NaN value and a minimum above zero; if any of
        // these fails, the child's own size is reported.
        if (this.enforceMinimumSize && !Float.isNaN(minSize) && DpValue.compare(minSize, 0.0f) > 0) {
            enlarge = true;
        } else {
            enlarge = false;
        }
        int minSizePx = Float.isNaN(minSize) ? 0 : sourceFactory.roundToPx(minSize);
        int width = placeable.width;
        if (enlarge) {
            width = Math.max(width, minSizePx);
        }
        int height = placeable.height;
        if (enlarge) {
            height = Math.max(height, minSizePx);
        }
        if (enlarge) {
            LinkedHashMap linkedHashMap = this.alignmentLines;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignmentLines = linkedHashMap;
            }
            // Offsets that center the measured content inside the enlarged size.
            FunctionWrapper2 horizontalLine = MinimumSizeKeys.horizontalLine;
            // For example, a 48 px minimum and content 30 px wide give round(18 / 2.0) = 9.
            // Content wider than the minimum gives a negative value, which is clamped to 0.
            int horizontalOffset = Math.round((minSizePx - placeable.width) / 2.0f);
            linkedHashMap.put(horizontalLine, horizontalOffset < 0 ? 0 : horizontalOffset);
            FunctionChannelWrapper verticalLine = MinimumSizeKeys.verticalLine;
            int verticalOffset = Math.round((minSizePx - placeable.height) / 2.0f);
            linkedHashMap.put(verticalLine, verticalOffset >= 0 ? verticalOffset : 0);
        }
        Map lines = enlarge ? this.alignmentLines : null;
        return sourceFactory.createSource(
                width, height, lines == null ? EmptyMap.INSTANCE : lines, new CenteredPlacement(width, height, placeable));
    }
}
