/*
 * Converts a diagnostic response into the DiagnosticInfo screen model in one expression, with no
 * state kept between calls. Each optional section (title, pictorial value, drivers, missing
 * drivers, explainability summary, factors and cause-and-effect recommendations) is mapped only
 * when present and otherwise becomes null or an empty list. Rich text goes through
 * ChartBuilder.buildTooltips. JSON cells are read as primitive content, falling back to their raw
 * JSON text. Maps keyed by numeric strings are ordered by the number. isDetailView reaches both
 * the chart builder and each recommendation model, where it is passed as filtersAdded.
 */
package unnamed

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Moved unchanged out of ConfigMapper.kt: its one caller,
// DiagnosticsHelper.transformToUI, is reached only from ReportInsightsViewModel's deliverDiagnostics, whose sites are
// DispatchFunction12's case 15 (constructed nowhere) and LoadReport.kt (uncalled, left out). The diagnostic DTO parts it
// reads by their R8 names (pictorial value b/c/d, driver rows a-d, ...) and the models it builds (ZDBulkEditModel,
// ContentModel, BlockModel, ...) are in no file or served library. An extension, so its reads stay as written.
fun ConfigMapper.toDomainConfig(diagnostic: ZDDiagnostic, isDetailView: Boolean): DiagnosticInfo {
    // Kept in a local so that, after the causeAndEffect null test below, the block can read
    // explainability's members without safe calls; a null here leaves the summary and
    // recommendations null and both factor lists empty.
    val explainability = diagnostic.diagnosticModelExplainability

    // The arguments after missingDrivers are positional, so they rely on DiagnosticInfo's
    // parameter order: the summary, the factor models, the second factor list and the
    // recommendations. The named arguments before them must stay in their declared places.
    return DiagnosticInfo(
        title = diagnostic.title?.let { ChartBuilder.buildTooltips(it) },
        pictorialVal = diagnostic.pictorialVal?.let { dto ->
            val d = dto.d
            // Every table entry reuses the same dto.c. Dimension and value fall back to an
            // empty AnnotatedTextSource, while segregation stays null.
            ZDBulkEditModel(
                table = dto.b.map { dt -> ChartBuilder.buildChart(dto.c, dt, isDetailView) },
                dimension = d?.a?.let { ChartBuilder.buildTooltips(it) } ?: AnnotatedTextSource(),
                value = d?.c?.let { ChartBuilder.buildTooltips(it) } ?: AnnotatedTextSource(),
                segregation = d?.b?.let { ChartBuilder.buildTooltips(it) },
                columnLink = dto.widgets
            )
        },
        drivers = diagnostic.drivers?.let { dto ->
            val c = dto.title
            // Column titles are ordered by their key read as a number: keys "10", "2" and "x" give
            // "x", "2", "10", because a non-numeric key becomes null and null sorts first. Keys
            // whose entry has no b are dropped. Rows, by contrast, keep rowDetails' own iteration
            // order.
            ContentModel(
                valueColTitle = c?.insightVal?.let { ChartBuilder.buildTooltips(it) },
                dimensionColTitles = dto.columnDetails?.let { columns ->
                    columns.keys
                        .sortedWith(compareBy { key -> key.toIntOrNull() })
                        .mapNotNull { key ->
                            columns[key]?.b?.let { t -> ChartBuilder.buildTooltips(t) }
                        }
                }.orEmpty(),
                rows = dto.rowDetails?.values.orEmpty().map { dt ->
                    val d = dt.d
                    // This c shadows the drivers' title c above. Inside the row it holds the
                    // segregation parts, whose a gives segregationVal and whose b gives
                    // segregationTotal.
                    val c = dt.c
                    // The row's value parts: b.a supplies value and segregation, and b.b supplies
                    // the value column's cell.
                    val b = dt.b
                    // Only title has a fallback (an empty string); every other field stays null
                    // when its part is missing.
                    BlockModel(
                        title = dt.a?.a.orEmpty(),
                        dimension = dt.a?.b,
                        value = b?.a?.a,
                        valueColVal = b?.b?.let { model ->
                            model.a?.let { text ->
                                try {
                                    // A JSON primitive yields its content without quotes, so
                                    // "12.5" becomes 12.5 and a JSON null becomes the text null.
                                    // An array or object throws here and falls to the catch.
                                    text.jsonPrimitive.content
                                } catch (e: Exception) {
                                    // An array or object is shown as its raw JSON text; a missing
                                    // model.a gives an empty string instead.
                                    text.toString()
                                }
                            } ?: ""
                        },
                        segregation = b?.a?.c,
                        segregationVal = c?.a?.let { model ->
                            model.a?.let { text ->
                                try {
                                    // The same reading as valueColVal, applied to the segregation
                                    // cell.
                                    text.jsonPrimitive.content
                                } catch (e: Exception) {
                                    // The raw JSON text when the cell is not a primitive.
                                    text.toString()
                                }
                            } ?: ""
                        },
                        segregationTotal = c?.a?.b,
                        adviceLink = d?.a?.let {
                            // Each link pairs the built a and b texts, and either half stays null
                            // when its source is missing. A missing list gives no links or no
                            // texts.
                            ParagraphModel(
                                links = it.a?.map { v ->
                                    LinkModel(
                                        v.a?.let { vd -> ChartBuilder.buildTooltips(vd) },
                                        v.b?.let { vd -> ChartBuilder.buildTooltips(vd) }
                                    )
                                }.orEmpty(),
                                texts = it.b?.map { text ->
                                    SectionItemModel(
                                        text = text.a?.let { vd -> ChartBuilder.buildTooltips(vd) },
                                        description = text.b?.a?.let { des ->
                                            des.keys
                                                .sortedWith(compareBy { key -> key.toIntOrNull() })
                                                .mapNotNull { key ->
                                                    des[key]?.a?.let { h -> ChartBuilder.buildTooltips(h) }
                                                }
                                        }.orEmpty(),
                                        reasonRows = text.b?.b?.values
                                            ?.map { cells -> cells.values.toList() }
                                            .orEmpty()
                                            .map {
                                                // Each reason row is the values of one inner map in
                                                // its iteration order, and each value becomes one
                                                // table cell. A missing text.b or text.b.b gives no
                                                // rows.
                                                it.map { t ->
                                                    DiagnoseWhyTableCellData(
                                                        key = t.primaryValue?.a?.a?.let { json ->
                                                            // An array of token objects, or else a single primitive token
                                                            try {
                                                                // If any element is not an object, or a token value
                                                                // is not a primitive, the whole array falls to the
                                                                // catch below rather than just that element.
                                                                json.jsonArray.map { element ->
                                                                    val obj = element.jsonObject
                                                                    TokenItem().apply {
                                                                        // An absent key gives an empty string, while a JSON
                                                                        // null value gives the text null.
                                                                        token = obj["token"]?.jsonPrimitive?.content ?: ""
                                                                        tokenType = obj["token-type"]?.jsonPrimitive?.content ?: ""
                                                                    }
                                                                }
                                                            } catch (e: Exception) {
                                                                // A single primitive becomes one token with its
                                                                // content; tokenType is left at TokenItem's default.
                                                                try {
                                                                    listOf(TokenItem().apply { token = json.jsonPrimitive.content })
                                                                } catch (e: Exception) {
                                                                    // Neither an array nor a primitive: the key stays
                                                                    // null and buildTooltips is not called.
                                                                    null
                                                                }
                                                            }
                                                        }?.let { tokens -> ChartBuilder.buildTooltips(tokens) },
                                                        value = t.primaryValue?.b?.let { de ->
                                                            val items = ItemList(1)
                                                            // The literal "NONE" counts as absent here. For
                                                            // example, a = "NONE", b = "12%", c = "rise" passes
                                                            // "", "12%", "rise" to joinParts.
                                                            val a = de.a
                                                                .takeIf { va -> va != "NONE" }
                                                                ?: ""
                                                            val c = de.c
                                                                .takeIf { va -> va != "NONE" }
                                                                ?: ""
                                                            // b is only checked for null, so a "NONE" in b is
                                                            // passed on as it is.
                                                            val b = de.b ?: ""
                                                            // The message kind depends on c only when c is
                                                            // present and its b flag is true; that same flag
                                                            // sets isTooltip below.
                                                            t.primaryValue.c.let {
                                                                if (it != null && it.b) {
                                                                    // Any other value of a, including null, gives a
                                                                    // plain message.
                                                                    when (it.a) {
                                                                        "POSITIVE" -> items.addSuccessMessage(
                                                                            message = joinParts(
                                                                                a,
                                                                                b,
                                                                                c
                                                                            )
                                                                        )

                                                                        "NEGATIVE" -> items.addErrorMessage(
                                                                            message = joinParts(
                                                                                a,
                                                                                b,
                                                                                c
                                                                            )
                                                                        )

                                                                        else -> items.addMessage(
                                                                            message = joinParts(
                                                                                a,
                                                                                b,
                                                                                c
                                                                            )
                                                                        )
                                                                    }
                                                                } else {
                                                                    // With c absent or its flag false, the message is
                                                                    // always plain, whatever c.a holds.
                                                                    items.addMessage(
                                                                        message = joinParts(
                                                                            a,
                                                                            b,
                                                                            c
                                                                        )
                                                                    )
                                                                }
                                                            }
                                                            // Every branch above adds exactly one message, so
                                                            // each cell's value carries one joined message.
                                                            items.toItemList()
                                                        },
                                                        icon = t.primaryValue?.c?.a,
                                                        isTooltip = t.primaryValue?.c?.b ?: false
                                                    )
                                                }
                                            },
                                        keyVal = text.c?.let { keys ->
                                            keys.keys
                                                .sortedWith(compareBy { key -> key.toIntOrNull() })
                                                .mapNotNull { key ->
                                                    keys[key]?.let { de ->
                                                        ChartBuilder.buildTooltips(de)
                                                    }
                                                }
                                        }.orEmpty()
                                    )
                                }.orEmpty()
                            )
                        }
                    )
                }.orEmpty()
            )
        },
        missingDrivers = diagnostic.missingDrivers?.rowDetails?.values?.toList()
            ?.takeIf { it.isNotEmpty() }
            ?.map {
                // An empty rowDetails map gives null rather than an empty list, the same as the
                // recommendations below. Rows follow the map's iteration order.
                DiagnoseMissingDriverItem(
                    value = it.a?.a,
                    cat = it.a?.b,
                    driverDirectionVal = it.b?.a,
                    driverDirectionValText = it.b?.b,
                    content = it.c?.let { chart -> ChartBuilder.buildTooltips(chart) }
                )
            },
        explainability?.summary
            ?.let { md ->
                DiagnoseExplainabilityContentLabel(
                    contentDetail = md.targetVariable,
                    hyperlinkVal = md.model,
                    path = md.periodAnalysis
                )
            },
        explainability?.diagnosticFactors?.a?.map { md -> ZDDiagnosticFactor(md.a, md.b) }.orEmpty(),
        explainability?.diagnosticFactors?.b.orEmpty(),
        if (explainability?.causeAndEffect != null) {
            // Create a map by period type for easy lookup
            val periodLookup = mutableMapOf<String, ZDEvaluationMetricsPeriod>()
            // Reliability entries are keyed by period.period, and each recommendation period below
            // looks up its entry by the same key, getting null when nothing matches. If period0
            // and period1 share a key, the entry from period1 replaces the one from period0.
            explainability.evaluationMetrics?.period0?.let { period -> period.period?.let { key -> periodLookup[key] = period } }
            explainability.evaluationMetrics?.period1?.let { period -> period.period?.let { key -> periodLookup[key] = period } }

            // Build list of recommendation models
            val models = mutableListOf<ZDHostState>()

            // Build model for each non-null period type
            explainability.causeAndEffect.b?.let { period ->
                models.add(
                    ZDDiagnostic.buildDiagnostic(
                        recommendationDto = period,
                        datasets = periodLookup[period.a],
                        filtersAdded = isDetailView
                    )
                )
            }
            // Added after b's model, so the list order is b then c. Each model looks up its
            // metrics by its own a.
            explainability.causeAndEffect.c?.let { period ->
                models.add(
                    ZDDiagnostic.buildDiagnostic(
                        recommendationDto = period,
                        datasets = periodLookup[period.a],
                        filtersAdded = isDetailView
                    )
                )
            }

            // An empty list becomes null, so callers see null both when causeAndEffect is absent and when
            // both of its periods are null.
            models.takeIf { m -> m.isNotEmpty() }
        } else {
            // Without causeAndEffect, evaluationMetrics is not read at all.
            null
        },
        dailyDiagnosticsVal = diagnostic.diagnosticInfo,
        isRecommendationFlowEnabled = diagnostic.isRecommendationsEnabledForView
    )
}
