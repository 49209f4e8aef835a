package unnamed

/**
 * What the long-press menu of a table cell acts on (ZDTableReportState builds it from the selected
 * cell): the cell's [text] (its value, or the image URL of an image cell), [subtitle] (the cell's
 * link), the row [title] and a dialable [phoneNumber] found in the label. The menu opens the image
 * from [imageUrl] and the link from [linkUrl]; those options are offered only when the cell has a
 * text and a subtitle respectively.
 */
data class TableMoreOptionData(
    val text: String?,
    val subtitle: String?,
    val title: String?,
    val phoneNumber: String?,
) {
    val imageUrl: String? get() = text

    val linkUrl: String? get() = subtitle
}
