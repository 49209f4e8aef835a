package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The colours of one table/pivot cell style (CellStyleSource.styleMap entries): background, border, text, and
 * the cell's own format colour kept for value cells (OAuthTokenRepository.resolveStyle). Absent colours are null.
 */
data class CellStyle2(
    val backgroundColor: ZDColor? = null,
    val borderColor: ZDColor? = null,
    val textColor: ZDColor? = null,
    val customColor: ZDColor? = null
)
