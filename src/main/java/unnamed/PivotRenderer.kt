package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * How a pivot table is drawn (its only implementation is [OAuthTokenRepository]'s table-rendering form, built
 * from the table spec, width and card theme): the spec's extra cell ranges, the named cell styles and the
 * table's layout (format options), the border colour, the scaled row height and the row-header indent.
 */
interface PivotRenderer {
    fun cellProps(): MutableList<CellProps>

    fun styleFor(s: String): CellStyle2?

    /** The style a cell of [type] is drawn with. */
    fun styleOf(type: CellType): CellStyle2?

    fun tableLayout(): TableLayout

    fun borderColor(): ZDColor?

    fun scaledCellHeight(): Int

    fun styles(): Map<String, CellStyle2>

    fun indentSize(): Int
}

/**
 * The marker the table-rendering form of [OAuthTokenRepository] keeps in its last slot (the slot the other forms
 * use for image-loader options or a statement); nothing reads it in the rendering form, so it holds no members.
 */
object PivotRendererDefaults
