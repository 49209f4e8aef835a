/*
 * A serializable chart axis description, made of a column, a table name and an operation, that can
 * render itself as styled text.
 */
package unnamed

import kotlinx.serialization.Serializable
import com.zoho.zdcore.zdcommon.libs.ZDColor

@Serializable
public data class ZDAskZiaChartAxisData(
    val column: String,
    val partblname: String,
    val operation: String
)
{
    /**
     * Appends in order the operation, the leading label string, the column with the theme-colored
     * and static span styles, the trailing label string and then the table name. Every piece
     * except the table name is padded with spaces.
     */
    public fun toAnnotatedString(resources: AxisTextResources): AnnotatedTextSource {
        val builder = AnnotatedTextSourceBuilder(1)
        builder.append(" $operation ")
        val leading = resources.leadingLabel
        builder.append(" ${AppContext.applicationContext.getString(leading.resId)} ")
        builder.append(
            " $column ",
            listOf<TextSpanStyle>(ThemeColorSpanStyle(ZDColor(58,58,60),ZDColor(229,229,234)), StaticTextSpanStyle)
        )
        val trailing = resources.trailingLabel
        builder.append(" ${AppContext.applicationContext.getString(trailing.resId)} ")
        builder.append(partblname)
        return builder.build()
    }
}
