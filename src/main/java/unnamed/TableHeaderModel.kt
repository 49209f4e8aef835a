package unnamed

/**
 * How a table column shows its URL values (zdcore's column-header URL properties): as a link, an image, alt text or
 * an icon ([imageSourceType]); an image's [imageDimension], the icon an Icon column draws ([iconDisplayOption]) and
 * the column's [altText].
 */
data class TableHeaderModel(
    @JvmField val imageSourceType: ImageSourceType,
    @JvmField val imageDimension: TableImageDimension? = null,
    @JvmField val iconDisplayOption: IconDisplayOption? = null,
    @JvmField val altText: String? = null,
)
