/*
 * Turns a list of raw lines into block objects: code fences, headings, horizontal rules, images,
 * tables, quotes, lists and paragraphs. parseBlocks walks the lines with one index, trims each,
 * tries the block kinds in that order, and lets each branch consume as many lines as it owns.
 * Quote contents are fed back through parseBlocks, and list lines go to parseList, which groups
 * items by indentation and recurses for nested lists; inline text is handed to MarkdownParser2.
 * The patterns are instance fields shared by every call, and one shared instance sits in the
 * instance field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.text.MatcherMatchResult$groupValues$1;
import kotlin.text.Regex;

public final class MarkdownParser {

    public static final MarkdownParser instance = new MarkdownParser();
    /**
     * Group 1 is the run of one to six '#' characters, whose length becomes the heading level;
     * group 2 is the text after the whitespace.
     */
    public final Regex headingRegex = new Regex("^(#{1,6})\\s+(.+)$");
    /**
     * Three or more of one character among '*', '-' and '_', with optional trailing whitespace;
     * mixed runs such as '-*-' do not match.
     */
    public final Regex horizontalRuleRegex = new Regex("^(\\*{3,}|-{3,}|_{3,})\\s*$");
    /**
     * Matches only an image that fills the whole line: group 1 is the alt text and group 2 the
     * target inside the parentheses.
     */
    public final Regex imageRegex = new Regex("^!\\[([^\\]]*)\\]\\(([^)]+)\\)\\s*$");
    /**
     * Group 1 is the fence of three or more backticks or tildes and group 2 an optional info word
     * of letters, digits, '_' or '-'.
     */
    public final Regex fencedCodeRegex = new Regex("^(`{3,}|~{3,})([\\w-]*)$");
    /**
     * Group 1 is the number and group 2 the item text.
     */
    public final Regex orderedListRegex = new Regex("^(\\d+)\\.\\s+(.+)$");
    public final Regex bulletListRegex = new Regex("^[-*+]\\s+(.+)$");
    /**
     * Tried before the bullet pattern in parseList, since every task line also matches as a
     * bullet; group 1 is the mark and group 2 the text.
     */
    public final Regex taskListRegex = new Regex("^[-*+]\\s+\\[([ xX])]\\s+(.+)$");

    public final ArrayList parseBlocks(List lines) {
        ArrayList blocks = new ArrayList<>();
        int i2 = 0;
        // Branches that span several lines advance the index themselves and continue; single-line
        // blocks and blank lines fall through to the shared increment at the end of the loop.
        while (i2 < lines.size()) {
            String line = StringUtils2.trim((String) lines.get(i2)).toString();
            if (!(line.length() == 0)) {
                kotlin.text.b mfd = this.fencedCodeRegex.d(line);
                if (mfd != null) {
                    String fence = (String) ((MatcherMatchResult$groupValues$1) mfd.a()).get(1);
                    String info = (String) ((MatcherMatchResult$groupValues$1) mfd.a()).get(2);
                    // A blank info string leaves language null.
                    String language = !StringUtils2.isBlank(info) ? info : null;
                    ArrayList codeLines = new ArrayList<>();
                    i2++;
                    // the closing fence repeats the opening character at least as often
                    String str4 = "^" + Pattern.quote(String.valueOf(fence.charAt(0))) + "{" + fence.length() + ",}\\s*$";
                    // For an opening fence of four backticks the closing pattern needs at least
                    // four backticks, so a line of three backticks inside stays part of the code.
                    Regex closeRegex = new Regex(str4);
                    // Code lines are kept untrimmed so their indentation survives; only the
                    // closing test trims.
                    while (i2 < lines.size() && !closeRegex.e(StringUtils2.trim((String) lines.get(i2)).toString())) {
                        codeLines.add(lines.get(i2));
                        i2++;
                    }
                    // Without a closing fence the block runs to the end of the input and there is
                    // no fence line to skip.
                    if (i2 < lines.size()) {
                        i2++;
                    }
                    String str5 = CollectionUtils2.joinToString(codeLines, "\n", null, null, null, 62);
                    blocks.add(new CodeBlock(str5, language));
                    continue;
                }
                kotlin.text.b mfd2 = this.headingRegex.d(line);
                if (mfd2 != null) {
                    String text = StringUtils2.trim((String) ((MatcherMatchResult$groupValues$1) mfd2.a()).get(2)).toString();
                    int length = ((String) ((MatcherMatchResult$groupValues$1) mfd2.a()).get(1)).length();
                    // The level counts the '#' characters, so '### Notes' gives level 3 with the
                    // text 'Notes'.
                    ArrayList d = MarkdownParser2.parseHeadingInline(text);
                    blocks.add(new HeadingBlock(length, text, d));
                } else if (this.horizontalRuleRegex.e(line)) {
                    // A rule carries no data, so one shared instance is added.
                    blocks.add(HorizontalRuleBlock.INSTANCE);
                } else {
                    kotlin.text.b mfd3 = this.imageRegex.d(line);
                    if (mfd3 == null) {
                        tableCheck:
                        {
                            // A table needs this line and the next to start with '|' and every
                            // cell of the next line to be a separator cell; any failure leaves
                            // tableCheck and the line is tried as a quote, list or paragraph.
                            if (StringUtils.startsWith(line, "|", false) && i2 + 1 < lines.size()) {
                                String separatorLine = StringUtils2.trim((String) lines.get(i2 + 1)).toString();
                                if (StringUtils.startsWith(separatorLine, "|", false)) {
                                    Iterable separatorCells = splitTableRow(separatorLine);
                                    // A separator line with no cells, such as a lone '|', does not
                                    // make a table.
                                    if (separatorCells instanceof Collection && ((Collection) separatorCells).isEmpty()) {
                                        break tableCheck;
                                    }
                                    // every separator cell must look like ---, :--, --: or :-:
                                    if (!(separatorCells instanceof Collection) || !((Collection) separatorCells).isEmpty()) {
                                        Iterator iterator = separatorCells.iterator();
                                        while (iterator.hasNext()) {
                                            if (!new Regex("^:?-+:?$").e(StringUtils2.trim((String) iterator.next()).toString())) {
                                                break tableCheck;
                                            }
                                        }
                                    }
                                    List tableLines = new ArrayList<>();
                                    // Consumes the header, the separator and every following line
                                    // that starts with '|'.
                                    while (i2 < lines.size() && StringUtils.startsWith(StringUtils2.trim((String) lines.get(i2)).toString(), "|", false)) {
                                        tableLines.add(StringUtils2.trim((String) lines.get(i2)).toString());
                                        i2++;
                                    }
                                    TableBlock tableBlock;
                                    if (tableLines.size() < 2) {
                                        tableBlock = null;
                                    } else {
                                        List headerCells = splitTableRow((String) tableLines.get(0));
                                        // A header row with no cells, such as '|', yields no
                                        // block, yet its lines are still consumed.
                                        if (headerCells.isEmpty()) {
                                            tableBlock = null;
                                        } else {
                                            List separatorCells2 = splitTableRow((String) tableLines.get(1));
                                            IntProgression columns = kotlin.ranges.a.Y(0, headerCells.size());
                                            ArrayList alignments = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(columns, 10));
                                            Iterator it = columns.iterator();
                                            while (((IntProgressionIterator) it).n) {
                                                int column = ((IntIterator) it).nextInt();
                                                // Separator cells are matched to header columns by
                                                // index; a missing cell counts as '' and so becomes
                                                // LEADING.
                                                String sd = StringUtils2.trim((String) (column >= 0 && column < separatorCells2.size() ? separatorCells2.get(column) : "")).toString();
                                                // ':-:' gives CENTER, '--:' gives TRAILING, and
                                                // '---' or ':--' gives LEADING.
                                                alignments.add(StringUtils.startsWith(sd, ":", false) && StringUtils.endsWith(sd, ":", false)
                                                        ? ItemAlignment.CENTER
                                                        : StringUtils.endsWith(sd, ":", false) ? ItemAlignment.TRAILING : ItemAlignment.LEADING);
                                            }
                                            // Body rows start at the third table line; rows with
                                            // no cells are dropped, and rows are not padded or cut
                                            // to the header width.
                                            Iterable bodyLines = (Iterable) CollectionUtils2.drop(tableLines, 2);
                                            ArrayList rows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bodyLines, 10));
                                            for (String bodyLine : (Iterable<String>) bodyLines) {
                                                rows.add(splitTableRow(bodyLine));
                                            }
                                            ArrayList nonEmptyRows = new ArrayList<>();
                                            for (Object row : rows) {
                                                if (!((List) row).isEmpty()) {
                                                    nonEmptyRows.add(row);
                                                }
                                            }
                                            tableBlock = new TableBlock(headerCells, alignments, nonEmptyRows);
                                        }
                                    }
                                    if (tableBlock != null) {
                                        blocks.add(tableBlock);
                                    }
                                    continue;
                                }
                            }
                        }
                        // Gathers consecutive lines starting with '>' and strips one '>' then one
                        // space from each, so '> > a' becomes '> a' and parses as a nested quote;
                        // a line without '>' ends the quote.
                        if (StringUtils.startsWith(line, ">", false)) {
                            ArrayList quoteLines = new ArrayList<>();
                            while (i2 < lines.size() && StringUtils.startsWith(StringUtils2.trim((String) lines.get(i2)).toString(), ">", false)) {
                                String quoteLine = StringUtils2.removePrefix(StringUtils2.removePrefix(StringUtils2.trim((String) lines.get(i2)).toString(), ">"), " ");
                                quoteLines.add(quoteLine);
                                i2++;
                            }
                            ArrayList parsedQuote = parseBlocks(quoteLines);
                            blocks.add(new QuoteBlock(parsedQuote));
                            continue;
                        }
                        // A list keeps taking list-item lines and lines whose raw form starts with
                        // a space or tab. A blank line is kept only when the following line is
                        // indented or a list item; otherwise, or at the end of the input, the list
                        // stops before it.
                        if (isListItem(line)) {
                            List lines2 = new ArrayList<>();
                            while (true) {
                                if (i2 < lines.size()) {
                                    String line2 = StringUtils2.trim((String) lines.get(i2)).toString();
                                    if (line2.length() == 0) {
                                        String nextLine = (String) CollectionUtils2.getOrNull(i2 + 1, lines);
                                        if (nextLine == null || (!isIndented(nextLine) && !isListItem(StringUtils2.trim(nextLine).toString()))) {
                                            break;
                                        }
                                        lines2.add(lines.get(i2));
                                        i2++;
                                    } else if (isListItem(line2) || isIndented((String) lines.get(i2))) {
                                        lines2.add(lines.get(i2));
                                        i2++;
                                    } else {
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // parseList receives the lines untrimmed, since it groups items by
                            // indentation.
                            ListBlock listBlock = parseList(lines2);
                            blocks.add(listBlock);
                            continue;
                        }
                        List paragraphLines = new ArrayList<>();
                        while (i2 < lines.size()) {
                            String line3 = StringUtils2.trim((String) lines.get(i2)).toString();
                            if (line3.length() == 0) {
                                break;
                            }
                            if (line3.length() == 0) {
                                break;
                            }
                            // A paragraph ends at a blank line or at a heading, rule, quote,
                            // list-item or fence line; a '|' line ends it only after the first
                            // line, so a pipe line that failed the table check can still open a
                            // paragraph.
                            if (this.headingRegex.a(line3) || this.horizontalRuleRegex.e(line3) || StringUtils.startsWith(line3, ">", false)
                                    || isListItem(line3) || this.fencedCodeRegex.a(line3)
                                    || (!paragraphLines.isEmpty() && StringUtils.startsWith(line3, "|", false))) {
                                break;
                            }
                            paragraphLines.add(line3);
                            i2++;
                        }
                        if (!paragraphLines.isEmpty()) {
                            // The paragraph lines are trimmed and joined with newlines before
                            // inline parsing.
                            String paragraph = CollectionUtils2.joinToString(paragraphLines, "\n", null, null, null, 62);
                            ArrayList md = MarkdownParser2.parseInline(paragraph);
                            blocks.add(new ParagraphBlock(paragraph, md));
                        }
                        continue;
                    } else {
                        String url = (String) ((MatcherMatchResult$groupValues$1) mfd3.a()).get(2);
                        String alt = (String) ((MatcherMatchResult$groupValues$1) mfd3.a()).get(1);
                        blocks.add(new ImageBlock(url, alt));
                    }
                }
            }
            i2++;
        }
        return blocks;
    }

    /**
     * True when the trimmed line matches the task, ordered or bullet pattern; the marker must be
     * followed by whitespace, so '-item' is not an item.
     */
    public final boolean isListItem(String line) {
        Regex taskRegex = this.taskListRegex;
        if (!taskRegex.e(line)) {
            Regex orderedRegex = this.orderedListRegex;
            if (!orderedRegex.e(line)) {
                Regex bulletRegex = this.bulletListRegex;
                return bulletRegex.e(line);
            }
        }
        return true;
    }

    /**
     * Expects a non-empty list whose first line is a list item, as both callers in this class
     * pass. Lines are grouped into root items by the first line's indentation, and each group
     * becomes one ListItem at level 0. The lines under it that begin a nested list are parsed
     * recursively and appended after it one level deeper, giving a flat list of items.
     */
    public final ListBlock parseList(List lines) {
        String firstRootLine;
        int i;
        int baseIndent = indentWidth((String) CollectionUtils2.first(lines));
        ArrayList groups = new ArrayList<>();
        for (String line : (List<String>) lines) {
            // A blank line joins the current group; a blank line before any group exists is
            // dropped.
            if (StringUtils2.isBlank(line)) {
                List list = (List) CollectionUtils2.lastOrNull(groups);
                if (list != null) {
                    list.add(line);
                }
            } else if (indentWidth(line) <= baseIndent && isListItem(StringUtils2.trim(line).toString())) {
                groups.add(ArrayUtils.mutableListOf(new String[]{line}));
            } else {
                List list2 = (List) CollectionUtils2.lastOrNull(groups);
                if (list2 != null) {
                    list2.add(line);
                } else {
                    groups.add(ArrayUtils.mutableListOf(new String[]{line}));
                }
            }
        }
        String firstLine = StringUtils2.trim((String) CollectionUtils2.first(lines)).toString();
        // Whether the whole list is ordered depends only on its first line.
        boolean ordered = this.orderedListRegex.e(firstLine);
        ArrayList items = new ArrayList<>();
        int nextOrder = 1;
        for (List group : (ArrayList<List>) groups) {
            firstRootLine = StringUtils2.trim((String) CollectionUtils2.first(group)).toString();
            // The rest of the group, without its trailing blank lines, holds continuation text and
            // any nested list.
            List boughLines = trimTrailingBlankLines(CollectionUtils2.drop((Iterable) group, 1));
            kotlin.text.b taskMatch = this.taskListRegex.d(firstRootLine);
            kotlin.text.b orderedMatch = this.orderedListRegex.d(firstRootLine);
            kotlin.text.b bulletMatch = this.bulletListRegex.d(firstRootLine);
            // (checked state, item text, explicit number)
            Triple parts;
            if (taskMatch != null) {
                String mark = StringUtils2.trim((String) ((MatcherMatchResult$groupValues$1) taskMatch.a()).get(1)).toString()
                        .toLowerCase(Locale.ROOT);
                // Only 'x' or 'X' counts as checked; a space mark gives false, while non-task
                // items keep null.
                Boolean checked = mark.equals("x");
                parts = new Triple<>(checked, ((MatcherMatchResult$groupValues$1) taskMatch.a()).get(2), null);
            } else if (orderedMatch != null) {
                Object itemText = ((MatcherMatchResult$groupValues$1) orderedMatch.a()).get(2);
                Integer number = StringConversions.toIntOrNull((String) ((MatcherMatchResult$groupValues$1) orderedMatch.a()).get(1));
                parts = new Triple<>(null, itemText, number);
            } else if (bulletMatch != null) {
                parts = new Triple<>(null, ((MatcherMatchResult$groupValues$1) bulletMatch.a()).get(1), null);
            } else {
                // Reached when the group began with a non-item line; the whole trimmed line
                // becomes the text.
                parts = new Triple<>(null, firstRootLine, null);
            }
            Boolean component1 = (Boolean) parts.l;
            String component2 = (String) parts.m;
            Integer component3 = (Integer) parts.n;
            List inlineLines = new ArrayList<>();
            List childLines = new ArrayList<>();
            boolean inChild = false;
            // Lines before the first nested list-item line are continuation text; from that line
            // on, every line, blank or not, goes to the nested list.
            for (String line2 : (List<String>) boughLines) {
                if (StringUtils2.isBlank(line2)) {
                    if (inChild) {
                        childLines.add(line2);
                    } else {
                        inlineLines.add("");
                    }
                } else {
                    if (isListItem(StringUtils2.trim(line2).toString())) {
                        inChild = true;
                    }
                    if (inChild) {
                        childLines.add(line2);
                    } else {
                        inlineLines.add(StringUtils2.trim(line2).toString());
                    }
                }
            }
            // Blank continuation lines, stored as '', are filtered out here, so the item text is
            // the marker text plus the non-blank continuation lines joined by newlines.
            Collection nonEmptyLines = new ArrayList<>();
            for (Object element : inlineLines) {
                String it = (String) element;
                String result = it.length() > 0 ? it : null;
                if (result != null) {
                    nonEmptyLines.add(element);
                }
            }
            String text = CollectionUtils2.joinToString(CollectionUtils2.plus((Collection) ArrayUtils.listOf(component2), (List) nonEmptyLines), "\n", null, null, null, 62);
            // An explicit number wins, otherwise the running counter; either way the next item
            // defaults to one more. So '3. a' then '- b' gives orders 3 and 4, and a bullet list
            // counts 1, 2, 3.
            if (component3 != null) {
                i = component3.intValue();
            } else {
                i = nextOrder;
            }
            int order = i;
            nextOrder = order + 1;
            ArrayList inlines = MarkdownParser2.parseInline(text);
            items.add(new ListItem(text, 0, order, component1, inlines));
            if (!childLines.isEmpty()) {
                // Nested items come back at level 0 relative to their own list and are re-created
                // one level deeper, so '- a', '  - b', '    - c' end with levels 0, 1 and 2; the
                // nested list's ordered flag is not kept.
                ListBlock nestedBlock = parseList(trimTrailingBlankLines(childLines));
                Iterable nestedItems = nestedBlock.items;
                ArrayList shiftedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nestedItems, 10));
                // nested items move one level deeper
                for (ListItem parsedChild : (Iterable<ListItem>) nestedItems) {
                    int level = parsedChild.level + 1;
                    String childText = parsedChild.text;
                    int childOrder = parsedChild.order;
                    Boolean checked = parsedChild.checked;
                    List childInlines = parsedChild.inlines;
                    shiftedItems.add(new ListItem(childText, level, childOrder, checked, childInlines));
                }
                items.addAll(shiftedItems);
            }
        }
        return new ListBlock(items, ordered);
    }

    /**
     * Returns a subList view that ends before the trailing blank lines and is backed by the given
     * list; an all-blank list gives an empty view.
     */
    public static List trimTrailingBlankLines(List lines) {
        int end = lines.size();
        while (end > 0 && StringUtils2.isBlank((String) lines.get(end - 1))) {
            end--;
        }
        return lines.subList(0, end);
    }

    /**
     * Counts leading spaces and tabs, each as one column, so '\t  - a' gives 3.
     */
    public static int indentWidth(String line) {
        int count = 0;
        while (count < line.length() && (line.charAt(count) == ' ' || line.charAt(count) == '\t')) {
            count++;
        }
        String indent = line.substring(0, count);
        String expanded = indent;
        return expanded.length();
    }

    /**
     * Looks at the raw line: true only for a non-empty line that begins with a space or tab and
     * passes the MapUtils2.count test.
     */
    public static boolean isIndented(String line) {
        return line.length() != 0 && MapUtils2.count(line) != 0 && (CharSequenceUtils.first(line) == ' ' || CharSequenceUtils.first(line) == '\t');
    }

    /**
     * Returns an empty list when the line has no '|'. Otherwise the pieces before the first and
     * after the last '|' are dropped and the rest trimmed: '| a | b |' gives ['a', 'b'], while '|
     * a | b' gives only ['a'].
     */
    public static List splitTableRow(String line) {
        if (!StringUtils2.contains(line, "|", false)) {
            return EmptyList.l;
        }
        // drop the pieces before the first and after the last pipe
        Iterable core = (Iterable) CollectionUtils2.dropLast(1, CollectionUtils2.drop((Iterable) StringUtils2.split(line, new String[]{"|"}, 6), 1));
        ArrayList trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(core, 10));
        for (String cell : (Iterable<String>) core) {
            trimmed.add(StringUtils2.trim(cell).toString());
        }
        return trimmed;
    }
}
