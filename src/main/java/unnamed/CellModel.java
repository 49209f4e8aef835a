/*
 * Gives the table view one read interface over six kinds of cell: every getter tests the runtime
 * class of this (Blank, ColumnHeaderCell, RowNo, TitleCell, BodyCell or FooterCell) and reads the
 * matching source. Title, body and footer cells each carry a ZDTableCell in cellInfo, so their
 * branches read the same fields. The other three kinds have no record and get fixed values, except
 * that a column header takes its text from its column and a row-number cell from getRowNo().
 * Colour strings are parsed by ColorParser and style names are resolved by CellStyleResolver on
 * each call, with nothing cached. The lower-case methods at the end forward to the getters.
 */
package unnamed;

import com.zoho.zdcore.zdtable.table.ZDTableState;
import com.zoho.zdcore.zdcommon.libs.ZDColor;

public abstract class CellModel {
    /**
     * Returns the record's assocImg string for title, body and footer cells and null for every
     * other kind; associatedImageUrl() forwards here.
     */
    public final String getText() {
        if (this instanceof FooterCell) {
            return ((FooterCell) this).cellInfo.assocImg;
        }
        if (this instanceof TitleCell) {
            return ((TitleCell) this).cellInfo.assocImg;
        }
        if (this instanceof BodyCell) {
            return ((BodyCell) this).cellInfo.assocImg;
        }
        return null;
    }

    /**
     * Returns the record's assocUrl for title, body and footer cells and null for Blank,
     * column-header and row-number cells.
     */
    public final String getSubtitle() {
        if (this instanceof FooterCell) {
            return ((FooterCell) this).cellInfo.assocUrl;
        }
        if (this instanceof TitleCell) {
            return ((TitleCell) this).cellInfo.assocUrl;
        }
        if (this instanceof BodyCell) {
            return ((BodyCell) this).cellInfo.assocUrl;
        }
        return null;
    }

    /**
     * Background colour, parsed from the record's bgCol hex string. It is null for Blank,
     * ColumnHeaderCell and RowNo, and also whenever bgCol itself is null.
     */
    public final ZDColor getFormat() {
        String str;
        if (!(this instanceof Blank) && !(this instanceof ColumnHeaderCell)) {
            if (this instanceof RowNo) {
                return null;
            }
            if (this instanceof BodyCell) {
                str = ((BodyCell) this).cellInfo.bgCol;
                if (str != null) {
                    return ColorParser.parseHexColor(str);
                }
                return null;
            }
            if (this instanceof TitleCell) {
                str = ((TitleCell) this).cellInfo.bgCol;
                if (str != null) {
                    return ColorParser.parseHexColor(str);
                }
                return null;
            }
            if (this instanceof FooterCell) {
                str = ((FooterCell) this).cellInfo.bgCol;
                if (str != null) {
                    return ColorParser.parseHexColor(str);
                }
                return null;
            }
            // Reached only by a subclass that is none of the six handled kinds.
            Preconditions.fail();
        }
        return null;
    }

    /**
     * The shared ZDTableCell record, or null for Blank, column-header and row-number cells, which
     * carry none. Callers must check for null before reading fields.
     */
    public final ZDTableCell getCellInfo() {
        if (this instanceof FooterCell) {
            return ((FooterCell) this).cellInfo;
        }
        if (this instanceof TitleCell) {
            return ((TitleCell) this).cellInfo;
        }
        if (this instanceof BodyCell) {
            return ((BodyCell) this).cellInfo;
        }
        return null;
    }

    /**
     * Column-header and row-number cells both report colHeadR, and Blank reports dataCell. Title,
     * body and footer cells report the record's cellStyleName, which may be null.
     */
    public final CellType getCellType() {
        if (!(this instanceof ColumnHeaderCell) && !(this instanceof RowNo)) {
            if (this instanceof Blank) {
                return CellType.dataCell;
            }
            if (this instanceof BodyCell) {
                return ((BodyCell) this).cellInfo.cellStyleName;
            }
            if (this instanceof TitleCell) {
                return ((TitleCell) this).cellInfo.cellStyleName;
            }
            if (this instanceof FooterCell) {
                return ((FooterCell) this).cellInfo.cellStyleName;
            }
            Preconditions.fail();
            return null;
        }
        return CellType.colHeadR;
    }

    /**
     * Title, body and footer cells prefer displayValue, then the raw value, then "": a record with
     * displayValue null and value "12.5" shows "12.5". A column header shows its column's text
     * only when the column is editable, else "". A row-number cell shows getRowNo(), and Blank
     * shows "".
     */
    public final String getLabel() {
        String value;
        if (this instanceof Blank) {
            value = "";
        } else if (this instanceof ColumnHeaderCell) {
            ColumnHeaderCell columnHeaderCell = (ColumnHeaderCell) this;
            value = columnHeaderCell.column.isEditable() ? columnHeaderCell.column.getText() : "";
        } else if (this instanceof TitleCell) {
            TitleCell titleCell = (TitleCell) this;
            if (titleCell.cellInfo.displayValue != null) {
                return titleCell.cellInfo.displayValue;
            }
            String str = titleCell.cellInfo.value;
            if (str != null) {
                return str;
            }
            return "";
        } else if (this instanceof FooterCell) {
            FooterCell footerCell = (FooterCell) this;
            if (footerCell.cellInfo.displayValue != null) {
                return footerCell.cellInfo.displayValue;
            }
            String str = footerCell.cellInfo.value;
            if (str != null) {
                return str;
            }
            return "";
        } else {
            if (this instanceof BodyCell) {
                BodyCell bodyCell = (BodyCell) this;
                if (bodyCell.cellInfo.displayValue != null) {
                    return bodyCell.cellInfo.displayValue;
                }
                String str = bodyCell.cellInfo.value;
                if (str != null) {
                    return str;
                }
                return "";
            }
            if (this instanceof RowNo) {
                value = ((RowNo) this).getRowNo();
            } else {
                Preconditions.fail();
                value = null;
            }
        }
        return value;
    }

    /**
     * Text colour, parsed from the record's fontCol hex string. It is null for Blank,
     * column-header and row-number cells and whenever fontCol is null.
     */
    public final ZDColor getPattern() {
        String str;
        if (!(this instanceof Blank) && !(this instanceof ColumnHeaderCell)) {
            if (this instanceof RowNo) {
                return null;
            }
            if (this instanceof BodyCell) {
                str = ((BodyCell) this).cellInfo.fontCol;
                if (str != null) {
                    return ColorParser.parseHexColor(str);
                }
                return null;
            }
            if (this instanceof TitleCell) {
                str = ((TitleCell) this).cellInfo.fontCol;
                if (str != null) {
                    return ColorParser.parseHexColor(str);
                }
                return null;
            }
            if (this instanceof FooterCell) {
                str = ((FooterCell) this).cellInfo.fontCol;
                if (str != null) {
                    return ColorParser.parseHexColor(str);
                }
                return null;
            }
            Preconditions.fail();
        }
        return null;
    }

    /**
     * Title, body and footer cells resolve the record's mainClass through CellStyleResolver.
     * Blank, column-header and row-number cells fall back to BorderType.C, as do a null mainClass
     * and a name the resolver returns null for.
     */
    public final ZDTableState.Cell.BorderType getDataType() {
        String str;
        ZDTableState.Cell.BorderType resolved;
        if (this instanceof Blank) {
            return ZDTableState.Cell.BorderType.C;
        }
        if (this instanceof ColumnHeaderCell) {
            return ZDTableState.Cell.BorderType.C;
        }
        if (this instanceof RowNo) {
            return ZDTableState.Cell.BorderType.C;
        }
        if (this instanceof BodyCell) {
            str = ((BodyCell) this).cellInfo.mainClass;
            if (str != null) {
                ZDTableState.Cell.BorderType.Companion.getClass();
                resolved = CellStyleResolver.resolveStyle(str);
                if (resolved != null) {
                    return resolved;
                }
                return ZDTableState.Cell.BorderType.C;
            }
            return ZDTableState.Cell.BorderType.C;
        }
        if (this instanceof TitleCell) {
            str = ((TitleCell) this).cellInfo.mainClass;
            if (str != null) {
                ZDTableState.Cell.BorderType.Companion.getClass();
                resolved = CellStyleResolver.resolveStyle(str);
                if (resolved != null) {
                    return resolved;
                }
                return ZDTableState.Cell.BorderType.C;
            }
            return ZDTableState.Cell.BorderType.C;
        }
        if (this instanceof FooterCell) {
            str = ((FooterCell) this).cellInfo.mainClass;
            if (str != null) {
                ZDTableState.Cell.BorderType.Companion.getClass();
                resolved = CellStyleResolver.resolveStyle(str);
                if (resolved != null) {
                    return resolved;
                }
                return ZDTableState.Cell.BorderType.C;
            }
            return ZDTableState.Cell.BorderType.C;
        }
        Preconditions.fail();
        return null;
    }

    /**
     * Line limit read by maxLines(). Body cells are unlimited (Integer.MAX_VALUE). Title cells are
     * unlimited when multi-line or when their style is one of the four group styles, else 1. Every
     * other kind gets 1. Example: a single-line title cell styled groupSummary gets
     * Integer.MAX_VALUE, while one styled dataCell gets 1.
     */
    public final int getSpan() {
        if (this instanceof TitleCell) {
            if (((TitleCell) this).cellInfo.type != com.zoho.zdcore.zdtable.modal.ZDTableCell.Type.MULTI_LINE) {
                CellType cellType = getCellType();
                // getCellType() must not return null here: getClass() throws NullPointerException
                // when a title cell's cellStyleName is null.
                cellType.getClass();
                if (!java.util.Arrays.asList(new CellType[]{CellType.groupCellEnd, CellType.groupColStartCell, CellType.groupSumPrevRowExists, CellType.groupSummary}).contains(cellType)) {
                    return 1;
                }
            }
            return Integer.MAX_VALUE;
        }
        if (this instanceof BodyCell) {
            return Integer.MAX_VALUE;
        }
        return 1;
    }

    /** The names the table view (ZDTableViewCellKt) reads: getLabel, getSpan, getText, getPattern, getCellType. */
    public final String displayText() {
        return getLabel();
    }

    public final int maxLines() {
        return getSpan();
    }

    public final String associatedImageUrl() {
        return getText();
    }

    public final ZDColor textColor() {
        return getPattern();
    }

    public final CellType cellData() {
        return getCellType();
    }
}
