package unnamed

/**
 * The actions offered on a long-pressed table cell: copy its text, call the number it holds, or
 * open the image or link it holds. The table state adds only the ones that apply to the cell.
 */
enum class TableMoreOption {
    Copy,
    Call,
    OpenImage,
    OpenLink,
}
