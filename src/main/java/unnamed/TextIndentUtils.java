/*
 * Line-based text helpers. One maps each line through a callback built with four spaces, one
 * removes the indent shared by all non-blank lines, and one strips everything up to and including
 * a "|" margin marker. The last two drop a blank first or last line and join the remaining lines
 * with "\n" into a builder sized to the input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import kotlin.text.StringsKt__StringsKt$lineSequence$$inlined$Sequence$1;

public abstract class TextIndentUtils extends TextUtilsBase {
    public static String indentLines(String str) {
        // Lines are produced lazily, and each passes through Callback4 with a four-space string
        // before SequencesKt.Y receives "\n".
        return SequencesKt.Y(new TransformingSequence(new StringsKt__StringsKt$lineSequence$$inlined$Sequence$1(str), new Callback4("    ", 13)), "\n");
    }

    public static String removeCommonIndent(String str) {
        List lines = StringUtils.lines(str);
        Iterable iterable = (Iterable) lines;
        ArrayList arrayList = new ArrayList();
        // Blank lines are left out so they cannot pull the shared indent down.
        for (Object obj : iterable) {
            if (!StringUtils.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            int length = str2.length();
            int i = 0;
            // Counts leading characters for which kotlin.text.a.b holds. A line where every
            // character passes counts as its full length.
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                if (!kotlin.text.a.b(str2.charAt(i))) {
                    break;
                }
                i++;
            }
            if (i == -1) {
                i = str2.length();
            }
            arrayList2.add(Integer.valueOf(i));
        }
        Iterator it2 = arrayList2.iterator();
        // Keeps the smallest count, so counts 4 and 6 give 4. With no non-blank lines the indent
        // is 0.
        Comparable next = it2.hasNext() ? (Comparable) it2.next() : null;
        if (next != null) {
            while (it2.hasNext()) {
                Comparable comparable = (Comparable) it2.next();
                if (next.compareTo(comparable) > 0) {
                    next = comparable;
                }
            }
        }
        Integer num = (Integer) next;
        int minIndent = num != null ? num.intValue() : 0;
        int length2 = str.length();
        int size = lines.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = iterable.iterator();
        int i2 = 0;
        while (it3.hasNext()) {
            Object next2 = it3.next();
            int i3 = i2 + 1;
            // Guards the running index against int overflow before it is used.
            if (i2 < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            String line = (String) next2;
            // The first and last lines are dropped only when blank. Every other line, blank or
            // not, has minIndent characters dropped from its start.
            if ((i2 != 0 && i2 != size) || !StringUtils.isBlank(line)) {
                line = CharSequenceUtils.drop(minIndent, line);
            } else {
                line = null;
            }
            if (line != null) {
                arrayList3.add(line);
            }
            i2 = i3;
        }
        StringBuilder sb = new StringBuilder(length2);
        ListUtils.joinTo(arrayList3, sb, "\n", null, null, null, 124);
        return sb.toString();
    }

    public static String stripMarginPrefix(String str) {
        if (StringUtils.isBlank("|")) {
            ArgumentChecks.throwIllegalArgument("marginPrefix must be non-blank string.");
            return null;
        }
        List lines = StringUtils.lines(str);
        int length = str.length();
        int size = lines.size() - 1;
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) lines).iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            String line = (String) next;
            // Same rule as removeCommonIndent: a first or last line is dropped only when blank.
            if ((i != 0 && i != size) || !StringUtils.isBlank(line)) {
                int length2 = line.length();
                int i3 = 0;
                while (true) {
                    if (i3 >= length2) {
                        i3 = -1;
                        break;
                    }
                    if (!kotlin.text.a.b(line.charAt(i3))) {
                        break;
                    }
                    i3++;
                }
                // Only a "|" directly after the leading run is removed, together with that run. If
                // the first three characters pass kotlin.text.a.b and the fourth is "|", the line
                // keeps what follows index 3. Other lines are kept whole.
                if (i3 != -1 && ByteArrayUtils.startsWithAt(i3, line, "|", false)) {
                    line = line.substring(1 + i3);
                }
            } else {
                line = null;
            }
            if (line != null) {
                arrayList.add(line);
            }
            i = i2;
        }
        StringBuilder sb = new StringBuilder(length);
        ListUtils.joinTo(arrayList, sb, "\n", null, null, null, 124);
        return sb.toString();
    }
}
