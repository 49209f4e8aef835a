package unnamed;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A positioner that can align a popup relative to an anchor.
 * This will attempt to place the popup in a way that it makes sense to the user based on the
 * anchors alignment.
 * The positioning logic will also ensure that the popup is fully visible. If it does not fit it
 * will attempt to realign. If it still doesn't fit, then it will be aligned to better fit.
 */
public final class PopupPositioner implements PositionCalculator {
    public final PopupAlignment alignment;
    public final int margin;

    /**
     * Each alignment's case in the switches below, by ordinal: BelowStart 1, BelowEnd 3,
     * AboveStart 2, AboveEnd 4, EndTop 5, StartTop 6.
     */
    private static final int[] popupAlignmentMap = {1, 3, 2, 4, 5, 6};

    public PopupPositioner(PopupAlignment alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    /**
     * popupSize and windowSize pack the width in the high 32 bits and the height in the low 32;
     * the result packs x and y the same way, e.g. (200L << 32) | 50.
     */
    @Override
    public final long calculatePosition_llwVHH4(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        int x2 = anchorBounds.bottom;
        int i = anchorBounds.top;
        int x1 = anchorBounds.right;
        int x0 = anchorBounds.left;
        boolean isRtl = layoutDirection == LayoutDirection.Rtl;
        int x;
        // Picks x: cases 1–2 align with the anchor's start edge, 3–4 with its end edge, 5 places
        // the popup to the right and 6 to the left, each mirrored in RTL.
        switch (popupAlignmentMap[this.alignment.ordinal()]) {
            case 1:
            case 2:
                if (isRtl) {
                    x = x1 - ((int) (popupSize >> 32));
                    break;
                }
                x = x0;
                break;
            case 3:
            case 4:
                if (isRtl) {
                    x = x0;
                    break;
                }
                x = x1 - ((int) (popupSize >> 32));
                break;
            case 5:
                if (isRtl) {
                    x = x0 - ((int) (popupSize >> 32));
                    break;
                }
                x = x1;
                break;
            case 6:
                if (isRtl) {
                    x = x1;
                    break;
                }
                x = x0 - ((int) (popupSize >> 32));
                break;
            default:
                Preconditions.throwUnreachable();
                return 0L;
        }
        int y;
        // Picks y: cases 1 and 3 sit below the anchor, 2 and 4 above it, and 5 and 6 align with
        // its top.
        switch (popupAlignmentMap[this.alignment.ordinal()]) {
            case 1:
            case 3:
                y = x2;
                break;
            case 2:
            case 4:
                y = i - ((int) (popupSize & 4294967295L));
                break;
            case 5:
            case 6:
                y = i;
                break;
            default:
                Preconditions.throwUnreachable();
                return 0L;
        }
        switch (popupAlignmentMap[this.alignment.ordinal()]) {
            case 1:
            case 3:
                int i2 = this.margin;
                int i3 = (int) (popupSize & 4294967295L);
                // A popup below that overflows the bottom margin moves above the anchor. If that
                // crosses the top margin, it goes back below.
                if (y + i3 > (((int) (windowSize & 4294967295L)) - i2) && (y = i - i3) < i2) {
                    y = x2;
                    break;
                }
                break;

            case 2:
            case 4:
                int i4 = this.margin;
                // A popup above that crosses the top margin flips below only when it fits there.
                if (y < i4 && ((int) (popupSize & 4294967295L)) + x2 <= (((int) (windowSize & 4294967295L)) - i4)) {
                    y = x2;
                    break;
                }
                break;
        }

        switch (popupAlignmentMap[this.alignment.ordinal()]) {
            case 5:
                int i5 = this.margin;
                int i6 = (int) (popupSize >> 32);
                // A side popup moves to the other side only when there is room for it.
                if (i6 + x > (((int) (windowSize >> 32)) - i5) && x0 - i6 >= i5) {
                    x = x0 - i6;
                    break;
                }
                break;
            case 6:
                int i7 = this.margin;
                if (x < i7 && ((int) (popupSize >> 32)) + x1 <= (((int) (windowSize >> 32)) - i7)) {
                    x = x1;
                    break;
                }
                break;
        }

        int i8 = (int) (windowSize >> 32);
        int i9 = this.margin;
        int i10 = i8 - ((int) (popupSize >> 32));
        // Final clamp to [margin, window - popup - margin]: a window 1000 wide, popup 300 and
        // margin 16 give x in [16, 684]. A popup wider than the window is pinned to the margin.
        int iT = RangesKt.coerceIn(x, i9, Math.max(i10 - i9, i9));
        int i11 = ((int) (windowSize & 4294967295L)) - ((int) (4294967295L & popupSize));
        return ((long) iT << 32) | ((long) RangesKt.coerceIn(y, i9, Math.max(i11 - i9, i9)) & 4294967295L);
    }
}
