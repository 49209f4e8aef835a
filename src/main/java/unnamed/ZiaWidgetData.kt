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
    /**
     * Returns null when primaryValue or its label is missing.
     */
    fun buildPrimaryText(): AnnotatedText? {
        primaryValue?.let {
            it.label?.let { label ->
                val text = ListMapper.toAnnotatedText(label.text)
                val builder = ItemList(text)
                // The arrow goes here only when there is no data. Otherwise buildSecondaryText
                // adds it, so it never appears in both texts.
                if (it.data == null && it.kpiInfo?.showDirection == true) {
                    val kpiDirection = it.kpiInfo.direction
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
                val value = it.value
                val unit = it.unit
                val text = it.text
                val builder = ItemList(1)
                // Values are highlighted only when the primary label has text.
                val styles = if (primary.label?.text == null) {
                    emptyList()
                } else {
                    listOf(ValueHighlight)
                }
                // "NONE" and null both become empty. For example value "1.2", text "K", unit
                // "NONE" gives "1.2K".
                builder.appendItem(if (value == "NONE" || value == null) "" else value, styles)
                builder.appendItem(text, styles)
                builder.appendItem(if (unit == "NONE" || unit == null) "" else unit, styles)
                if (primary.kpiInfo?.showDirection == true) {
                    val kpiDirection = primary.kpiInfo.direction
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
