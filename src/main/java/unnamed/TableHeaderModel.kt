package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a table column shows its URL values (zdcore's column-header URL properties): as a link, an image, alt text or
 * an icon ([imageSourceType]); an image's [imageDimension], the icon an Icon column draws ([iconDisplayOption]) and
 * the column's [altText].
 */
@Serializable
@SerialName("com.zoho.zdcore.zdtable.modal.ZDTableColHeader.URLProps")
data class TableHeaderModel(
    @SerialName("displayAsUrl") @JvmField val imageSourceType: ImageSourceType,
    @JvmField val imageDimension: TableImageDimension? = null,
    @JvmField val iconDisplayOption: IconDisplayOption? = null,
    @JvmField val altText: String? = null,
)
