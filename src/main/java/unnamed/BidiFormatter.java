/*
 * Wraps text for a left-to-right or right-to-left context by adding Unicode direction marks and,
 * when the text's direction differs from the context, an embedding around it. unicodeWrap takes
 * the text's direction from ButtonStyles heuristics, then asks getEntryDirection and
 * getExitDirection how the text starts and ends. Both walk the text with a TextScanner over
 * Character.getDirectionality classes and return -1 for left-to-right, 1 for right-to-left and 0
 * when nothing decides. LTR_INSTANCE and RTL_INSTANCE are shared formatters for the two contexts.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {

    /**
     * U+200E LEFT-TO-RIGHT MARK; RLM_STRING holds U+200F RIGHT-TO-LEFT MARK, and both are set in
     * the static block.
     */
    public static final String LRM_STRING;
    public static final BidiFormatter LTR_INSTANCE;
    public static final String RLM_STRING;
    public static final BidiFormatter RTL_INSTANCE;
    public final boolean isRtlContext;

    static {
        SinkBase heuristic = ButtonStyles.accentStyle;
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        LTR_INSTANCE = new BidiFormatter(false);
        RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        SinkBase heuristic = ButtonStyles.unselectedStyle;
        this.isRtlContext = isRtlContext;
    }

    /**
     * Direction the text starts in: the first strong character at depth 0 decides at once,
     * otherwise the embedding holding the first other character does. Empty text and text made
     * only of neutrals give 0.
     */
    public static int getEntryDirection(CharSequence str) {
        TextScanner scanner = new TextScanner(str);
        scanner.position = 0;
        int lastStart = 0;
        int embeddingLevel = 0;
        int lastStartLevel = 0;
        // lastStartLevel is the current embedding depth, and embeddingLevel is the direction of
        // the latest LRE/LRO (-1) or RLE/RLO (1), reset to 0 by PDF. lastStart is the depth of the
        // first character met inside an embedding that is neither a boundary neutral nor a
        // control, and a nonzero lastStart ends the loop.
        while (scanner.position < scanner.length && lastStart == 0) {
            int position = scanner.position;
            CharSequence text = scanner.text;
            scanner.lastChar = text.charAt(position);
            byte dir;
            if (Character.isHighSurrogate(scanner.lastChar)) {
                int codePoint = Character.codePointAt(text, scanner.position);
                scanner.position = Character.charCount(codePoint) + scanner.position;
                dir = Character.getDirectionality(codePoint);
            } else {
                scanner.position = scanner.position + 1;
                char current = scanner.lastChar;
                // characters below U+0700 are looked up in a precomputed table
                if (current < '\u0700') {
                    dir = TextScanner.DIRECTIONALITY_CACHE[current];
                } else {
                    dir = Character.getDirectionality(current);
                }
            }
            // Classes: 0 is left-to-right, 1 and 2 are right-to-left, 9 is boundary neutral, 14/15
            // are LRE/LRO, 16/17 are RLE/RLO and 18 is PDF. At depth 0 a strong character returns
            // at once, so 'abc' gives -1.
            if (dir != 0) {
                if (dir != 1 && dir != 2) {
                    if (dir == 9) {
                        continue;
                    }
                    switch (dir) {
                        case 14:
                        case 15:
                            lastStartLevel++;
                            embeddingLevel = -1;
                            continue;
                        case 16:
                        case 17:
                            lastStartLevel++;
                            embeddingLevel = 1;
                            continue;
                        case 18:
                            lastStartLevel--;
                            embeddingLevel = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (lastStartLevel == 0) {
                    return 1;
                }
            } else if (lastStartLevel == 0) {
                return -1;
            }
            lastStart = lastStartLevel;
        }
        // An embedding that is still open gives its direction directly. After a PDF, the code
        // steps back with previousDirectionality to the control that opened depth lastStart. For
        // RLE, LRE, PDF, 'a', the loop stops at 'a' with lastStart 1; going back, PDF raises the
        // depth to 2, LRE at 2 lowers it to 1, and RLE at 1 matches, giving 1.
        if (lastStart != 0) {
            if (embeddingLevel != 0) {
                return embeddingLevel;
            }
            while (scanner.position > 0) {
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (lastStart == lastStartLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (lastStart == lastStartLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        lastStartLevel++;
                        continue;
                    default:
                        continue;
                }
                lastStartLevel--;
            }
        }
        return 0;
    }

    /**
     * Direction the text ends in, scanning back from the end: a strong character at level 0
     * decides at once, otherwise the control that opened the embedding holding the last character
     * that is not a boundary neutral or control does. A PDF raises level because, read backwards,
     * it comes before its opening control.
     */
    public static int getExitDirection(CharSequence str) {
        TextScanner scanner = new TextScanner(str);
        scanner.position = scanner.length;
        int level = 0;
        outer:
        while (true) {
            // Restarting outer copies level into lastNonEmptyLevel, and those jumps are taken only
            // while it is 0, so it keeps the first nonzero level found. For 'a', RLE, 'b', PDF:
            // PDF sets level 1, 'b' makes lastNonEmptyLevel 1, and RLE at level 1 returns 1.
            int lastNonEmptyLevel = level;
            while (scanner.position > 0) {
                byte dir = scanner.previousDirectionality();
                if (dir != 0) {
                    if (dir != 1 && dir != 2) {
                        if (dir != 9) {
                            switch (dir) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel == level) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == level) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    level++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            level--;
                        }
                        continue;
                    }
                    if (level != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (level == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue outer;
                }
            }
            // Reaching the start with nothing deciding, as for empty text, gives 0.
            return 0;
        }
    }

    /**
     * Null gives null; otherwise a new builder holds the wrapped text. The result of accentStyle's
     * checkDirectionality counts as the text being right-to-left, and it picks selectedStyle or
     * unselectedStyle for the entry and exit checks. In a left-to-right context an LRM goes first
     * when that check is true or the text starts right-to-left; in a right-to-left context an RLM
     * goes first when the check is false or the text starts left-to-right. The closing mark
     * follows the same rule using getExitDirection.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        SinkBase heuristic = ButtonStyles.accentStyle;
        if (charSequence == null) {
            return null;
        }
        boolean isRtlText = heuristic.checkDirectionality(charSequence.length(), charSequence);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean isRtlEntry = (isRtlText ? ButtonStyles.selectedStyle : ButtonStyles.unselectedStyle).checkDirectionality(charSequence.length(), charSequence);
        String exitMark = "";
        boolean isRtl = this.isRtlContext;
        spannableStringBuilder.append(!isRtl && (isRtlEntry || getEntryDirection(charSequence) == 1) ? LRM_STRING : isRtl && (!isRtlEntry || getEntryDirection(charSequence) == -1) ? RLM_STRING : "");
        // A direction that differs from the context gets RLE (U+202B) or LRE (U+202A) before the
        // text and PDF (U+202C) after it. Example: LTR_INSTANCE, all checks false, text starting
        // and ending with 'a': no marks and no embedding, so only the text is appended.
        if (isRtlText != isRtl) {
            spannableStringBuilder.append(isRtlText ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean isRtlExit = (isRtlText ? ButtonStyles.selectedStyle : ButtonStyles.unselectedStyle).checkDirectionality(charSequence.length(), charSequence);
        if (!isRtl && (isRtlExit || getExitDirection(charSequence) == 1)) {
            exitMark = LRM_STRING;
        } else if (isRtl && (!isRtlExit || getExitDirection(charSequence) == -1)) {
            exitMark = RLM_STRING;
        }
        spannableStringBuilder.append(exitMark);
        return spannableStringBuilder;
    }
}
