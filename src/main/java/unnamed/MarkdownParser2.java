/*
 * Turns a string of inline markup into a flat list of nodes in one left-to-right scan. Plain runs
 * become TextValue nodes, and recognized constructs become line breaks, code, images, footnote
 * references, links, bold, italic, strikethrough, highlight, subscript, superscript and emoji
 * nodes. parseBlocks walks an index and keeps a StringBuilder of pending literal text. Before it
 * adds any construct node, it calls flushText to turn that pending text into one node, so the
 * output keeps input order. Bold, bold-italic, italic, strikethrough and highlight contents are
 * parsed again recursively, while the other constructs keep their inner text raw; indexOfFrom
 * finds the multi-character closing markers.
 */
package unnamed;

import java.util.ArrayList;

public final class MarkdownParser2 {
    public static ArrayList parse(String input) {
        return parseBlocks(input);
    }

    public static ArrayList parseBlocks(String input) {
        // nodes receives output nodes in input order; pendingText holds literal characters not yet
        // emitted.
        ArrayList nodes = new ArrayList();
        StringBuilder pendingText = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            char c = input.charAt(i);
            // Branch order sets precedence, since each test runs only if all earlier ones failed:
            // "![" is tried before "[^" and "[", "***" before "**" before "*", and "~~" before
            // "~". Reordering them would split longer markers into shorter ones. This first branch
            // accepts "<br>", "<br/>" and "<br />".
            if (TextRegions.matchesAt(i, input, "<br", false) && (Character.valueOf('>').equals(TextChars.charAtOrNull(i + 3, input)) || TextRegions.matchesAt(i, input, "<br/>", false) || TextRegions.matchesAt(i, input, "<br />", false))) {
                flushText(pendingText, nodes);
                nodes.add(LineBreakSpan.INSTANCE);
                int afterTag = TextSearch.indexOf(input, '>', i, 4) + 1;
                // Skips past the closing '>' and also consumes one newline right after it. For
                // example, "a<br>\nb" gives afterTag 5, and input[5] is '\n', so i becomes 6 and
                // the output is TextValue a, LineBreakSpan, TextValue b.
                i = (afterTag < input.length() && input.charAt(afterTag) == '\n') ? afterTag + 1 : afterTag;
            } else if (c == ' ' && Character.valueOf(' ').equals(TextChars.charAtOrNull(i + 1, input)) && Character.valueOf('\n').equals(TextChars.charAtOrNull(i + 2, input))) {
                // Two spaces followed by a newline form a hard break, and all three characters are
                // consumed.
                flushText(pendingText, nodes);
                nodes.add(LineBreakSpan.INSTANCE);
                i += 3;
            } else if (c == '`' && !TextRegions.matchesAt(i, input, "```", false)) {
                // Single-backtick code keeps the text up to the next backtick raw in a CodeValue,
                // with no nested parsing. Where "```" starts at i this branch is skipped, and
                // since no later branch matches '`', that backtick becomes literal text.
                int end = TextSearch.indexOf(input, '`', i + 1, 4);
                if (end == -1) {
                    // Every unmatched opener follows this pattern: only its first character
                    // becomes text and i moves by one, so the rest is scanned again. For example,
                    // "**a*" gives TextValue "*" and then ItalicSpan of "a".
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring = input.substring(i + 1, end);
                    nodes.add(new CodeValue(substring));
                    i = end + 1;
                }
            } else if (TextRegions.matchesAt(i, input, "![", false)) {
                // Image form ![alt](url): the ']' must be followed immediately by '(' and a ')'
                // must exist after it. For "![a](b)", end2 is 3 and end3 is 6, so alt is "a", url
                // is "b" and i becomes 7.
                int end2 = TextSearch.indexOf(input, ']', i + 2, 4);
                if (end2 == -1 || !Character.valueOf('(').equals(TextChars.charAtOrNull(end2 + 1, input))) {
                    // When the image form fails, only '!' is emitted, and the '[' is tried again
                    // on the next step, possibly as a link.
                    pendingText.append(c);
                    i++;
                } else {
                    int end3 = TextSearch.indexOf(input, ')', end2 + 2, 4);
                    if (end3 == -1) {
                        pendingText.append(c);
                        i++;
                    } else {
                        flushText(pendingText, nodes);
                        String substring2 = input.substring(i + 2, end2);
                        String substring3 = input.substring(end2 + 2, end3);
                        nodes.add(new InlineImage(substring2, substring3));
                        i = end3 + 1;
                    }
                }
            } else if (TextRegions.matchesAt(i, input, "[^", false)) {
                // A footnote [^id] needs only the closing ']', with no parenthesis part.
                int end4 = TextSearch.indexOf(input, ']', i + 2, 4);
                if (end4 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring4 = input.substring(i + 2, end4);
                    nodes.add(new FootnoteRef(substring4));
                    i = end4 + 1;
                }
            } else if (c == '[') {
                // A link [text](url) uses the same shape check as the image branch but starts one
                // character later; the link text is kept raw.
                int end5 = TextSearch.indexOf(input, ']', i + 1, 4);
                if (end5 == -1 || !Character.valueOf('(').equals(TextChars.charAtOrNull(end5 + 1, input))) {
                    pendingText.append(c);
                    i++;
                } else {
                    int end6 = TextSearch.indexOf(input, ')', end5 + 2, 4);
                    if (end6 == -1) {
                        pendingText.append(c);
                        i++;
                    } else {
                        flushText(pendingText, nodes);
                        String substring5 = input.substring(i + 1, end5);
                        String substring6 = input.substring(end5 + 2, end6);
                        nodes.add(new Link(substring5, substring6));
                        i = end6 + 1;
                    }
                }
            } else if (TextRegions.matchesAt(i, input, "***", false)) {
                // Bold-italic closes at the next "***", found with indexOfFrom. Its inner text is
                // parsed again, so markup inside it is recognized.
                int end7 = indexOfFrom(i + 3, input, "***");
                if (end7 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring7 = input.substring(i + 3, end7);
                    nodes.add(new BoldItalicNode(parseBlocks(substring7)));
                    i = end7 + 3;
                }
            } else if (TextRegions.matchesAt(i, input, "**", false)) {
                int end8 = indexOfFrom(i + 2, input, "**");
                if (end8 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring8 = input.substring(i + 2, end8);
                    nodes.add(new BoldNode(parseBlocks(substring8)));
                    i = end8 + 2;
                }
            } else if (c == '*') {
                int end9 = TextSearch.indexOf(input, '*', i + 1, 4);
                if (end9 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring9 = input.substring(i + 1, end9);
                    nodes.add(new ItalicSpan(parseBlocks(substring9)));
                    i = end9 + 1;
                }
            } else if (TextRegions.matchesAt(i, input, "__", false)) {
                // Underscores mirror the asterisk rules: "__" gives a BoldNode and a single '_'
                // gives an ItalicSpan, both with parsed content.
                int end10 = indexOfFrom(i + 2, input, "__");
                if (end10 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring10 = input.substring(i + 2, end10);
                    nodes.add(new BoldNode(parseBlocks(substring10)));
                    i = end10 + 2;
                }
            } else if (c == '_') {
                int end11 = TextSearch.indexOf(input, '_', i + 1, 4);
                if (end11 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring11 = input.substring(i + 1, end11);
                    nodes.add(new ItalicSpan(parseBlocks(substring11)));
                    i = end11 + 1;
                }
            } else if (TextRegions.matchesAt(i, input, "~~", false)) {
                int end12 = indexOfFrom(i + 2, input, "~~");
                if (end12 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring12 = input.substring(i + 2, end12);
                    nodes.add(new StrikethroughSpan2(parseBlocks(substring12)));
                    i = end12 + 2;
                }
            } else if (TextRegions.matchesAt(i, input, "==", false)) {
                // "==" pairs become a HighlightSpan with parsed content.
                int end13 = indexOfFrom(i + 2, input, "==");
                if (end13 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring13 = input.substring(i + 2, end13);
                    nodes.add(new HighlightSpan(parseBlocks(substring13)));
                    i = end13 + 2;
                }
            } else if (c == '~') {
                // A single '~' is reached only when "~~" did not start here. Subscript text here
                // and superscript text below stay raw.
                int end14 = TextSearch.indexOf(input, '~', i + 1, 4);
                if (end14 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring14 = input.substring(i + 1, end14);
                    nodes.add(new Subscript(substring14));
                    i = end14 + 1;
                }
            } else if (c == '^') {
                int end15 = TextSearch.indexOf(input, '^', i + 1, 4);
                if (end15 == -1) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    String substring15 = input.substring(i + 1, end15);
                    nodes.add(new SuperscriptSpan(substring15));
                    i = end15 + 1;
                }
            } else if (c == ':') {
                int end16 = TextSearch.indexOf(input, ':', i + 1, 4);
                // The candidate is empty when there is no closing ':' or when it sits right after
                // the opener, as in "::"; an empty candidate makes the ':' literal.
                String candidate = (end16 == -1 || end16 <= i + 1) ? "" : input.substring(i + 1, end16);
                boolean isEmojiCandidate = candidate.length() > 0;
                if (isEmojiCandidate) {
                    CharSequence chars = candidate;
                    int index = 0;
                    while (true) {
                        if (index >= chars.length()) {
                            isEmojiCandidate = true;
                            break;
                        }
                        char it = chars.charAt(index);
                        // Any character other than a letter, digit, '_' or '-' disqualifies the
                        // candidate, so "a:b c:" keeps both colons as text.
                        if (!Character.isLetterOrDigit(it) && it != '_' && it != '-') {
                            isEmojiCandidate = false;
                            break;
                        }
                        index++;
                    }
                }
                if (!isEmojiCandidate) {
                    pendingText.append(c);
                    i++;
                } else {
                    flushText(pendingText, nodes);
                    nodes.add(new EmojiSpan(candidate));
                    // Resumes scanning just after the closing colon.
                    i = end16 + 1;
                }
            } else {
                pendingText.append(c);
                i++;
            }
        }
        // Emits any literal text still pending after the loop.
        flushText(pendingText, nodes);
        return nodes;
    }

    /**
     * Adds a TextValue only when the buffer has content, then clears the buffer for reuse.
     * Adjacent literal characters therefore merge into one node, and no empty TextValue is ever
     * added.
     */
    public static final void flushText(StringBuilder pendingText, ArrayList nodes) {
        if (pendingText.length() > 0) {
            String string = pendingText.toString();
            nodes.add(new TextValue(string));
            pendingText.setLength(0);
        }
    }

    /**
     * Returns the first index at or after startIndex where marker matches, or -1. The loop stops
     * where the marker would no longer fit, so a startIndex past that bound returns -1 at once.
     */
    public static int indexOfFrom(int startIndex, String text, String marker) {
        for (int i = startIndex; i <= text.length() - marker.length(); i++) {
            if (TextRegions.matchesAt(i, text, marker, false)) {
                return i;
            }
        }
        return -1;
    }
}
