/*
 * Turns a list of text lines into a list of block objects for a Markdown-like format that also
 * carries embedded tags such as kda, code, widgets and followups. parseBlocks walks the lines with
 * one index and tries each block kind in a fixed priority order: kda payload, fenced code, HTML
 * code, widget tag, followups, footnote, HTML block tag, heading, thematic break, image, table,
 * blockquote, list, definition list, and finally paragraph. Each branch consumes its lines and
 * advances the index before the next pass. isBlockStart decides where paragraphs and definition
 * lists stop. Blockquotes and followups feed their inner lines back through parseBlocks. A closed
 * kda payload is read as JSON and turned into diagnostic sub-blocks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterable;
import kotlin.collections.MapsKt;
import kotlin.sequences.GeneratorSequence$iterator$1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Holds no mutable state: every field is a final regex built once, so repeated parses share the
 * same compiled patterns.
 */
public final class MarkdownBlockParser {
    /**
     * Shared instance; blocks are built only through its methods.
     */
    public static final MarkdownBlockParser instance = new MarkdownBlockParser();

    /**
     * Needs one to six hashes followed by whitespace, so "####### x" does not match: after six
     * hashes the next character is '#', not a space. Group 1 gives the level and group 2 the text.
     */
    public final Regex headingRegex = new Regex("^(#{1,6})\\s+(.+)$");
    /**
     * Accepts three or more of a single character with optional trailing spaces. "***" and "-----"
     * match, but mixed or spaced runs such as "*-*" or "* * *" do not.
     */
    public final Regex thematicBreakRegex = new Regex("^(\\*{3,}|-{3,}|_{3,})\\s*$");
    /**
     * Matches only when the whole line is one image: group 1 is the alt text and group 2 the URL.
     * Any text after ")" other than whitespace stops the match.
     */
    public final Regex imageRegex = new Regex("^!\\[([^\\]]*)\\]\\(([^)]+)\\)\\s*$");
    /**
     * The opening fence is three or more backticks or tildes, optionally followed by a language
     * made of word characters and hyphens. "```js" matches, but "``` js" does not, because a space
     * is not allowed before the language.
     */
    public final Regex fencedCodeRegex = new Regex("^(`{3,}|~{3,})([\\w-]*)$");
    /**
     * A complete <code ...>...</code> element on one line, case-insensitive. The lazy body stops
     * at the first closing tag, and only whitespace may follow it.
     */
    public final Regex htmlCodeBlockRegex = new Regex(
            "^<code\\b([^>]*)>([\\s\\S]*?)</code>\\s*$",
            RegexOption.IGNORE_CASE
    );
    /**
     * Opening <code> tag whose close is not on the same line. Group 2 captures whatever follows
     * the tag on that line.
     */
    public final Regex htmlCodeOpenRegex = new Regex(
            "^<code\\b([^>]*)>([\\s\\S]*)$",
            RegexOption.IGNORE_CASE
    );
    /**
     * Self-closing <view .../> or <widget .../> tag. It is not anchored, so it can be found
     * anywhere inside a line. Group 1 holds the raw attribute text.
     */
    public final Regex widgetRegex = new Regex(
            "<\\s*(?:view|widget)\\b([^>]*?)/>",
            RegexOption.IGNORE_CASE
    );
    /**
     * A followups element that opens and closes on one line. Unlike the code tags, it is
     * case-sensitive.
     */
    public final Regex followupsRegex = new Regex("<followups>([\\s\\S]*?)</followups>");

    /**
     * The kda opening tag must start the trimmed line. It may carry attributes, but they are not
     * read.
     */
    public final Regex kdaOpenRegex = new Regex("^<kda\\b[^>]*>", RegexOption.IGNORE_CASE);
    /**
     * Accepts either a plain "</kda>" or "<\/kda>" with a backslash-escaped slash, as it appears
     * inside escaped JSON strings.
     */
    public final Regex kdaCloseRegex = new Regex("(?:</kda>|<\\\\/kda>)", RegexOption.IGNORE_CASE);

    /**
     * Group 1 is the leading indentation (later used for nesting depth), group 2 the number and
     * group 3 the item text.
     */
    public final Regex orderedListRegex = new Regex("^(\\s*)(\\d+)\\.\\s+(.+)$");
    public final Regex bulletListRegex = new Regex("^(\\s*)[-*+]\\s+(.+)$");
    /**
     * Task items also match bulletListRegex, so callers must test this pattern first. Group 2 is
     * the box character: a space, x or X.
     */
    public final Regex taskListRegex = new Regex("^(\\s*)[-*+]\\s+\\[([ xX])\\]\\s+(.+)$");

    /**
     * Two alternatives: key="value" or key='value' in groups 1 and 2, or key=unquoted in groups 3
     * and 4. A quoted value may not contain either quote character.
     */
    public final Regex attributeRegex = new Regex("(\\w[\\w-]*)=[\"']([^\"']*?)[\"']|(\\w[\\w-]*)=([\\S]+)");
    /**
     * A footnote definition such as "[^1]: text": group 1 is the id and group 2 the content.
     */
    public final Regex footnoteDefRegex = new Regex("^\\[\\^([^\\]]+)\\]:\\s*(.+)$");
    /**
     * A listed tag name must be followed by whitespace and attributes, ">" or "/>". So "<div>" and
     * "<div class=x>" match, but "<divider>" does not, because "i" follows "div".
     */
    public final Regex htmlBlockTagRegex = new Regex(
            "^<(details|summary|div|section|article|aside|header|footer|nav|figure|figcaption|table|thead|tbody|tfoot|tr|td|th|ul|ol|dl|dt|dd|pre|blockquote|form|fieldset|iframe|canvas|video|audio|picture|object|embed|noscript|script|style)(\\s[^>]*)?(/?>|\\s*>)",
            RegexOption.IGNORE_CASE
    );

    /**
     * Returns blocks in source order. Every branch either advances i or consumes lines, which
     * keeps the loop finite. Empty input yields an empty list. Nested content (blockquotes and
     * followups) recurses through this method with the inner lines.
     */
    public final ArrayList<MarkdownBlock> parseBlocks(List<String> lines) {
        var blocks = new ArrayList<MarkdownBlock>();
        var i = 0;

        while (i < lines.size()) {
            // Matching uses the trimmed line, but several branches store the untrimmed original
            // (code, HTML, kda continuation and list lines) so that indentation survives.
            final var line = StringUtils2.trim(lines.get(i)).toString();

            // Blank lines only separate blocks and never produce a block themselves.
            if (line.length() == 0) {
                i += 1;
                continue;
            }

            // The kda branch comes first, so a kda line is never treated as HTML or as a
            // paragraph.
            final var kdaMatch = this.kdaOpenRegex.b(line);
            if (kdaMatch != null) {
                final var kdaLines = new ArrayList<String>();
                // The payload starts right after the opening tag on the same line, so "<kda>{..."
                // keeps "{...".
                var remainder = line.substring(kdaMatch.b().m + 1);
                // i moves past the opening line before any further lines are collected.
                i += 1;

                final boolean closed;
                // Each piece is checked for the close tag before it is kept. Text after the close
                // on that line is discarded. Without a close tag, every remaining line is consumed
                // and closed stays false.
                while (true) {
                    final var closeMatch = this.kdaCloseRegex.b(remainder);
                    if (closeMatch != null) {
                        kdaLines.add(remainder.substring(0, closeMatch.b().l));
                        closed = true;
                        break;
                    }

                    kdaLines.add(remainder);

                    if (i < lines.size()) {
                        remainder = lines.get(i);
                        i += 1;
                    } else {
                        closed = false;
                        break;
                    }
                }

                // Collected pieces are joined with newlines; this text is both the JSON source and
                // the fallback HTML body.
                final var payload = CollectionUtils2.joinToString(kdaLines, "\n", null, null, null, 62);
                ArrayList<MarkdownBlock> blocks2;

                // Only a closed payload is interpreted. An unclosed one skips straight to the
                // HtmlBlock fallback.
                if (closed) {
                    kotlinx.serialization.json.JsonObject diagnostic;
                    try {
                        // When the trimmed payload starts with {\" (quotes escaped once more),
                        // every \" becomes a plain quote. For example, {\"diagnostic\":{}} becomes
                        // {"diagnostic":{}} before parsing.
                        var normalized = StringUtils2.trim(payload).toString();
                        if (StringUtils.startsWith(normalized, "{\\\"", false)) {
                            normalized = StringUtils.replace(normalized, false, "\\\"", "\"");
                        }

                        // A parse error is caught below and leaves diagnostic null, which leads to
                        // the HtmlBlock fallback.
                        final kotlinx.serialization.json.JsonElement json = JsonConfig.json.parseToJsonElement(normalized);

                        final kotlinx.serialization.json.JsonObject root;
                        // A root that is not an object, such as an array, gives no diagnostic and
                        // so also falls back.
                        if (json instanceof kotlinx.serialization.json.JsonObject) {
                            root = (kotlinx.serialization.json.JsonObject) json;
                        } else {
                            root = null;
                        }

                        if (root != null) {
                            diagnostic = BaseLazyValue.getObject(root, "diagnostic");
                        } else {
                            diagnostic = null;
                        }
                    } catch (Exception e) {
                        diagnostic = null;
                    }

                    // Sections are appended in a fixed order: title insights, chart, drivers,
                    // missing drivers, explainability, recommendations. Absent sections are
                    // skipped. Even if none is present, blocks2 stays non-null and yields an empty
                    // DiagnosticAnalysisViewBlock.
                    if (diagnostic != null) {
                        blocks2 = new ArrayList<MarkdownBlock>();

                        final var title = BaseLazyValue.getObject(diagnostic, "title");
                        if (title != null) {
                            // A title with an empty insightval list adds no block.
                            var titleValues = BaseLazyValue.getStringList(title, "insightval");
                            if (titleValues.isEmpty()) {
                                titleValues = null;
                            }

                            if (titleValues != null) {
                                blocks2.add(new InsightValues(titleValues));
                            }
                        }

                        final var pictorial = BaseLazyValue.getObject(diagnostic, "pictorialval");
                        // One shared empty list serves as the default for every missing list
                        // below.
                        final List emptyList = kotlin.collections.CollectionsKt.emptyList();
                        if (pictorial != null) {
                            // Titles, descriptions and explanations all come from the same "text"
                            // object, read under three different keys. Each falls back to empty on
                            // its own.
                            final var pictorialTitle = BaseLazyValue.getObject(pictorial, "text");
                            List<String> titles = pictorialTitle != null
                                    ? BaseLazyValue.getStringList(pictorialTitle, "title")
                                    : null;
                            if (titles == null) {
                                titles = emptyList;
                            }

                            final var pictorialDescription = BaseLazyValue.getObject(pictorial, "text");
                            List<String> descriptions = pictorialDescription != null
                                    ? BaseLazyValue.getStringList(pictorialDescription, "description")
                                    : null;
                            if (descriptions == null) {
                                descriptions = emptyList;
                            }

                            final var pictorialExplanation = BaseLazyValue.getObject(pictorial, "text");
                            List<String> explanations = pictorialExplanation != null
                                    ? BaseLazyValue.getStringList(pictorialExplanation, "explanation")
                                    : null;
                            if (explanations == null) {
                                explanations = emptyList;
                            }

                            final var texts = BaseLazyValue.getList(pictorial, "chart");

                            // The widget value may be an array, an object or anything else. Each
                            // case yields a list of widget objects.
                            final var widget = (kotlinx.serialization.json.JsonElement) pictorial.get("widget");
                            final List<kotlinx.serialization.json.JsonObject> widgets;
                            // In an array, elements that are not objects are dropped.
                            if (widget instanceof kotlinx.serialization.json.JsonArray) {
                                widgets = new ArrayList<kotlinx.serialization.json.JsonObject>();

                                for (var value : (Iterable<kotlinx.serialization.json.JsonElement>) widget) {
                                    final kotlinx.serialization.json.JsonObject objValue;
                                    if (value instanceof kotlinx.serialization.json.JsonObject) {
                                        objValue = (kotlinx.serialization.json.JsonObject) value;
                                    } else {
                                        objValue = null;
                                    }

                                    if (objValue != null) {
                                        widgets.add(objValue);
                                    }
                                }
                            } else if (widget instanceof kotlinx.serialization.json.JsonObject) {
                                var obj = (kotlinx.serialization.json.JsonObject) widget;

                                // An object carrying visualType is itself one widget. Otherwise
                                // its member values are treated as separate widgets.
                                if (obj.containsKey("visualType")) {
                                    widgets = ArrayUtils.singletonListOf(widget);
                                } else {
                                    // Entries are paired with their original position and sorted
                                    // by a comparator built around maximum, minimum and
                                    // diffPercentage. The order comes from EntryOrdering and
                                    // PresentableKeySelector.
                                    var presentableKeys = ArrayUtils.listOfArgs(
                                            new String[] { "maximum", "minimum", "diffPercentage" });
                                    IndexingIterable indexed = CollectionUtils2.withIndex(obj.entrySet());
                                    var ordered = CollectionUtils2.sortedWith(
                                            indexed,
                                            new EntryOrdering(
                                                    new PresentableKeySelector(presentableKeys, 1),
                                                    2
                                            )
                                    );

                                    widgets = new ArrayList<kotlinx.serialization.json.JsonObject>();

                                    for (var indexedValue : (Iterable<IndexedValue>) ordered) {
                                        var value = ((Map.Entry) indexedValue.b).getValue();
                                        final kotlinx.serialization.json.JsonObject valueObj;

                                        if (value instanceof kotlinx.serialization.json.JsonObject) {
                                            valueObj = (kotlinx.serialization.json.JsonObject) value;
                                        } else {
                                            valueObj = null;
                                        }

                                        if (valueObj != null) {
                                            widgets.add(valueObj);
                                        }
                                    }
                                }
                            } else {
                                // A missing or primitive widget value gives no widgets.
                                widgets = emptyList;
                            }

                            final var diagnosticInfo = BaseLazyValue.getObject(diagnostic, "diagnosticinfo");

                            // The category is taken from the chart's insightType first, then from
                            // diagnosticinfo.insightCategory.
                            String category = BaseLazyValue.getString(pictorial, "insightType");
                            if (category == null) {
                                final var info = BaseLazyValue.getObject(diagnostic, "diagnosticinfo");
                                category = info != null
                                        ? BaseLazyValue.getString(info, "insightCategory")
                                        : null;
                            }

                            // The chart block is added whenever pictorialval exists, even if all
                            // of its lists are empty.
                            blocks2.add(new ChartInsightData(titles, descriptions, explanations, texts, widgets,
                                    diagnosticInfo, category));
                        }

                        final var drivers = BaseLazyValue.getObject(diagnostic, "drivers");
                        if (drivers != null) {
                            final var columnDetails = BaseLazyValue.getObject(drivers, "columnDetails");
                            // Each value of columnDetails becomes one header list taken from its
                            // "val" strings. A non-object value adds an empty list, so headers
                            // keeps one entry per column.
                            List columns = columnDetails != null
                                    ? BaseLazyValue.elementValues(columnDetails)
                                    : null;
                            if (columns == null) {
                                columns = emptyList;
                            }

                            var headers = new ArrayList<List<String>>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(columns, 10));

                            for (var headerVal : (Iterable<kotlinx.serialization.json.JsonElement>) columns) {
                                final kotlinx.serialization.json.JsonObject headerDetail;

                                if (headerVal instanceof kotlinx.serialization.json.JsonObject) {
                                    headerDetail = (kotlinx.serialization.json.JsonObject) headerVal;
                                } else {
                                    headerDetail = null;
                                }

                                List<String> h = headerDetail != null
                                        ? BaseLazyValue.getStringList(headerDetail, "val")
                                        : null;
                                if (h == null) {
                                    h = emptyList;
                                }

                                headers.add(h);
                            }

                            final var rowDetails = BaseLazyValue.getObject(drivers, "rowDetails");
                            List<Pair> entries;
                            if (rowDetails != null) {
                                // Row entries are sorted by the EntrySelectors-based comparator,
                                // then copied as (row id, value) pairs so the id is still
                                // available when looking up explanations.
                                var ordered = CollectionUtils2.sortedWith(
                                        rowDetails.entrySet(),
                                        new EntryOrdering(
                                                new EntrySelectors(17),
                                                0
                                        )
                                );
                                entries = new ArrayList<Pair>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ordered, 10));
                                for (var entry : (Iterable<Map.Entry>) ordered) {
                                    entries.add(new Pair(entry.getKey(), entry.getValue()));
                                }
                            } else {
                                entries = null;
                            }

                            if (entries == null) {
                                entries = emptyList;
                            }

                            // A diagnostic-level map from row id to explanation, used only when a
                            // row has no explanation of its own.
                            final var explanation = BaseLazyValue.getObject(diagnostic, "diagnosticknowmore");

                            var fixedRows = new ArrayList<DriverRow>();

                            for (Pair pair : entries) {
                                var rowId = (String) pair.l;
                                var rowVal = (kotlinx.serialization.json.JsonElement) pair.m;
                                final kotlinx.serialization.json.JsonObject rowObj;
                                if (rowVal instanceof kotlinx.serialization.json.JsonObject) {
                                    rowObj = (kotlinx.serialization.json.JsonObject) rowVal;
                                } else {
                                    rowObj = null;
                                }

                                final DriverRow row;
                                kotlinx.serialization.json.JsonObject cellOneObj;

                                // A row counts only if it is an object with a cell "1". A missing
                                // categoryName becomes "", while columnName may stay null.
                                if (rowObj != null && (cellOneObj = BaseLazyValue.getObject(rowObj, "1")) != null) {
                                    var categoryId = BaseLazyValue.getString(cellOneObj, "categoryName");
                                    if (categoryId == null) {
                                        categoryId = "";
                                    }

                                    var columnId = BaseLazyValue.getString(cellOneObj, "columnName");

                                    var secondCell = BaseLazyValue.getObject(rowObj, "2");
                                    var thirdCell = BaseLazyValue.getObject(rowObj, "3");

                                    // Explanation lookup order: the row's diagnosticKnowMore, then
                                    // its lowercase diagnosticknowmore, then the top-level map
                                    // under the row id. For example, row "r2" with neither key
                                    // gets diagnostic.diagnosticknowmore.r2.
                                    var rowExplain = BaseLazyValue.getObject(rowObj, "diagnosticKnowMore");
                                    if (rowExplain == null) {
                                        rowExplain = BaseLazyValue.getObject(rowObj, "diagnosticknowmore");
                                        if (rowExplain == null && explanation != null) {
                                            rowExplain = BaseLazyValue.getObject(explanation, rowId);
                                        }
                                    }

                                    row = new DriverRow(categoryId, columnId, secondCell, thirdCell, rowExplain);
                                } else {
                                    row = null;
                                }

                                if (row != null) {
                                    fixedRows.add(row);
                                }
                            }

                            // The drivers section is added only if at least one row survived.
                            // Headers alone do not create it.
                            if (!fixedRows.isEmpty()) {
                                var driversTitle = BaseLazyValue.getObject(drivers, "title");
                                List<String> driverTitles = (driversTitle != null)
                                        ? BaseLazyValue.getStringList(driversTitle, "insightval")
                                        : null;

                                if (driverTitles == null) {
                                    driverTitles = emptyList;
                                }

                                blocks2.add(new DriversDataSection(driverTitles, headers, fixedRows));
                            }
                        }

                        final var missingDrivers = BaseLazyValue.getObject(diagnostic, "missing_drivers");
                        if (missingDrivers != null) {
                            final var rowDetails = BaseLazyValue.getObject(missingDrivers, "rowDetails");
                            if (rowDetails != null) {
                                // Values of rowDetails are walked in the object's own order,
                                // without the sorting used for drivers.
                                var rows = BaseLazyValue.elementValues(rowDetails);
                                var details = new ArrayList<MissingDriverDetail>();

                                for (var rowVal : (ArrayList<kotlinx.serialization.json.JsonElement>) rows) {
                                    final kotlinx.serialization.json.JsonObject rowObj;
                                    if (rowVal instanceof kotlinx.serialization.json.JsonObject) {
                                        rowObj = (kotlinx.serialization.json.JsonObject) rowVal;
                                    } else {
                                        rowObj = null;
                                    }

                                    final MissingDriverDetail detail;
                                    kotlinx.serialization.json.JsonObject firstCell;

                                    if (rowObj != null && (firstCell = BaseLazyValue.getObject(rowObj, "1")) != null) {
                                        var categoryId = BaseLazyValue.getString(firstCell, "categoryName");
                                        if (categoryId == null) {
                                            categoryId = "";
                                        }
                                        var columnId = BaseLazyValue.getString(firstCell, "columnName");

                                        // changeType and dateValue are both read from cell "2".
                                        // Cell "3" supplies the value list.
                                        var changeCell = BaseLazyValue.getObject(rowObj, "2");
                                        String changeType;
                                        if (changeCell == null) {
                                            changeType = null;
                                        } else {
                                            changeType = BaseLazyValue.getString(changeCell, "changeType");
                                        }

                                        var dateCell = BaseLazyValue.getObject(rowObj, "2");
                                        String dateValue;
                                        if (dateCell == null) {
                                            dateValue = null;
                                        } else {
                                            dateValue = BaseLazyValue.getString(dateCell, "dateValue");
                                        }

                                        var values = BaseLazyValue.getStringList(rowObj, "3");
                                        detail = new MissingDriverDetail(categoryId, columnId, changeType, dateValue,
                                                values);
                                    } else {
                                        detail = null;
                                    }

                                    if (detail != null) {
                                        details.add(detail);
                                    }
                                }
                                // A missing_drivers section with no usable rows adds no block.
                                if (details.isEmpty()) {
                                    details = null;
                                }

                                if (details != null) {
                                    blocks2.add(new MissingDriversBlock(details));
                                }
                            }
                        }

                        final var diagnosisExplainibility = BaseLazyValue.getObject(diagnostic,
                                "diagnosticModelExplainability");

                        final var summary = (diagnosisExplainibility != null)
                                ? BaseLazyValue.getObject(diagnosisExplainibility, "summary")
                                : null;

                        // Factors come from diagnosticModelExplainability.diagnosticFactors when
                        // present. Otherwise they are assembled from a top-level array.
                        kotlinx.serialization.json.JsonObject factors;

                        if (diagnosisExplainibility == null
                                || (factors = BaseLazyValue.getObject(diagnosisExplainibility,
                                        "diagnosticFactors")) == null) {
                            // Build the factors from a top-level "diagnosticFactors" array instead
                            var diagnosticFactors = diagnostic.get("diagnosticFactors");
                            // A top-level diagnosticFactors value that is not an array leaves
                            // factors null.
                            final kotlinx.serialization.json.JsonArray factorArray;

                            if (diagnosticFactors instanceof kotlinx.serialization.json.JsonArray) {
                                factorArray = (kotlinx.serialization.json.JsonArray) diagnosticFactors;
                            } else {
                                factorArray = null;
                            }

                            if (factorArray != null) {
                                var fixedDiagnostics = new ArrayList<kotlinx.serialization.json.JsonObject>();

                                for (var element : (List<kotlinx.serialization.json.JsonElement>) factorArray) {
                                    final kotlinx.serialization.json.JsonObject elementObj;

                                    if (element instanceof kotlinx.serialization.json.JsonObject) {
                                        elementObj = (kotlinx.serialization.json.JsonObject) element;
                                    } else {
                                        elementObj = null;
                                    }

                                    if (elementObj != null) {
                                        fixedDiagnostics.add(elementObj);
                                    }
                                }

                                // factorOrder is taken from the keys of the first object element
                                // only, while factorValues keeps every object element.
                                // [{"a":1,"b":2},{"a":3}] gives factorOrder ["a","b"] and both
                                // objects as values.
                                var firstDiag = (kotlinx.serialization.json.JsonObject) CollectionUtils2
                                        .firstOrNull(fixedDiagnostics);

                                Set keys;
                                List<String> keysList;

                                if (firstDiag != null && (keys = firstDiag.keySet()) != null) {
                                    keysList = CollectionUtils2.toList(keys);
                                } else {
                                    keysList = null;
                                }

                                if (keysList == null) {
                                    keysList = emptyList;
                                }

                                // If the first object has no keys, or there are no object
                                // elements, factors stays null.
                                if (!keysList.isEmpty()) {
                                    var keyElements = new ArrayList<kotlinx.serialization.json.JsonElement>(
                                            kotlin.collections.CollectionsKt.collectionSizeOrDefault(keysList, 10));
                                    for (var key : keysList) {
                                        keyElements.add(JsonConverter.primitiveOf(key));
                                    }

                                    // The two pairs become the members of a synthetic object with
                                    // factorOrder and factorValues.
                                    Pair[] pairs = new Pair[2];
                                    var arrayData = new kotlinx.serialization.json.JsonArray(keyElements);
                                    pairs[0] = new Pair<>("factorOrder", arrayData);
                                    var valuesData = new kotlinx.serialization.json.JsonArray(fixedDiagnostics);
                                    pairs[1] = new Pair<>("factorValues", valuesData);
                                    Map map = MapsKt.H0(pairs);
                                    factors = new kotlinx.serialization.json.JsonObject(map);
                                } else {
                                    factors = null;
                                }
                            } else {
                                factors = null;
                            }
                        }

                        var causeAndEffect = (diagnosisExplainibility == null) ? null
                                : BaseLazyValue.getObject(diagnosisExplainibility, "causeAndEffect");

                        var evaluationMetrics = (diagnosisExplainibility == null) ? null
                                : BaseLazyValue.getObject(diagnosisExplainibility, "evaluationMetrics");
                        // The explainability block appears if any one of its four parts exists.
                        if (summary != null || factors != null || causeAndEffect != null
                                || evaluationMetrics != null) {
                            blocks2.add(new DiagnosisExplainData(summary, factors, causeAndEffect, evaluationMetrics));
                        }

                        var recommendations = new ArrayList<RecommendationData>();

                        var recommendationsJson = diagnostic.get("recommendations");
                        final kotlinx.serialization.json.JsonArray recommendationArray;

                        if (recommendationsJson instanceof kotlinx.serialization.json.JsonArray) {
                            recommendationArray = (kotlinx.serialization.json.JsonArray) recommendationsJson;
                        } else {
                            recommendationArray = null;
                        }

                        if (recommendationArray != null) {
                            for (var recommendationVal : (List<kotlinx.serialization.json.JsonElement>) recommendationArray) {
                                final kotlinx.serialization.json.JsonObject recommendationObj;

                                if (recommendationVal instanceof kotlinx.serialization.json.JsonObject) {
                                    recommendationObj = (kotlinx.serialization.json.JsonObject) recommendationVal;
                                } else {
                                    recommendationObj = null;
                                }

                                // Elements that are not objects are skipped.
                                if (recommendationObj == null)
                                    continue;

                                // Missing, non-string or blank titles are skipped.
                                var recommendationTitle = BaseLazyValue.getString(recommendationObj, "title");

                                if (recommendationTitle != null) {
                                    if (StringUtils2.isBlank(recommendationTitle)) {
                                        recommendationTitle = null;
                                    }

                                    if (recommendationTitle == null)
                                        continue;

                                    // Numbering counts only accepted items, so titles ["A", " ",
                                    // "B"] give "1. A" and "2. B".
                                    var t = (recommendations.size() + 1) + ". " + recommendationTitle;
                                    var recommendationNarration = BaseLazyValue.getObject(recommendationObj,
                                            "narration");
                                    List<String> narration;
                                    if (recommendationNarration != null) {
                                        narration = BaseLazyValue.getStringList(recommendationNarration, "insightval");
                                    } else {
                                        narration = null;
                                    }

                                    if (narration == null) {
                                        narration = emptyList;
                                    }

                                    recommendations.add(new RecommendationData(t, narration));
                                }
                            }
                        }
                        // The flag is read from the primitive's string form through
                        // Boolean.parseBoolean, so only "true" in any letter case enables it. A
                        // missing key or any exception leaves it false.
                        boolean isRecommendationEnabled;
                        try {
                            var enabledJson = (kotlinx.serialization.json.JsonElement) diagnostic
                                    .get("isRecommendationsEnabledForView");
                            if (enabledJson != null) {
                                String enabledValue = JsonConverter.asPrimitive(enabledJson).g();
                                if (enabledValue != null) {
                                    isRecommendationEnabled = Boolean.parseBoolean(enabledValue);
                                } else {
                                    isRecommendationEnabled = false;
                                }
                            } else {
                                isRecommendationEnabled = false;
                            }
                        } catch (Exception e) {
                            isRecommendationEnabled = false;
                        }
                        // An enabled flag adds the block even when no recommendations survived.
                        if (!recommendations.isEmpty() || isRecommendationEnabled) {
                            blocks2.add(new RecommendationsBlock(recommendations, isRecommendationEnabled));
                        }
                    } else {
                        blocks2 = null;
                    }
                } else {
                    blocks2 = null;
                }

                final MarkdownBlock parsed;
                if (blocks2 != null) {
                    parsed = new DiagnosticAnalysisViewBlock(blocks2);
                } else {
                    // The fallback rebuilds the text as "<kda>\n" plus the payload, adding
                    // "\n</kda>" only if a close tag was found. Attributes on the opening tag and
                    // any text after the close are not kept.
                    var suffix = closed ? "\n</kda>" : "";
                    parsed = new HtmlBlock(MapUtils2.concatThree("<kda>\n", payload, suffix));
                }

                blocks.add(parsed);
                continue;
            }

            // Fenced code is matched against the trimmed line, so an indented fence still opens a
            // block.
            final var fence = this.fencedCodeRegex.d(line);
            if (fence != null) {
                final var delim = (String) fence.a().get(1);
                final var langVal = (String) fence.a().get(2);

                final String lang;

                // A missing or blank language becomes null, not an empty string.
                if (!StringUtils2.isBlank(langVal)) {
                    lang = langVal;
                } else {
                    lang = null;
                }

                var codeLines = new ArrayList<String>();
                i += 1;

                // The closing fence must repeat the opening character at least as many times,
                // followed only by whitespace. With "````" as the opener, a "```" line stays code.
                // Pattern.quote makes the backtick or tilde literal.
                var firstChar = delim.charAt(0);
                var escaped = String.valueOf(firstChar);

                var pattern = Pattern.quote(escaped);

                var closeRegex = new Regex("^" + pattern + "{" + delim.length() + ",}\\s*$");

                while (i < lines.size()) {
                    final var closeLine = StringUtils2.trim(lines.get(i)).toString();
                    if (closeRegex.e(closeLine)) {
                        break;
                    }

                    // Code lines keep their original indentation.
                    codeLines.add(lines.get(i));
                    i += 1;
                }

                // The closing fence is consumed if one was found. Without one, all remaining lines
                // are code.
                if (i < lines.size()) {
                    i += 1;
                }

                final var codeBlock = CollectionUtils2.joinToString(codeLines, "\n", null, null, null, 62);
                blocks.add(new CodeBlock(codeBlock, lang));
                continue;
            }

            // The prefix check ignores case, matching the case-insensitive code regexes below.
            if (StringUtils.startsWith(line, "<code", true)) {
                // The single-line form is tried first. The body is taken as captured, untrimmed.
                var htmlMatch = this.htmlCodeBlockRegex.d(line);
                if (htmlMatch != null) {
                    var attrs = this.parseAttributes((String) htmlMatch.a().get(1));
                    var code = (String) htmlMatch.a().get(2);

                    // The language attribute wins over lang.
                    var language = attrs.get("language");
                    if (language == null) {
                        language = attrs.get("lang");
                    }

                    blocks.add(new CodeBlock(code, language));
                    i += 1;
                    continue;
                }

                var htmlOpen = this.htmlCodeOpenRegex.d(line);
                if (htmlOpen != null) {
                    var attrs = this.parseAttributes((String) htmlOpen.a().get(1));
                    var codeLines = new ArrayList<String>();

                    final var firstCloseLine = (String) htmlOpen.a().get(2);

                    // Text after the opening tag on the first line is kept only if it is
                    // non-empty.
                    if (firstCloseLine.length() > 0) {
                        codeLines.add(firstCloseLine);
                    }

                    i += 1;

                    while (i < lines.size()) {
                        var line2 = lines.get(i);
                        // Continuation lines are searched untrimmed for the close tag. Lines
                        // before it are kept whole.
                        var index = StringUtils2.indexOf(line2, "</code>", 0, true, 2);
                        if (index == -1) {
                            codeLines.add(line2);
                            i += 1;
                            continue;
                        }
                        // Only the text before the close tag is kept. The rest of that line, and
                        // the line itself if nothing precedes the tag, adds nothing. Without a
                        // close tag, every remaining line is consumed.
                        var part = line2.substring(0, index);

                        final var firstLine = part.length() > 0 ? part : null;
                        if (firstLine != null) {
                            codeLines.add(firstLine);
                        }

                        i += 1;
                        break;
                    }

                    final var finalCode = CollectionUtils2.joinToString(codeLines, "\n", null, null, null, 62);

                    var language = attrs.get("language");
                    if (language == null) {
                        language = attrs.get("lang");
                    }

                    blocks.add(new CodeBlock(finalCode, language));
                    continue;
                }
            }

            kotlin.text.b widget;
            // Because widgetRegex is unanchored, any line containing a self-closing view or widget
            // tag becomes a ParameterMap. Other text on that line is not kept.
            if (this.widgetRegex.a(line) && (widget = this.widgetRegex.b(line)) != null) {
                var attrs = this.parseAttributes((String) widget.a().get(1));
                blocks.add(new ParameterMap(attrs));
                i += 1;
                continue;
            }

            // The followups prefix is case-sensitive, unlike the code tags.
            if (StringUtils.startsWith(line, "<followups", false)) {
                var match = this.followupsRegex.b(line);

                // With no close on the same line, text after the opening tag starts the list.
                // Following lines are gathered untrimmed until one contains the close tag, and the
                // text before it is kept if not blank. Without a close, all remaining lines are
                // taken.
                if (match == null) {
                    var accumulator2 = new ArrayList<String>();

                    String trimmed = StringUtils2.substringAfter(line, "<followups>", "");
                    if (StringUtils2.isBlank(trimmed)) {
                        trimmed = null;
                    }

                    if (trimmed != null) {
                        accumulator2.add(trimmed);
                    }

                    i += 1;
                    while (i < lines.size()) {
                        var currentLine = lines.get(i);

                        if (StringUtils2.contains(StringUtils2.trim(currentLine).toString(), "</followups>", false)) {
                            var beforeClose = StringUtils2.substringBefore(StringUtils2.trim(currentLine).toString(),
                                    "</followups>");

                            final var beforeCloseTrim = StringUtils2.trim(beforeClose).toString();
                            final String closingLineWithContent;

                            if (StringUtils2.isBlank(beforeCloseTrim)) {
                                closingLineWithContent = null;
                            } else {
                                closingLineWithContent = beforeCloseTrim;
                            }

                            if (closingLineWithContent != null) {
                                accumulator2.add(closingLineWithContent);
                            }

                            i = i + 1;
                            break;
                        } else {
                            accumulator2.add(currentLine);
                            i = i + 1;
                        }
                    }

                    blocks.add(this.parseWithFollowups(accumulator2));
                    continue;
                }

                // The one-line form is split into lines from the captured body and parsed the same
                // way.
                blocks.add(this.parseWithFollowups(StringUtils2.lines((String) match.a().get(1))));
                i += 1;
                continue;
            }

            // Footnote content is parsed for inline markup, while the id is kept as written.
            final var footnoteMatch = this.footnoteDefRegex.d(line);
            if (footnoteMatch != null) {
                final var id = (String) footnoteMatch.a().get(1);
                final var content = MarkdownParser2.parseInline((String) footnoteMatch.a().get(2));
                blocks.add(new FootnoteDefinitionBlock(id, content));
                i += 1;
                continue;
            }

            // An HTML block runs until the next line whose trimmed length is zero. Lines are kept
            // untrimmed and joined with newlines.
            if (this.isHtmlBlockStart(line)) {
                var htmlLines = ArrayUtils.arrayListOf(new String[] { lines.get(i) });

                i += 1;
                while (i < lines.size() && MapUtils2.trimmedLength(lines.get(i)) > 0) {
                    htmlLines.add(lines.get(i));
                    i += 1;
                }

                final var html = CollectionUtils2.joinToString(htmlLines, "\n", null, null, null, 62);
                blocks.add(new HtmlBlock(html));
                continue;
            }

            // Trailing hashes are not removed, so "## A ##" gives level 2 with text "A ##".
            final var headingMatch = this.headingRegex.d(line);
            if (headingMatch != null) {
                var text = StringUtils2.trim((String) headingMatch.a().get(2)).toString();
                var level = ((String) headingMatch.a().get(1)).length();
                var inlines = MarkdownParser2.parseInline(text);
                blocks.add(new HeadingBlock(level, text, inlines));
                i += 1;
                continue;
            }

            // Tested before lists, so "---" becomes a rule. "- x" is a list item, because the
            // bullet pattern needs a space after the marker.
            if (this.thematicBreakRegex.e(line)) {
                blocks.add(HorizontalRuleBlock.instance);
                i += 1;
                continue;
            }

            // Only a whole-line image becomes an ImageBlock. An image with other text on the line
            // falls through to a paragraph.
            final var imageMatch = this.imageRegex.d(line);
            if (imageMatch != null) {
                var url = (String) imageMatch.a().get(2);
                var altText = (String) imageMatch.a().get(1);
                blocks.add(new ImageBlock(url, altText));
                i += 1;
                continue;
            }

            // Tables

            if (StringUtils.startsWith(line, "|", false) && i + 1 < lines.size()) {
                // A table needs a second line that also starts with "|" and consists only of
                // separator cells. For example, "| :--- | ---: |" splits into ":---" and "---:",
                // both matching. Otherwise the "|" line falls through to the branches below.
                var nextLine = StringUtils2.trim(lines.get(i + 1)).toString();

                if (StringUtils.startsWith(nextLine, "|", false)) {
                    var cells = splitTableRow(nextLine);

                    // An empty cell list can never count as a separator row.
                    var isSeparator = !cells.isEmpty();
                    for (var cell : cells) {
                        var cellText = StringUtils2.trim(cell).toString();
                        if (!new Regex("^:?-+:?$").e(cellText)) {
                            isSeparator = false;
                            break;
                        }
                    }

                    if (isSeparator) {
                        var tableLines = new ArrayList<String>();
                        // Consecutive lines whose trimmed form starts with "|" are consumed as the
                        // table, starting with the header.
                        while (i < lines.size()) {
                            var tableLine = StringUtils2.trim(lines.get(i)).toString();
                            if (!StringUtils.startsWith(tableLine, "|", false)) {
                                break;
                            }

                            tableLines.add(StringUtils2.trim(lines.get(i)).toString());
                            i += 1;
                        }

                        TableBlock tableBlock = null;

                        if (tableLines.size() >= 2) {
                            var headers = splitTableRow(tableLines.get(0));

                            if (!headers.isEmpty()) {
                                var separatorRow = tableLines.get(1);
                                var separatorRowCells = splitTableRow(separatorRow);

                                var alignments = new ArrayList<ItemAlignment>();

                                // One alignment per header column. ":-:" is center, "--:"
                                // trailing, and ":--", "---" or a missing separator cell is
                                // leading.
                                for (var j = 0; j < headers.size(); j += 1) {
                                    var alignValue = "";

                                    if (j >= 0 && j < separatorRowCells.size())
                                        alignValue = separatorRowCells.get(j);

                                    var align = StringUtils2.trim(alignValue).toString();
                                    if (StringUtils.startsWith(align, ":", false) && StringUtils.endsWith(align, ":", false)) {
                                        alignments.add(ItemAlignment.CENTER);
                                    } else {
                                        if (StringUtils.endsWith(align, ":", false)) {
                                            alignments.add(ItemAlignment.TRAILING);
                                        } else {
                                            alignments.add(ItemAlignment.LEADING);
                                        }
                                    }
                                }

                                var rows = new ArrayList<List<String>>();

                                // Body rows are not padded or cut to the header count.
                                for (var index = 2; index < tableLines.size(); index += 1) {
                                    rows.add(splitTableRow(tableLines.get(index)));
                                }

                                // A row with no cells, such as a lone "|", is dropped.
                                var cellsList = new ArrayList<List<String>>();
                                for (var row : rows) {
                                    if (!row.isEmpty()) {
                                        cellsList.add(row);
                                    }
                                }
                                tableBlock = new TableBlock(headers, alignments, cellsList);
                            }
                        }

                        // If no TableBlock was built, the consumed lines produce nothing.
                        if (tableBlock != null) {
                            blocks.add(tableBlock);
                        }
                        continue;
                    }
                }
            }

            // Blockquotes

            if (StringUtils.startsWith(line, ">", false)) {
                // Consecutive lines whose trimmed text starts with ">" form one quote. A line
                // without ">" ends it.
                var quoteLines = new ArrayList<String>();
                while (i < lines.size()
                        && StringUtils.startsWith(StringUtils2.trim(lines.get(i)).toString(), ">", false)) {
                    // One ">" and at most one following space are removed, so ">> x" leaves "> x".
                    // The recursive parse then yields a nested quote.
                    var stripped = StringUtils2.removePrefix(StringUtils2.trim(lines.get(i)).toString(), ">");
                    var normalized = StringUtils2.removePrefix(stripped, " ");

                    quoteLines.add(normalized);
                    i += 1;
                }

                var children = parseBlocks(quoteLines);
                blocks.add(new BlockquoteBlock(children));
                continue;
            }

            // List items

            if (this.isListItem(line)) {
                // Whether the list is ordered is decided from the first line only. Later items of
                // a different kind join the same list.
                final var ordered = this.orderedListRegex.e(line);
                var listLines = new ArrayList<String>();

                // Collection stops at a blank line, or at a line that is neither a list item nor
                // indented by two spaces or a tab.
                while (i < lines.size()) {
                    var currentLine = StringUtils2.trim(lines.get(i)).toString();
                    if (currentLine.length() == 0)
                        break;

                    // Indentation is tested on the untrimmed line. An indented non-item line is
                    // collected but matches none of the item patterns below, so it adds no item.
                    var isIndented = StringUtils.startsWith(lines.get(i), "  ", false)
                            || StringUtils.startsWith(lines.get(i), "\t", false);

                    if (!this.isListItem(currentLine) && !isIndented)
                        break;

                    listLines.add(lines.get(i));
                    i += 1;
                }

                var items = new ArrayList<ListItem>();
                var counter = 1;

                for (var listLine : listLines) {
                    // Only trailing whitespace is removed, so the leading indentation stays
                    // available for nesting depth.
                    var trimmed = listLine.replaceAll("\\s+$", "");
                    var task = this.taskListRegex.d(trimmed);

                    // Task items are tested first because they also match the bullet pattern.
                    if (task != null) {
                        // Depth is indentation length divided by two: "    - x" is level 2, while
                        // a single tab counts as one character and gives level 0.
                        var indentLevel = ((String) task.a().get(1)).length() / 2;
                        var checked = StringUtils2.trim((String) task.a().get(2)).toString()
                                .toLowerCase(Locale.ROOT)
                                .equals("x");

                        var content = (String) task.a().get(3);
                        var inlines = MarkdownParser2.parseInline(content);

                        items.add(new ListItem(content, indentLevel, counter, checked, inlines));
                        counter += 1;
                        continue;
                    }

                    // An ordered item resets the counter to its own number. "5. a" followed by "-
                    // b" gives numbers 5 and 6, and a bullet also advances the counter.
                    var ordMatch = this.orderedListRegex.d(trimmed);
                    if (ordMatch != null) {
                        var indentLevel = ((String) ordMatch.a().get(1)).length() / 2;
                        // When the digits don't yield an int, the running counter is kept.
                        Integer parsedNum = NumberParser.parseIntOrNull((String) ordMatch.a().get(2));
                        if (parsedNum != null) {
                            counter = parsedNum;
                        }

                        var content = (String) ordMatch.a().get(3);
                        var inlines = MarkdownParser2.parseInline(content);

                        items.add(new ListItem(content, indentLevel, counter, null, inlines));
                        counter += 1;
                        continue;
                    }

                    var bulletMatch = this.bulletListRegex.d(trimmed);
                    if (bulletMatch != null) {
                        var indentLevel = ((String) bulletMatch.a().get(1)).length() / 2;
                        var content = (String) bulletMatch.a().get(2);
                        var inlines = MarkdownParser2.parseInline(content);

                        items.add(new ListItem(content, indentLevel, counter, null, inlines));
                        counter += 1;
                    }
                }

                blocks.add(new ListBlock(items, ordered));
                continue;
            }

            // A definition list starts only on a line that is not a block start and is followed by
            // a line whose trimmed text begins with ": ".
            if (!this.isBlockStart(line)) {
                var nextLine = (String) CollectionUtils2.getOrNull(i + 1, lines);
                String checkWithSpaceTrimmed;

                if (nextLine != null) {
                    checkWithSpaceTrimmed = StringUtils2.trim(nextLine).toString();
                } else {
                    checkWithSpaceTrimmed = "";
                }

                if (StringUtils.hasPrefix(checkWithSpaceTrimmed, ": ")) {
                    var items = new ArrayList<DefinitionItem>();
                    int next;

                    // Each term must be followed at once by one or more ": " lines. "Term / : one
                    // / : two / Term2 / : three" gives two items. i jumps to next, the first line
                    // after a term's definitions.
                    for (; i < lines.size(); i = next) {
                        var defLine = StringUtils2.trim(lines.get(i)).toString();
                        if (defLine.length() == 0) {
                            i += 1;
                            break;
                        }

                        // A term candidate that starts another block ends the list without
                        // consuming it. A blank line also ends the list and is consumed.
                        if (this.isBlockStart(defLine))
                            break;

                        next = i + 1;
                        var checkNextLine = (String) CollectionUtils2.getOrNull(next, lines);
                        String checkLine;

                        if (checkNextLine != null) {
                            checkLine = StringUtils2.trim(checkNextLine).toString();
                        } else {
                            checkLine = "";
                        }

                        // A line with no ": " line after it ends the list and is left for the next
                        // pass, usually as a paragraph.
                        if (!StringUtils.hasPrefix(checkLine, ": "))
                            break;

                        var definitions = new ArrayList<String>();

                        for (; next < lines.size(); next += 1) {
                            var currentDef = StringUtils2.trim(lines.get(next)).toString();
                            if (currentDef.length() == 0 || !StringUtils.hasPrefix(currentDef, ": "))
                                break;

                            var def = StringUtils2.removePrefix(currentDef, ": ");
                            definitions.add(def);
                        }

                        // Terms are stored trimmed, and definitions have their ": " marker
                        // removed.
                        items.add(new DefinitionItem(defLine, definitions));
                    }

                    // The first term is always added, since both conditions were already checked
                    // before entering the loop.
                    if (!items.isEmpty()) {
                        blocks.add(new DefinitionListBlock(items));
                        continue;
                    }
                }
            }

            // Paragraph lines are stored trimmed and joined with newlines. Image and definition
            // syntax do not interrupt a paragraph, because isBlockStart does not include them.
            var paraLines = new ArrayList<String>();

            while (i < lines.size()) {
                var currentLine = StringUtils2.trim(lines.get(i)).toString();
                // The first line is always taken so that the loop advances
                if (currentLine.length() == 0 || (!paraLines.isEmpty() && this.isBlockStart(currentLine)))
                    break;

                paraLines.add(currentLine);
                i += 1;
            }

            if (!paraLines.isEmpty()) {
                var para = CollectionUtils2.joinToString(paraLines, "\n", null, null, null, 62);
                var inlines = MarkdownParser2.parseParagraph(para);

                blocks.add(new ParagraphBlock(para, inlines));
            }
        }

        return blocks;
    }

    /**
     * Parses the lines into blocks and also derives plain question strings from the same lines.
     * The blocks serve for display and the strings as the question list.
     */
    public final FollowViewBlock parseWithFollowups(List<String> lines) {
        var blocks = this.parseBlocks(lines);
        var raw = new ArrayList<String>();

        // Each line is trimmed and loses bullet markers and a leading number matched by the
        // "^\d+\.\s+" pattern, then is trimmed again.
        for (var line : lines) {
            var cleaned = StringUtils2.trim(line).toString();
            cleaned = StringUtils2.removePrefix(cleaned, "- ");
            cleaned = StringUtils2.removePrefix(cleaned, "* ");
            cleaned = StringUtils2.removePrefix(cleaned, "+ ");
            cleaned = new Regex("^\\d+\\.\\s+").f("", cleaned);

            raw.add(StringUtils2.trim(cleaned).toString());
        }

        var questions = new ArrayList<String>();

        for (var q : raw) {
            if (q.length() > 0)
                questions.add(q);
        }

        List<String> finalQuestions;

        // If no non-empty question remains, the text of the parsed blocks is used instead.
        if (questions.isEmpty()) {
            finalQuestions = blocksToLines(blocks);
        } else {
            finalQuestions = questions;
        }

        return new FollowViewBlock(blocks, finalQuestions);
    }

    /**
     * Flattens text-bearing blocks into a list of strings. Headings and paragraphs give their
     * text, list items their text, blockquotes recurse, and definition lists give each term
     * followed by its definitions. Every other kind contributes nothing. A multi-line paragraph
     * stays one string containing newlines.
     */
    public static ArrayList<String> blocksToLines(List<MarkdownBlock> blocks) {
        var lines = new ArrayList<String>();

        for (var block : blocks) {
            final List<String> blockLines;

            if (block instanceof ParagraphBlock) {
                blockLines = ArrayUtils.singletonListOf(((ParagraphBlock) block).text);
            } else if (block instanceof HeadingBlock) {
                blockLines = ArrayUtils.singletonListOf(((HeadingBlock) block).text);
            } else if (block instanceof ListBlock) {
                blockLines = new ArrayList<>();

                for (var item : ((ListBlock) block).items) {
                    blockLines.add(item.text);
                }
            } else if (block instanceof BlockquoteBlock) {
                blockLines = blocksToLines(((BlockquoteBlock) block).children);
            } else if (block instanceof DefinitionListBlock) {
                blockLines = new ArrayList<>();

                for (var item : ((DefinitionListBlock) block).items) {
                    blockLines.addAll(CollectionUtils2.plus(
                            ArrayUtils.singletonListOf(item.term),
                            item.definitions));
                }
            } else {
                blockLines = (List) kotlin.collections.CollectionsKt.emptyList();
            }

            lines.addAll(blockLines);
        }

        // Every string is trimmed, and empty ones are dropped last.
        var trimmedLines = new ArrayList<String>();
        for (var line : lines) {
            trimmedLines.add(StringUtils2.trim(line).toString());
        }

        var result = new ArrayList<String>();
        for (var line : trimmedLines) {
            if (line.length() > 0) {
                result.add(line);
            }
        }

        return result;
    }

    /**
     * Decides which lines end a running paragraph or definition list. The empty string counts as a
     * block start. Images, plain HTML text and ": " lines are absent, so they continue a
     * paragraph.
     */
    public final boolean isBlockStart(String line) {
        return line.length() == 0 || this.headingRegex.a(line)
                || this.thematicBreakRegex.e(line)
                || StringUtils.startsWith(line, ">", false)
                || this.isListItem(line)
                || this.fencedCodeRegex.a(line)
                || StringUtils.startsWith(line, "<code", true)
                || StringUtils.startsWith(line, "|", false)
                || this.widgetRegex.a(line)
                || StringUtils.startsWith(line, "<followups", false)
                || this.kdaOpenRegex.a(line)
                || this.footnoteDefRegex.a(line)
                || this.isHtmlBlockStart(line);
    }

    /**
     * A line holding a view or widget tag, or starting with followups, is never an HTML block,
     * even with a listed tag before it. For example, "<div><view id=x/>" is handled as a widget.
     */
    public final boolean isHtmlBlockStart(String line) {
        return !this.widgetRegex.a(line)
                && !StringUtils.startsWith(line, "<followups", false)
                && this.htmlBlockTagRegex.a(line);
    }

    /**
     * Expects a trimmed line for ordered and bullet detection. All three patterns allow leading
     * whitespace.
     */
    public final boolean isListItem(String line) {
        return this.taskListRegex.e(line)
                || this.orderedListRegex.e(line)
                || this.bulletListRegex.e(line);
    }

    /**
     * Splits on "|", drops the first and last pieces, and trims the rest. "| a | b |" gives ["", "
     * a ", " b ", ""], which becomes ["a", "b"]. A line without any "|" gives an empty list.
     */
    public static List<String> splitTableRow(String line) {
        if (!StringUtils2.contains(line, "|", false))
            return (List) kotlin.collections.CollectionsKt.emptyList();

        var parts = StringUtils2.split(line, new String[] { "|" }, 6);

        var trimmed = new ArrayList<String>();

        for (var part : (Iterable<String>) CollectionUtils2.dropLast(1, CollectionUtils2.drop((Iterable) parts, 1))) {
            trimmed.add(StringUtils2.trim(part).toString());
        }

        return trimmed;
    }

    /**
     * Collects all attribute matches in order. A key seen again overwrites its value but keeps its
     * first position in the LinkedHashMap. For example, language="kotlin" lang=js gives
     * {language=kotlin, lang=js}.
     */
    public final LinkedHashMap<String, String> parseAttributes(String raw) {
        var map = new LinkedHashMap<String, String>();
        MatchSequence matches = this.attributeRegex.c(raw);
        GeneratorSequence$iterator$1 iterator = new GeneratorSequence$iterator$1(matches);

        while (iterator.hasNext()) {
            var match = (MatchResult) iterator.next();
            final String key;

            // An empty first group is taken to mean the unquoted alternative matched, so the key
            // comes from group 3.
            var matchVal = (String) match.a().get(1);
            if (matchVal.length() != 0) {
                key = matchVal;
            } else {
                key = (String) match.a().get(3);
            }

            final String value;

            // The value likewise falls back to group 4 when group 2 is empty.
            var matchVal2 = (String) match.a().get(2);
            if (matchVal2.length() != 0) {
                value = matchVal2;
            } else {
                value = (String) match.a().get(4);
            }

            // Entries with an empty key are never stored.
            if (key.length() > 0) {
                map.put(key, value);
            }
        }

        return map;
    }
}
