package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.AnnotatedString

/**
 * The panel's text for one column, as the Ask Zia chart information dialog words it: "fx <operation> applied to
 * <column> in <table>", the names in bold. The role title comes from [labels] where the panel lists the row.
 */
@Suppress("UNUSED_PARAMETER")
fun com.zoho.ask.zia.analytics.model.ChartInfo.format(labels: InfoLabels): AnnotatedString = buildAnnotatedString {
    append("fx ")
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(operation.orEmpty()) }
    append(" applied to ")
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(columnName.orEmpty()) }
    append(" in ")
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(tableName.orEmpty()) }
}
