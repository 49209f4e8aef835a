/*
 * Joins list elements into one string, using Kotlin-style default-argument flags to choose which
 * parameters fall back to defaults; also holds two helpers that only throw.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.PublishedApi;
import kotlin.jvm.functions.Function1;

public abstract class StringJoinKt {
    /**
     * Bit 1 forces separator ", ", bit 2 gives an empty prefix (otherwise "[\n\t"), bit 4 an empty
     * postfix (otherwise "\n]"), and bit 32 drops transform; for example, flags 0 with separator
     * "; " and [a, b] give "[\n\ta; b\n]".
     */
    public static String joinToString(List list, String separator, Function1 transform, int flags) {
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        String prefix;
        if ((flags & 2) != 0) {
            prefix = "";
        } else {
            prefix = "[\n\t";
        }
        String postfix;
        if ((flags & 4) == 0) {
            postfix = "\n]";
        } else {
            postfix = "";
        }
        if ((flags & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int count = 0;
        for (Object element : list) {
            count++;
            // The separator goes before every element except the first, so an empty list yields
            // only prefix plus postfix.
            if (count > 1) {
                builder.append(separator);
            }
            if (transform != null) {
                // The transform result is cast to CharSequence, so any other return type throws
                // ClassCastException.
                builder.append((CharSequence) transform.invoke(element));
            } else {
                // StringBuilder appends null as the text "null"; Characters go in as chars and
                // other objects through toString.
                if (element == null || element instanceof CharSequence) {
                    builder.append((CharSequence) element);
                } else if (element instanceof Character) {
                    builder.append(((Character) element).charValue());
                } else {
                    builder.append(element.toString());
                }
            }
        }
        builder.append(postfix);
        return builder.toString();
    }

    @PublishedApi
    public static final Void throwNoSuchElement(String str) {
        NoSuchElementException exception = new NoSuchElementException(str);
        throw exception;
    }

    @PublishedApi
    public static final void throwUnsupported(String str) {
        UnsupportedOperationException exception = new UnsupportedOperationException(str);
        throw exception;
    }
}
