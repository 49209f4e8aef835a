/*
 * Maps a column or row total option to a copy when the four flags given at construction say it
 * should show, and otherwise returns the same instance. Any other input type is reported and
 * yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SubtotalVisibilityMapper implements Function1 {
    public final boolean showColumnsSubTotal;
    public final boolean showColumnsGrandTotal;
    public final boolean showRowsSubTotal;
    public final boolean showRowsGrandTotal;

    public SubtotalVisibilityMapper(boolean showColumnsSubTotal, boolean showColumnsGrandTotal, boolean showRowsSubTotal, boolean showRowsGrandTotal) {
        this.showColumnsSubTotal = showColumnsSubTotal;
        this.showColumnsGrandTotal = showColumnsGrandTotal;
        this.showRowsSubTotal = showRowsSubTotal;
        this.showRowsGrandTotal = showRowsGrandTotal;
    }

    @Override
    public Object invoke(Object p1) {
        SwipeDirection swipeDirection = (SwipeDirection) p1;
        swipeDirection.getClass();
        // For a SubTotal position, either the subtotal or the grand-total flag makes the item
        // visible; for any other position only the subtotal flag counts. For example, with
        // showColumnsSubTotal=false and showColumnsGrandTotal=true, a column SubTotal is copied,
        // while a column of another type is returned as it is.
        TotalType positionType = swipeDirection.createState();
        boolean visible = false;
        boolean isSubTotal = positionType == TotalType.SubTotal;
        if (swipeDirection instanceof Column) {
            boolean columnsSubTotal = this.showColumnsSubTotal;
            if (isSubTotal) {
                visible = columnsSubTotal || this.showColumnsGrandTotal;
            } else {
                visible = columnsSubTotal;
            }
            Column column = (Column) swipeDirection;
            // A visible item is rebuilt through copy using its own selected option, allowed
            // positions, type, instance-based flag and separator flag.
            return visible ? column.copy(column.getSelectedOption(), swipeDirection.getAllowedPositions(), column.getType(), column.getInstanceBased(), column.getShouldDrawSeparator()) : column;
        }
        if (swipeDirection instanceof Row) {
            boolean rowsSubTotal = this.showRowsSubTotal;
            if (isSubTotal) {
                visible = rowsSubTotal || this.showRowsGrandTotal;
            } else {
                visible = rowsSubTotal;
            }
            Row row = (Row) swipeDirection;
            return visible ? row.copy(row.getSelectedOption(), swipeDirection.getAllowedPositions(), row.getType(), row.getInstanceBased(), row.getShouldDrawSeparator()) : row;
        }
        // Only Column and Row are handled; any other subtype is reported and then null is
        // returned.
        ErrorReporter2.reportInvalidItem();
        return null;
    }
}
