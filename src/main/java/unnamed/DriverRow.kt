/*
 * DriverRow keeps one driver entry as raw JSON and builds display values from it in computed
 * getters. Nothing is cached, so every read walks the JSON again and builds new lists and text.
 * Plain text goes through ItemList builders that end in toItemList, and tokenized text goes
 * through buildTokenMatchers. The three know-more getters first look for a "diagnosticKnowMore"
 * object and use the whole knowMore object when it is absent. Position-keyed objects are flattened
 * with sortedJsonValues, and array entries of the wrong JSON type are skipped instead of failing
 * the whole list.
 */
package unnamed

import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement

/**
 * Only the five constructor properties take part in the generated equals, hashCode and copy. The
 * derived getters below do not, so two rows with equal JSON compare equal.
 */
data class DriverRow(
    val categoryName: String,
    val columnName: String?,
    val metricValue: JsonObject?,
    val impactValue: JsonObject?,
    val knowMore: JsonObject?,
) {
    /**
     * Reads impactValue.percentVal.value and styles it with DefaultSpec. For example, "12.5"
     * becomes the single item "12.5%".
     */
    val percentageLabel: AnnotatedTextSource
        get() = ItemList(1).apply {
            // A missing impact value still renders as a lone "%".
            appendItem(
                (impactValue?.jsonObject("percentVal")?.jsonString("value") ?: "").plus("%"),
                listOf(DefaultSpec.instance),
            )
        }.toItemList()

    /**
     * Unlike percentageLabel, a missing value gives "" rather than "%". The text "12.5" gives
     * "12.5%".
     */
    val percentString: String
        get() = impactValue
            ?.jsonObject("percentVal")
            ?.jsonString("value")
            ?.plus("%")
            .orEmpty()

    /**
     * Builds up to three pieces in a fixed order. For absoluteVal "1,200", percentVal "5" and
     * direction "Positive", the pieces are "1,200", " 5%" and a success-styled " ↑".
     */
    val metricValueText: AnnotatedTextSource
        get() = ItemList(1).apply {
            val metric = metricValue
            metric
                ?.jsonObject("absoluteVal")
                ?.jsonString("value")
                ?.let { primaryValue ->
                    addPlain(primaryValue, null)
                }
            // The percent part is skipped when it is missing or empty, and the arrow is skipped
            // with it. The absolute value is added even when it is an empty string.
            metric
                ?.jsonObject("percentVal")
                ?.jsonString("value")
                ?.takeIf { it.isNotEmpty() }
                ?.let { percentValue ->
                    addPlain(" ${percentValue}%", null)
                    // The direction comes from absoluteVal, not percentVal. It is compared in
                    // lowercase with Locale.ROOT, so "POSITIVE" matches whatever the device locale
                    // is. Any other value adds no arrow.
                    when (metric?.jsonObject("absoluteVal")?.jsonString("direction")?.lowercase(Locale.ROOT)) {
                        "positive" -> addSuccessMessage(" \u2191")
                        "negative" -> addErrorMessage(" \u2193")
                    }
                }
        }.toItemList()

    /**
     * Each object in the "impactDetails" array becomes one entry built from its "title" and
     * "narration" tokens. When the key is missing or does not hold an array, the result is an
     * empty list.
     */
    val impactDetails: List<DiagnosticRichEntry>
        get() = ((knowMore?.jsonObject("diagnosticKnowMore") ?: knowMore)
            ?.get("impactDetails") as? JsonArray)
            ?.mapNotNull { details ->
                details as? JsonObject
            }
            ?.map { details ->
                DiagnosticRichEntry(
                    buildTokenMatchers(
                        sentiment = null,
                        tokenList = details.tokenList("title"),
                    ),
                    buildTokenMatchers(
                        sentiment = null,
                        tokenList = details.tokenList("narration"),
                    ),
                )
            }
            .orEmpty()

    /**
     * Each object in "why" becomes a WhyItem with a title, table headers, table rows and narration
     * footnotes. An item without a "table" object gets empty headers and rows.
     */
    val whyItems: List<WhyItem>
        get() = ((knowMore?.jsonObject("diagnosticKnowMore") ?: knowMore)
            ?.get("why") as? JsonArray)
            ?.mapNotNull { item -> item as? JsonObject }
            ?.map { item ->
                val table = item.jsonObject("table")
                // Column objects are ordered by their numeric keys, and each column's "val" tokens
                // become one header.
                val columns = table?.jsonObject("columnDetails")?.sortedJsonValues().orEmpty()
                    .mapNotNull { column -> column as? JsonObject }
                    .map { column ->
                        buildTokenMatchers(
                            sentiment = null,
                            tokenList = column.tokenList("val"),
                        )
                    }
                // A row is an object of cells keyed by position. A non-object row is dropped. An
                // object row with no object cells stays in the list as an empty row.
                val rows = table?.jsonObject("rowDetails")?.sortedJsonValues().orEmpty()
                    .mapNotNull { row ->
                        (row as? JsonObject)?.sortedJsonValues()
                            ?.mapNotNull { cell ->
                                (cell as? JsonObject)?.let { cellObject ->
                                    val primaryValue = cellObject.jsonObject("primaryValue")
                                    // The kpi direction drives both the label's sentiment and the
                                    // colour of the display value.
                                    val kpi = primaryValue?.jsonObject("kpi")
                                    val direction = kpi?.jsonString("kpidirection")
                                    // Cells in this table never carry a visual type and are never
                                    // title widgets. The possibleReasons tables read both from the
                                    // JSON.
                                    ZiaDiagnosticTableCellData(
                                        label = primaryValue?.jsonObject("label")
                                            ?.get("value")
                                            ?.let { labelValue ->
                                                buildTokenMatchers(
                                                    sentiment = direction,
                                                    tokenList = labelValue.parseTokenList(),
                                                )
                                            },
                                        displayValue = primaryValue?.jsonObject("data")?.let { data ->
                                            val showKpi = kpi?.jsonBoolean("showKpi") == true
                                            // Prefix, value and suffix are joined with no
                                            // separator, and null, blank or "NONE" parts are left
                                            // out. For example, "$", "40" and "NONE" give "$40".
                                            // When every part is left out, displayValue is null.
                                            listOf(
                                                data.jsonString("prefix"),
                                                data.jsonString("value"),
                                                data.jsonString("suffix"),
                                            )
                                                .filter { part -> !part.isNullOrBlank() && part != "NONE" }
                                                .takeIf { parts -> parts.isNotEmpty() }
                                                ?.joinToString(separator = "")
                                                ?.let { labelText ->
                                                    ItemList(1).apply {
                                                        // Colour is applied only when showKpi is true. A
                                                        // "POSITIVE" direction (any case) gives success
                                                        // text, "NEGATIVE" gives error text, and anything
                                                        // else, including null, gives plain text.
                                                        if (!showKpi) {
                                                            appendItem(labelText)
                                                        } else {
                                                            when (direction?.uppercase(Locale.ROOT)) {
                                                                "POSITIVE" -> addSuccessMessage(labelText)
                                                                "NEGATIVE" -> addErrorMessage(labelText)
                                                                else -> appendItem(labelText)
                                                            }
                                                        }
                                                    }.toItemList()
                                                }
                                        },
                                        kpiDirection = direction,
                                        showKpi = kpi?.jsonBoolean("showKpi") == true,
                                        visualType = null,
                                        visualSubType = null,
                                        isTitleWidget = false,
                                    )
                                }
                            }
                    }
                // Each narration entry must be an array of token objects; other values are
                // dropped. Tokens are built inline, and a missing "token" becomes "", while the
                // type and alt-token stay null.
                val narration = item.jsonObject("narration")?.sortedJsonValues().orEmpty()
                    .mapNotNull { narrationItem -> narrationItem as? JsonArray }
                    .map { tokenArray ->
                        buildTokenMatchers(
                            sentiment = null,
                            tokenList = tokenArray.mapNotNull { tokenObject ->
                                (tokenObject as? JsonObject)?.let { token ->
                                    TokenItem(
                                        token = token.jsonString("token").orEmpty(),
                                        tokenType = token.jsonString("token-type"),
                                        altToken = token.jsonString("alt-token"),
                                    )
                                }
                            },
                        )
                    }
                // Headers and footnotes are lists of token matchers. Rows are lists of cell lists,
                // in key order.
                WhyItem(
                    label = buildTokenMatchers(
                        sentiment = null,
                        tokenList = item.tokenList("title"),
                    ),
                    headers = columns,
                    rows = rows,
                    footnotes = narration,
                )
            }
            .orEmpty()

    /**
     * Each object in "possibleReasons" becomes a reason built from its "title" tokens and a list
     * of insights from its "insights" array. A missing "insights" array gives an empty list.
     */
    val possibleReasons: List<PossibleReason>
        get() = ((knowMore?.jsonObject("diagnosticKnowMore") ?: knowMore)
            ?.get("possibleReasons") as? JsonArray)
            ?.mapNotNull { item -> item as? JsonObject }
            ?.map { insights ->
                PossibleReason(
                    reason = buildTokenMatchers(
                        sentiment = null,
                        tokenList = insights.tokenList("title"),
                    ),
                    reasonInsights = (insights["insights"] as? JsonArray)
                        ?.mapNotNull { item -> item as? JsonObject }
                        ?.map { insight ->
                            ReasonInsight(
                                table = insight.jsonObject("table")?.let { table ->
                                    val columns = table.jsonObject("columnDetails")
                                        ?.sortedJsonValues()
                                        .orEmpty()
                                        .mapNotNull { column -> column as? JsonObject }
                                        .map { column ->
                                            buildTokenMatchers(
                                                sentiment = null,
                                                tokenList = column.tokenList("val"),
                                            )
                                        }
                                    // Rows and cells here follow the same order and dropping rules
                                    // as the why tables. These cells also read the visual type,
                                    // the sub-type and the title-widget flag.
                                    val rowData = table.jsonObject("rowDetails")
                                        ?.sortedJsonValues()
                                        .orEmpty()
                                        .mapNotNull { row ->
                                            (row as? JsonObject)?.sortedJsonValues()
                                                ?.mapNotNull { cell ->
                                                    (cell as? JsonObject)?.let { cellObject ->
                                                        val cellType = cellObject.jsonString("visualType")
                                                        // Both visual fields stay null when their keys are
                                                        // absent.
                                                        val cellSubType = cellObject.jsonString("visualSubType")
                                                        val primaryValue = cellObject.jsonObject("primaryValue")
                                                        // A present label object also makes the display
                                                        // value bold, even when the object has no "value".
                                                        val descriptiveValue = primaryValue?.jsonObject("label")
                                                        val kpi = primaryValue?.jsonObject("kpi")
                                                        val direction = kpi?.jsonString("kpidirection")
                                                        // This is read once and used twice: it decides
                                                        // whether the direction reaches buildSuffixedLabel,
                                                        // and it is stored on the cell.
                                                        val showKpi = kpi?.jsonBoolean("showKpi") == true
                                                        // The display value gets a sentiment only when
                                                        // showKpi is true. With showKpi false the direction
                                                        // is still stored in kpiDirection, but the value is
                                                        // built without it.
                                                        ZiaDiagnosticTableCellData(
                                                            label = descriptiveValue?.get("value")?.let { labelValue ->
                                                                buildTokenMatchers(
                                                                    sentiment = direction,
                                                                    tokenList = labelValue.parseTokenList(),
                                                                )
                                                            },
                                                            displayValue = primaryValue?.jsonObject("data")?.let { data ->
                                                                buildSuffixedLabel(
                                                                    sentiment = direction.takeIf { showKpi },
                                                                    json = data,
                                                                    bold = descriptiveValue != null,
                                                                )
                                                            },
                                                            kpiDirection = direction,
                                                            showKpi = showKpi,
                                                            visualType = cellType,
                                                            visualSubType = cellSubType,
                                                            isTitleWidget = cellObject.jsonBoolean("titlewidget") == true,
                                                        )
                                                    }
                                                }
                                        }
                                    // DiagnosticTableData is given new ArrayList copies of the
                                    // header and row lists. An insight with no "table" object gets
                                    // a null table.
                                    DiagnosticTableData(ArrayList(columns), ArrayList(rowData))
                                },
                                note = buildTokenMatchers(
                                    sentiment = null,
                                    tokenList = insight.tokenList("narration"),
                                )
                                    .takeIf { explanation -> explanation.segments.isNotEmpty() },
                            )
                        }
                        .orEmpty(),
                )
            }
            .orEmpty()

    /**
     * Lists only the constructor properties, under the label "ZDZiaDriverRow". Each JSON object
     * appears through its own toString.
     */
    override fun toString(): String =
        "ZDZiaDriverRow(categoryName=" + categoryName + ", columnName=" + columnName +
            ", metricValue=" + metricValue + ", impactValue=" + impactValue +
            ", knowMore=" + knowMore + ")"
}

/** The tokens held under [key] (an array of token objects, or one bare value). */
private fun JsonObject.tokenList(key: String): List<TokenItem> = unnamed.parseTokenList(this[key])

/**
 * The package-qualified call goes to the top-level parser and passes this element, such as a
 * label's "value", to it.
 */
private fun JsonElement.parseTokenList(): List<TokenItem> = unnamed.parseTokenList(this)

/**
 * The values of an object whose keys are positions ("0", "1", ... "10"): ordered by the key's number, so "10" comes
 * after "9"; keys that are not numbers follow, in text order.
 */
private fun JsonObject.sortedJsonValues(): List<JsonElement> =
    entries.sortedWith(compareBy<Map.Entry<String, JsonElement>>({ it.key.toIntOrNull() ?: Int.MAX_VALUE }, { it.key }))
        .map { it.value }
