/*
 * Flattens a list of diagnostic chart parts into one plain-text string. The public entry joins
 * each part's text with newlines. The private describeDiagnostic picks a layout by the part's
 * concrete type and hands recommendations, missing-driver rows, table cells and widgets to small
 * helpers. Columns are separated by " | " and rows by "\n", and formatValue or the text of rich
 * values supplies every string. No state is kept between calls.
 */
package com.zoho.dashboards.zdfeature.insights

import unnamed.ChartDataBase
import unnamed.ChartInsightData
import unnamed.DiagnosisExplainData
import unnamed.DiagnosticWidgetData
import unnamed.KpiCellData
import unnamed.MissingDriverDetail
import unnamed.MissingDriversBlock
import unnamed.RecommendationsBlock
import unnamed.ZDZiaInsightsDrivesDataSection
import unnamed.ZiaDiagnosticTableCellData
import unnamed.ZiaRecommendationData
import unnamed.getJsonString

/**
 * Renders diagnostic insights as plain text.
 */
internal fun List<ChartDataBase>.diagnosticPlainText(): String {
    // Each part becomes one block of lines; an empty list yields an empty string.
    return joinToString("\n") { it.describeDiagnostic() }
}

/**
 * Builds the plain text for one diagnostic chart part.
 */
private fun ChartDataBase.describeDiagnostic(): CharSequence {
    return when (this) {
        is KpiCellData -> this.values.joinToString(separator = "") { it.text }
        is ChartInsightData -> {
            // All four pieces are joined even when empty, so an empty title or description leaves
            // a blank line in the output.
            listOf(
                title.joinToString(separator = "") { it.text },
                description.joinToString(separator = "") { it.text },
                buildWidgets().joinToString("\n") { it.describeDiagnostic() },
                explanation.joinToString(separator = "") { it.text }
            ).joinToString("\n")
        }

        is ZDZiaInsightsDrivesDataSection -> {
            buildString {
                append(title.joinToString("") { it.text })

                // appendLine runs before each row rather than after it, so rows follow the title
                // without a trailing newline; every nested section below prefixes its own "\n" for
                // the same reason.
                rows.forEach { row ->
                    appendLine()

                    val metric = row.metricValueText().formatValue()
                    // An empty percent string becomes null here, which drops the percent label
                    // from the row.
                    val percent = row.percentString()
                        .takeIf { it.isNotEmpty() }
                    // The percent label is only shown when a percent value exists
                    val parts = listOfNotNull(
                        row.categoryName,
                        row.columnName,
                        metric,
                        if (percent != null) row.percentLabel().formatValue() else null
                    )

                    // Nulls were removed by listOfNotNull, so no empty columns appear; for
                    // example, category "East", column "Sales", metric "1.2K" and label "12%" give
                    // "East | Sales | 1.2K | 12%".
                    append(parts.joinToString(" | "))

                    row.impactDetails().forEach { detail ->
                        append("\n${detail.title.formatValue()}: ${detail.narration.formatValue()}")
                    }

                    row.possibleReasons().forEach { reason ->
                        append("\n${reason.reason.formatValue()}")
                        reason.reasonInsights.forEach { item ->
                            item.table?.let { inactiveTable ->
                                append("\n${inactiveTable.columnHeaders.joinToString(" | ") { it.formatValue() }}")
                                // The header line comes first, then one line per table row, with
                                // each cell rendered by describePair.
                                inactiveTable.rows.forEach { rowItem ->
                                    append("\n${rowItem.joinToString(" | ") { it.describePair() }}")
                                }
                            }
                            item.note?.let { note -> append("\n${note.formatValue()}") }
                        }
                    }

                    row.whyItems().forEach { why ->
                        append("\n${why.label.formatValue()}")
                        append("\n${why.headers.joinToString(" | ") { it.formatValue() }}")
                        // Each cell is its label and display value separated by a space, skipping
                        // whichever is null; the cells are then joined with " | ".
                        why.rows.forEach { combo ->
                            append("\n${combo.joinToString(" | ") { bound ->
                                listOfNotNull(
                                    bound.label?.formatValue(),
                                    bound.displayValue?.formatValue()
                                ).joinToString(separator = " ")
                            }}")
                        }
                        why.footnotes.forEach { footnote ->
                            append("\n${footnote.formatValue()}")
                        }
                    }
                }
            }
        }

        is MissingDriversBlock -> missingDrivers.joinToString("\n") { it.describeRow() }
        is RecommendationsBlock -> recommendations.joinToString("\n") { it.describeSection() }
        is DiagnosisExplainData -> {

            val returnValue = StringBuilder()
            // The keys are read in this fixed order, and a key is skipped when summary is null or
            // has no string for it.
            val summaryFields = listOf("targetVariable", "model", "periodAnalysis")
                .mapNotNull { key ->
                    summary?.getJsonString(key)?.let { summaryValue ->
                        key to summaryValue
                    }
                }
            summaryFields.forEach { returnValue.appendLine("${it.first}: ${it.second}") }

            // This header has no leading newline because each summary line already ends with one;
            // combinationsString is reused below only as a scratch value.
            var combinationsString =  factorOrder.joinToString(" | ")
            returnValue.append(combinationsString)

            factorCombinations.forEach { combo ->
                combinationsString = "\n" + combo.joinToString(" | ")
                returnValue.append(combinationsString)
            }

            val plainCharts = buildCauseAndEffectCharts()
            // Each chart starts on a new line, and any null period, method, estimation or title is
            // filtered out before joining.
            plainCharts.forEach { chart ->
                returnValue.appendLine()
                val segmentText = listOf(
                    chart.period,
                    chart.method,
                    chart.estimation,
                    chart.chartTitle
                ).filterNotNull().joinToString("\n")
                returnValue.append(segmentText)

                val headerString = "\n" + chart.metricHeaders.joinToString(" | ")
                returnValue.append(headerString)

                chart.buildMetricRows().forEach { combo ->
                    combinationsString = "\n" + combo.joinToString(" | ")
                    returnValue.append(combinationsString)
                }
            }
            returnValue.toString()
        }
    }
}

/**
 * Produces the title, a newline, then all narration fragments concatenated without separators.
 */
private fun ZiaRecommendationData.describeSection(): CharSequence {
    return buildString {
        append(title)
        append("\n")
        append(
            narration.joinToString(separator = "") { it.text }
        )
    }
}

/**
 * Produces an empty string when both label and displayValue are null.
 */
private fun ZiaDiagnosticTableCellData.describePair(): CharSequence {
    val a = label?.formatValue()
    val b = displayValue?.formatValue()
    return listOfNotNull(a, b).joinToString(separator = " ")
}

/**
 * The joined reasons text is never null, so it always forms the last column even when the list is
 * empty.
 */
private fun MissingDriverDetail.describeRow(): CharSequence {
    val combined =
        listOfNotNull(
            category,
            column,
            metric,
            impact,
            reasons.joinToString(separator = "") { it.text }
        )
    return combined.joinToString(separator = " | ")
}

private fun DiagnosticWidgetData.describeDiagnostic(): CharSequence {
    // The base line is always present; a null value still gives "Label: " with nothing after the
    // colon.
    val base = "${label.formatValue()}: ${value?.formatValue().orEmpty()}"

    val secondaryLabelText = secondaryLabel?.formatValue()?.takeIf { it.isNotEmpty() }
    val secondaryText = secondaryValue?.formatValue()

    // An empty secondary label counts as absent. With label "Prev" and value "10" the extra line
    // is "Prev: 10"; with no label it is just "10"; with neither, only the base line is returned.
    val extra = when {
        secondaryLabelText != null ->
            "$secondaryLabelText: ${secondaryText.orEmpty()}"
        secondaryText != null -> secondaryText
        else -> null
    }

    return listOfNotNull(base, extra).joinToString("\n")
}
