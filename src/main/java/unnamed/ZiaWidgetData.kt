/*
 * Holds a Zia widget's types, description and values, and builds two annotated texts from the
 * primary value. The primary text is the label, with a KPI arrow when there is no data. The
 * secondary text is the prefix, value and suffix, with the arrow. Each builder returns null when
 * the part it needs (label or data) is missing.
 */
package unnamed

data class ZiaWidgetData(
    val widgetType: String,
    val visualType: String,
    val visualSubType: String,
    val description: String?,
    val isTitleWidget: Boolean,
    val primaryValue: WidgetPrimaryValue?,
    val secondaryValue: WidgetSecondaryValue?
) {
    fun buildPrimaryText(): AnnotatedText? {
        primaryValue?.let {
            it.label?.let { label ->
                val text = buildTokenMatchers(label.text)
                val builder = ItemList(text)
                // The arrow goes here only when data is null, because buildSecondaryText adds it
                // whenever data exists. POSITIVE adds " ↑" as a success message, NEGATIVE adds "
                // ↓" as an error message, and any other direction adds nothing.
                if (it.data == null && it.kpiInfo?.showKpi == true) {
                    val kpiDirection = it.kpiInfo.kpidirection
                    if (kpiDirection == "POSITIVE") {
                        builder.addSuccessMessage(" ↑")
                    } else if (kpiDirection == "NEGATIVE") {
                        builder.addErrorMessage(" ↓")
                    }
                }
                return builder.toItemList()
            }
        }
        return null
    }

    fun buildSecondaryText(): AnnotatedText? {
        primaryValue?.let { primary ->
            primary.data?.let {
                val value = it.prefix
                val unit = it.suffix
                val text = it.value
                val builder = ItemList(1)
                // The parts are bold only when the label has text; with a missing label or null
                // label text they get no styles.
                val styles = if (primary.label?.text == null) {
                    emptyList()
                } else {
                    listOf(BoldSpanStyle)
                }
                // The prefix, the value and the suffix, in that order; a "NONE" or null prefix or
                // suffix becomes empty. For example "$", "1.2K", "NONE" gives "$1.2K".
                builder.appendItem(if (value == "NONE" || value == null) "" else value, styles)
                builder.appendItem(text, styles)
                builder.appendItem(if (unit == "NONE" || unit == null) "" else unit, styles)
                // Unlike the primary text, the arrow here is added whether or not a label exists,
                // as long as showKpi is true.
                if (primary.kpiInfo?.showKpi == true) {
                    val kpiDirection = primary.kpiInfo.kpidirection
                    if (kpiDirection == "POSITIVE") {
                        builder.addSuccessMessage(" ↑")
                    } else if (kpiDirection == "NEGATIVE") {
                        builder.addErrorMessage(" ↓")
                    }
                }
                return builder.toItemList()
            }
        }
        return null
    }
}
