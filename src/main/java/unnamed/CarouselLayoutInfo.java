/*
 * Reports edges and sizes of a CarouselLayoutManager's area, choosing by orientation: 0 takes the
 * left/right-padding branch, and any other value takes the top/bottom branch.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutInfo extends CarouselInsetsBase {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutInfo(CarouselLayoutManager layoutManager, int orientation) {
        // Passes 0 to the superclass when orientation is 1, and 1 for any other value.
        super(orientation == 1 ? 0 : 1);
        this.orientation = orientation;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getStartPadding() {
        int padding = 0;
        switch (this.orientation) {
            case 0:
                // Case 0 has no break and falls into default's return, while any other orientation
                // returns 0.
                padding = layoutManager.getPaddingLeft();
            default:
                return padding;
        }
    }

    @Override
    public final int getContainerEnd() {
        int end = 0;
        switch (this.orientation) {
            case 0:
                end = this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
                break;
            default:
                end = this.layoutManager.getWidth();
        }

        return end;
    }

    @Override
    public final int getContainerSize() {
        int size = 0;

        switch (this.orientation) {
            case 0:
                size = this.layoutManager.getHeight();
                break;
            default:
                // Only non-zero orientations subtract the bottom padding; orientation 0 uses the
                // full height.
                size = this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }

        return size;
    }

    @Override
    public final int getDecoratedSize() {
        // Width is returned only for a non-zero orientation when f() returns true; otherwise the
        // result is 0.
        return orientation != 0 ? this.layoutManager.f() ? this.layoutManager.getWidth() : 0 : 0;

    }

    @Override
    public final int getStartInset() {
        return orientation != 0 ? this.layoutManager.getPaddingTop() : 0;
    }

}
