package unnamed

/**
 * The colours of one table/pivot cell style (CellStyleSource.styleMap entries): background, border, text, and
 * the cell's own format colour kept for value cells (OAuthTokenRepository.resolveStyle). Absent colours are null.
 */
data class CellStyle2(
    val backgroundColor: Color4? = null,
    val borderColor: Color4? = null,
    val textColor: Color4? = null,
    val customColor: Color4? = null
)
