/*
 * Serializable axis description whose buildLabel composes an annotated label from five pieces in
 * order: operation, the localized resources.of string, column, the localized resources.from
 * string, and partblname. The three data pieces each get their own translucent highlight colour,
 * which is passed as both arguments of ThemeColorSpanStyle.
 */
package unnamed

import kotlinx.serialization.Serializable
import com.zoho.zdcore.zdcommon.libs.ZDColor

@Serializable
data class AskZiaChartAxisData(val column: String, val partblname: String, val operation: String) {

    /**
     * Every piece except partblname is padded with a space on each side, so the parts stay apart
     * when they are joined.
     */
    fun buildLabel(resources: ZiaResources): AnnotatedText {
        val operationLabels = ItemList(1)
        operationLabels.add(" $operation ", listOf(
            ThemeColorSpanStyle(ZDColor(0x6D, 0xB2, 0x6D, 0.16), ZDColor(0x6D, 0xB2, 0x6D, 0.16))))
        operationLabels.add(" ${AppContextHolder.applicationContext.getString(resources.of.resId)} ")
        operationLabels.add(" $column ", listOf(
            ThemeColorSpanStyle(ZDColor(0xDD, 0xA6, 0x0, 0.16), ZDColor(0xDD, 0xA6, 0x0, 0.16))))
        operationLabels.add(" ${AppContextHolder.applicationContext.getString(resources.from.resId)} ")
        operationLabels.add(partblname, listOf(
            ThemeColorSpanStyle(ZDColor(0x20, 0x90, 0xFF, 0.16), ZDColor(0x20, 0x90, 0xFF, 0.16))))

        return operationLabels.toAnnotatedText()
    }

    /**
     * The log text uses the name ZDAskZiaChartAxisData rather than the class name.
     */
    override fun toString(): String {
        return "ZDAskZiaChartAxisData(column=$column, partblname=$partblname, operation=$operation)"
    }
}
