/*
 * Places chart labels without overlap by reserving their rectangles and refusing any new rectangle
 * that intersects one already taken. configure must run first with the chart's zoom, pan and grid
 * size; until then the ranges are null and occupyTransformed refuses every box. placeByShifting
 * and placeAround first try a label where it is, then move its hit box to candidate spots and
 * write the winning spot back into the label's origin. checkCollision separately remembers, per
 * column, row and key, whether a collision was rejected or resolved by its callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class LabelPlacer {
    public boolean enabled;
    public int maxRowIndex;
    public int maxColumnIndex;
    public DoubleRange columnRange;
    public DoubleRange rowRange;
    public DoubleRange xPixelRange;
    public DoubleRange yPixelRange;
    public boolean transposed;
    public float offsetX;
    public float offsetY;
    /**
     * Rectangles reserved by occupy so far; only free areas are ever added.
     */
    public final ArrayList occupied = new ArrayList<>();
    /**
     * Keyed by column, then row, then key: the keys whose collision at that cell checkCollision
     * rejected.
     */
    public final LinkedHashMap rejected = new LinkedHashMap<>();
    /**
     * Keyed by column, then row, then key: the Anchor offset by which the collision callback moved
     * that label, replayed on later calls.
     */
    public final LinkedHashMap offsets = new LinkedHashMap<>();
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public final BoundsHolder scratchBounds = new BoundsHolder();

    /**
     * Same as checkCollision with autoMove set, so a collision may be resolved by the callback.
     */
    public static boolean checkCollisionAutoMove(LabelPlacer labelPlacer, TextShape2 item, boolean isCleansedEnabled, int x, int y, WhiskerStatistic ignorable, Function0 onCollisionOverrideCb) {
        return labelPlacer.checkCollision(item, isCleansedEnabled, x, y, ignorable, onCollisionOverrideCb, true);
    }

    // Reserves the area unless it overlaps an area that is already taken.
    public final boolean occupy(float left, float top, float right, float bottom) {
        ArrayList occupied = this.occupied;
        Iterator iterator = occupied.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            BoundsHolder other = (BoundsHolder) element;
            // The comparisons are strict, so boxes that only share an edge do not collide; for
            // example, one ending at right 10 and another starting at left 10 can both be
            // reserved.
            if (other.left < right && left < other.right && other.top < bottom && top < other.bottom) {
                return false;
            }
        }
        occupied.add(new BoundsHolder(left, top, right, bottom));
        return true;
    }

    // Shifts the bounds by the pan offset and, when zoomed in, maps them through the ranges before reserving them.
    public final boolean occupyTransformed(BoundsHolder bounds) {
        // All four ranges are set only by configure with non-negative counts; before that, nothing
        // can be reserved and false is returned.
        if (this.columnRange != null && this.rowRange != null && this.xPixelRange != null && this.yPixelRange != null) {
            BoundsHolder scratch = this.scratchBounds;
            float left = bounds.left;
            float top = bounds.top;
            float right = bounds.right;
            float bottom = bounds.bottom;
            float offsetX = this.offsetX;
            float offsetY = this.offsetY;
            // The pan offset applies on both axes; the index mapping below applies only to an axis
            // zoomed beyond 1.
            float shiftedLeft = scratch.left = left + offsetX;
            scratch.top = top + offsetY;
            scratch.right = right + offsetX;
            scratch.bottom = bottom + offsetY;
            float scaleX = this.scaleX;
            float mappedBottom = 0.0F;
            double fallbackValue = 0.0;
            if (scaleX > 1.0F) {
                DoubleRange columns = this.columnRange;
                float mappedLeft;
                if (columns != null) {
                    DoubleRange pixels = this.xPixelRange;
                    // Each horizontal edge is normalized against the pixel range and then passed
                    // through the column range's reverseLerp. With 5 columns at scaleX 2, this
                    // relates positions over 0..8 to the 0..4 column range.
                    mappedLeft = (float) ((Number) columns.reverseLerp(pixels != null ? pixels.normalize(Double.valueOf(shiftedLeft)) : 0.0)).doubleValue();
                } else {
                    mappedLeft = 0.0F;
                }
                scratch.left = mappedLeft;
                DoubleRange columnsForRight = this.columnRange;
                float mappedRight;
                if (columnsForRight != null) {
                    DoubleRange pixels = this.xPixelRange;
                    mappedRight = (float) ((Number) columnsForRight.reverseLerp(pixels != null ? pixels.normalize(Double.valueOf(scratch.right)) : 0.0)).doubleValue();
                } else {
                    mappedRight = 0.0F;
                }
                scratch.right = mappedRight;
            }
            // Top and bottom get the same mapping through the pixel and row ranges when scaleY
            // exceeds 1; otherwise they keep only the offset.
            if (scaleY > 1.0F) {
                DoubleRange rows = this.rowRange;
                float mappedTop;
                if (rows != null) {
                    DoubleRange pixels = this.yPixelRange;
                    mappedTop = (float) ((Number) rows.reverseLerp(pixels != null ? pixels.normalize(Double.valueOf(scratch.top)) : 0.0)).doubleValue();
                } else {
                    mappedTop = 0.0F;
                }
                scratch.top = mappedTop;
                DoubleRange rowsForBottom = this.rowRange;
                if (rowsForBottom != null) {
                    DoubleRange pixels = this.yPixelRange;
                    mappedBottom = (float) ((Number) rowsForBottom.reverseLerp(pixels != null ? pixels.normalize(Double.valueOf(scratch.bottom)) : fallbackValue)).doubleValue();
                }
                scratch.bottom = mappedBottom;
            }
            // The scratch box is reserved rather than the caller's box, so bounds itself is never
            // changed here.
            return occupy(scratch.left, scratch.top, scratch.right, scratch.bottom);
        }
        return false;
    }

    /**
     * Reads the zoom and pan state and the grid size into the ranges used by occupyTransformed;
     * negative counts leave every field as it was.
     */
    public final void configure(ChartRenderer3 chart, int columns, int rows) {
        ZoomPanController zoomPanController = chart.zoomPanController;
        if (columns >= 0 && rows >= 0) {
            // Counts become last indices: 5 columns and 3 rows give maxColumnIndex 4 and
            // maxRowIndex 2, and a zero count gives -1.
            int lastRow = maxRowIndex = rows - 1;
            int lastColumn = maxColumnIndex = columns - 1;
            boolean isTransposed = this.transposed = chart.config.layout.transposed;
            columnRange = new DoubleRange(0.0, lastColumn);
            this.rowRange = new DoubleRange(0.0, lastRow);
            // In a transposed layout, the controller's y translation and scale feed this placer's
            // x values and vice versa; translations are taken as absolute values.
            offsetX = Math.abs(isTransposed ? zoomPanController.translateY : zoomPanController.translateX);
            offsetY = Math.abs(this.transposed ? zoomPanController.translateX : zoomPanController.translateY);
            boolean swapped = this.transposed;
            float horizontalScale;
            if (swapped) {
                horizontalScale = zoomPanController.scaleY;
            } else {
                horizontalScale = zoomPanController.scaleX;
            }
            scaleX = horizontalScale;
            float verticalScale;
            if (swapped) {
                verticalScale = zoomPanController.scaleX;
            } else {
                verticalScale = zoomPanController.scaleY;
            }
            scaleY = verticalScale;
            // The pixel ranges are the index ranges stretched by the zoom: 5 columns at scaleX 2
            // give a columnRange of 0..4 and an xPixelRange of 0..8.
            double width = (double) maxColumnIndex * horizontalScale;
            this.xPixelRange = new DoubleRange(0.0, width);
            double height = (double) maxRowIndex * verticalScale;
            yPixelRange = new DoubleRange(0.0, height);
        }
    }

    /**
     * Returns true to keep the label at its possibly adjusted origin and false to drop it; with
     * isCleansedEnabled false, it returns true and changes nothing. The cell (x, y) and the
     * ignorable key together identify one label slot.
     */
    public final boolean checkCollision(TextShape2 item, boolean isCleansedEnabled, int x, int y, WhiskerStatistic ignorable, Function0 onCollisionOverrideCb, boolean autoMove) {
        if (isCleansedEnabled) {
            Integer column = x;
            LinkedHashMap rejected = this.rejected;
            HashMap rejectedByRow = (HashMap) rejected.get(column);
            Set rejectedItems;
            boolean isRejected;
            if (rejectedByRow != null && (rejectedItems = (Set) rejectedByRow.get(y)) != null) {
                isRejected = rejectedItems.contains(ignorable);
            } else {
                isRejected = false;
            }
            // A slot that was rejected before is refused at once, without running the callback
            // again.
            if (isRejected) {
                return false;
            }
            Integer offsetColumn = x;
            LinkedHashMap offsets = this.offsets;
            HashMap offsetsByRow = (HashMap) offsets.get(offsetColumn);
            HashMap offsetsByItem;
            Anchor anchor;
            if (offsetsByRow != null && (offsetsByItem = (HashMap) offsetsByRow.get(y)) != null) {
                anchor = (Anchor) offsetsByItem.get(ignorable);
            } else {
                anchor = null;
            }
            // The origin is read before the callback runs, so the move the callback makes can be
            // measured afterwards.
            float originX = item.originX;
            float originY = item.originY;
            if (anchor == null) {
                // Without autoMove, or when the callback returns null, the slot is recorded as
                // rejected and the label is dropped.
                if (!autoMove || onCollisionOverrideCb.invoke() == null) {
                    Integer rejectColumn = x;
                    Object rowEntries = rejected.get(rejectColumn);
                    if (rowEntries == null) {
                        rowEntries = new HashMap<>();
                        rejected.put(rejectColumn, rowEntries);
                    }
                    Map rowMap = (HashMap) rowEntries;
                    Integer rejectRow = y;
                    Object itemEntries = rowMap.get(rejectRow);
                    if (itemEntries == null) {
                        itemEntries = new LinkedHashSet<>();
                        rowMap.put(rejectRow, itemEntries);
                    }
                    ((Set) itemEntries).add(ignorable);
                    return false;
                }
                // The stored offset is the origin after the callback minus the origin before; a
                // move from (10, 20) to (10, 35) stores (0, 15).
                Anchor moved = new Anchor((double) item.originX - originX, (double) item.originY - originY);
                Integer anchorColumn = x;
                Object rowEntries = offsets.get(anchorColumn);
                if (rowEntries == null) {
                    rowEntries = new HashMap<>();
                    offsets.put(anchorColumn, rowEntries);
                }
                Map rowMap = (HashMap) rowEntries;
                Integer anchorRow = y;
                Object itemEntries = rowMap.get(anchorRow);
                if (itemEntries == null) {
                    itemEntries = new HashMap<>();
                    rowMap.put(anchorRow, itemEntries);
                }
                ((HashMap) itemEntries).put(ignorable, moved);
            } else {
                // A known slot replays the stored offset instead of calling the callback, so
                // origin (40, 20) with offset (0, 15) becomes (40, 35).
                item.originX = originX + (float) anchor.x;
                item.originY = originY + (float) anchor.y;
            }
        }
        return true;
    }

    /**
     * Tries the label where it is, then moves its hit box by whole box lengths along one axis, up
     * to steps times. It returns the label at the first free spot, or null.
     */
    public final TextShape2 placeByShifting(TextShape2 item, BoundsHolder bounds, int steps, boolean forward, boolean allow) {
        BoundsHolder hitTester = item.getHitTester();
        // A box with zero width or height is accepted as it is, without reserving anything.
        if (hitTester.getHeight() == 0.0F || hitTester.getWidth() == 0.0F || occupyTransformed(hitTester)) {
            return item;
        }
        if (allow) {
            int direction = forward ? 1 : -1;
            // Untransposed charts move the box vertically by its height, and transposed charts
            // move it horizontally by its width; forward adds the length, otherwise it is
            // subtracted.
            int horizontal = this.transposed ? 1 : 0;
            int vertical = horizontal ^ 1;
            for (int i = 1; i <= steps; i++) {
                float width = hitTester.getWidth();
                float sign = direction;
                float offsetX = width * sign * horizontal;
                float offsetY = hitTester.getHeight() * sign * vertical;
                float left = hitTester.left += offsetX;
                float top = hitTester.top += offsetY;
                float right = hitTester.right += offsetX;
                float bottom = hitTester.bottom += offsetY;
                boolean isTransposed = this.transposed;
                // Only the moving axis is checked against bounds, and leaving bounds ends the
                // search with null. With a height of 10 moving forward and steps of 3, the box top
                // is tried at +10, +20 and +30.
                if (!isTransposed && (top < bounds.top || bottom > bounds.bottom) || isTransposed && (left < bounds.left || right > bounds.right)) {
                    return null;
                }
                if (occupyTransformed(hitTester)) {
                    float hitLeft = hitTester.left;
                    // The new origin is the box corner plus its size times the pivot; for example,
                    // left 50, width 20 and pivot x 0.5 give an originX of 60.
                    item.originX = hitTester.getWidth() * (float) item.pivot.x + hitLeft;
                    float hitTop = hitTester.top;
                    item.originY = hitTester.getHeight() * (float) item.pivot.y + hitTop;
                    return item;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Tries the label where it is, then below the step area, then to its left, then to its right.
     * It returns the label at the first spot that lies inside bounds and can be reserved, or null.
     */
    public final TextShape2 placeAround(TextShape2 item, BoundsHolder bounds, ChartSize step, float gap, boolean allow) {
        BoundsHolder hitTester = item.getHitTester();
        if (occupyTransformed(hitTester)) {
            return item;
        }
        if (allow) {
            float top = hitTester.top;
            // This is the label's anchor y: the box top plus its height times pivot y.
            float transposeOffset = hitTester.getHeight() * (float) item.pivot.y + top;
            // For the spot below, the box top moves to anchor y plus the step height plus twice
            // the gap; for example, 100 + 20 + 2 times 4 gives 128.
            hitTester.moveTo(hitTester.left, gap * 2.0F + (step.height + transposeOffset));
            if (bounds.contains(hitTester) && occupyTransformed(hitTester)) {
                float left = hitTester.left;
                item.originX = hitTester.getWidth() * (float) item.pivot.x + left;
                float hitTop = hitTester.top;
                item.originY = hitTester.getHeight() * (float) item.pivot.y + hitTop;
                return item;
            }
            // The side spots center the box on anchor y plus half the step height plus the gap;
            // with a box height of 10, that puts the top at 100 + 10 + 4 - 5 = 109.
            float sideY = step.height / 2.0F + gap - hitTester.getHeight() / 2.0F + transposeOffset;
            float left = hitTester.left;
            float anchorX = hitTester.getWidth() * (float) item.pivot.x + left;
            // For the left spot, the box ends one gap before the point half the step width left of
            // anchor x.
            hitTester.moveTo(anchorX - step.width / 2.0F - hitTester.getWidth() - gap, sideY);
            if (bounds.contains(hitTester) && occupyTransformed(hitTester)) {
                float hitLeft = hitTester.left;
                item.originX = hitTester.getWidth() * (float) item.pivot.x + hitLeft;
                float hitTop = hitTester.top;
                item.originY = hitTester.getHeight() * (float) item.pivot.y + hitTop;
                return item;
            }
            // For the right spot, the box starts one gap past anchor x plus half the step width.
            hitTester.moveTo(step.width / 2.0F + anchorX + gap, sideY);
            if (bounds.contains(hitTester) && occupyTransformed(hitTester)) {
                float hitLeft = hitTester.left;
                item.originX = hitTester.getWidth() * (float) item.pivot.x + hitLeft;
                float hitTop = hitTester.top;
                item.originY = hitTester.getHeight() * (float) item.pivot.y + hitTop;
                return item;
            }
        }
        return null;
    }
}
