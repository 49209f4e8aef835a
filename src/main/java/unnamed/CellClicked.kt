/*
 * A TableEvent that carries one cell click: the row id, the column index, and whether the cell is
 * a link or an image. Equality, hashing and text form are written out by hand over all four
 * fields.
 */
package unnamed

class CellClicked(rowId: String, columnIndex: Int, isLink: Boolean, isImage : Boolean) : TableEvent() {
    val rowId : String
    val columnIndex : Int
    val isLink : Boolean
    val isImage : Boolean
    init{
        this.rowId = rowId
        this.columnIndex = columnIndex
        this.isLink = isLink
        this.isImage = isImage
    }

    public override fun equals(o : Any?): Boolean {
        if (this === o) return true
        if (o !is CellClicked) return false

        if (rowId != o.rowId) return false
        if (columnIndex != o.columnIndex) return false
        if (isLink != o.isLink) return false
        if (isImage != o.isImage) return false

        return true
    }

    public override fun hashCode(): Int {
        // Folds the four fields together with the multiplier 31. Because equals compares the same
        // four fields, two objects that are equal always get the same hash.
        var result = rowId.hashCode()
        result = 31 * result + columnIndex.hashCode()
        result = 31 * result + isLink.hashCode()
        result = 31 * result + isImage.hashCode()
        return result
    }

    public override fun toString(): String {
        return "CellClicked(rowId=$rowId, columnIndex=$columnIndex, isLink=$isLink, isImage=$isImage)"
    }
}
