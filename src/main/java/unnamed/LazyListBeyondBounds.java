/*
 * Compose modifier node for a lazy list. It answers whether layout may extend past the current
 * items in a given direction, and it passes its child through measurement unchanged. Direction
 * codes 1 and 2 pass the orientation check for either orientation, 3 and 4 are refused for
 * vertical lists, and 5 and 6 are refused for horizontal ones. isReverseDirection maps each code,
 * using reverseLayout and the layout direction, onto which end of the interval is tested.
 */
package unnamed;

public final class LazyListBeyondBounds extends androidx.compose.ui.Modifier.Node implements IntrinsicMeasureMixin, BeyondBoundsHandler, BeyondBoundsNode {
    public static final EmptyBoundsScope EMPTY_SCOPE = new EmptyBoundsScope();

    public ScrollOrientation orientation;
    public BoundsIntervalInfo lazyState;
    public ItemCountSource itemProvider;
    public boolean reverseLayout;

    public final boolean canScrollBeyondBounds(PoolEntry interval, int i9) {
        if (i9 == 5 || i9 == 6) {
            if (this.orientation == ScrollOrientation.Horizontal) {
                return false;
            }
        } else if (i9 == 3 || i9 == 4) {
            if (this.orientation == ScrollOrientation.Vertical) {
                return false;
            }
        } else if (i9 != 1 && i9 != 2) {
            Preconditions.fail("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        // In reverse, extending is possible while interval.end is below the last index; otherwise
        // it is possible while start is above 0. With 10 items and interval 0..9, both tests fail.
        return isReverseDirection(i9) ? interval.end < this.itemProvider.getItemCount() - 1 : interval.start > 0;
    }

    /**
     * Code 1 is never reverse and code 2 always is; code 5 follows reverseLayout and code 6 its
     * opposite. Codes 3 and 4 also flip with right-to-left layout, so code 3 acts like 5 in Ltr
     * and like 6 in Rtl.
     */
    public final boolean isReverseDirection(int i9) {
        if (i9 != 1) {
            if (i9 != 2) {
                if (i9 == 5) {
                    return this.reverseLayout;
                }
                if (i9 != 6) {
                    if (i9 == 3) {
                        LayoutDirectionType direction = LayoutNodeUtils.nodeOf(this).layoutDirection;
                        switch (direction) {
                            case Ltr:
                                return this.reverseLayout;
                            case Rtl:
                                return !this.reverseLayout;
                            default:
                                Preconditions.throwNoWhenBranchMatched();
                                break;
                        }
                    } else if (i9 == 4) {
                        LayoutDirectionType direction = LayoutNodeUtils.nodeOf(this).layoutDirection;
                        switch (direction) {
                            case Ltr:
                                return !this.reverseLayout;
                            case Rtl:
                                return this.reverseLayout;
                            default:
                                Preconditions.throwNoWhenBranchMatched();
                                break;
                        }
                    } else {
                        Preconditions.fail("Lazy list does not support beyond bounds layout for the specified direction");
                    }
                    return false;
                }
                if (this.reverseLayout) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final MeasureOutcome measure(SourceFactory measure, MeasurableItem measurable, long j8) {
        // The child is measured with the incoming constraints, and this node takes exactly the
        // child's width and height, with an empty map.
        PlaceableItem placeable = measurable.measureWith(j8);
        int i9 = placeable.width;
        int i10 = placeable.height;
        PlaceableBlock block = new PlaceableBlock(placeable, 7);
        return measure.createSource(i9, i10, EmptyMaps.EMPTY, block);
    }
}
