/*
 * Two text helpers: withRoute returns an AnnotatedTextSource whose segments are a fresh source's
 * segments plus one RichTextSegment for the route, and formatTemplate expands printf-like
 * placeholders by hand. formatTemplate walks the template once, copying plain characters and, at
 * each percent sign, parsing an optional 1-based index ending in $, an optional 0 flag, an
 * optional width and a required s or d conversion. Bad templates or arguments either throw or are
 * passed to Preconditions and yield null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class TemplateFormatter {
   public static final AnnotatedTextSource withRoute(String route, List args) {
      AnnotatedTextSource source = new AnnotatedTextSource();
      List segments = ListUtils.toMutableList((Collection) source.getSegments());
      // Always true, so the given list is always replaced by an empty one.
      if ((4 & 2) != 0) {
         args = EmptyList.INSTANCE;
      }

      args.getClass();
      segments.add(new RichTextSegment(route, args, null));
      return new AnnotatedTextSource(ListUtils.toList(segments));
   }

   /**
    * Replaces positional placeholders ({@code %s}, {@code %d}, {@code %1$s}) with provided args.
    * Supports optional zero-pad width (e.g. {@code %05d} / {@code %05s}).
    */
   public static final String formatTemplate(String template, ArrayList values) {
      StringBuilder builder = new StringBuilder();
      // Only placeholders without an index advance this counter, so "%2$s %s" uses the second
      // value and then the first.
      int nextArgIndex = 0;
      int i = 0;

      while (i < template.length()) {
         char c = template.charAt(i);
         if (c != '%') {
            builder.append(c);
            i++;
            continue;
         }

         int j = i + 1;
         // "%%" writes a single percent sign and consumes both characters.
         if (j < template.length() && template.charAt(j) == '%') {
            builder.append('%');
            i += 2;
            continue;
         }

         // %<index>$<format>
         int indexStart = j;
         while (j < template.length() && Character.isDigit(template.charAt(j))) {
            j++;
         }

         Integer argIndex = null;
         // Digits count as an index only when a $ follows; otherwise j rewinds, so "%05d" rereads
         // "05" as the 0 flag and a width of 5.
         if (j > indexStart && j < template.length() && template.charAt(j) == '$') {
            int oneBased = Integer.parseInt(template.substring(indexStart, j));
            argIndex = oneBased - 1;
            j++;
         } else {
            j = indexStart;
         }

         boolean zeroPad = false;
         if (j < template.length() && template.charAt(j) == '0') {
            zeroPad = true;
            j++;
         }

         int widthStart = j;
         while (j < template.length() && Character.isDigit(template.charAt(j))) {
            j++;
         }

         Integer paddedWidth = null;
         if (j > widthStart) {
            paddedWidth = Integer.parseInt(template.substring(widthStart, j));
         }

         // A percent sign with no conversion letter after it, as in a template ending "50%", lands
         // here.
         if (j >= template.length()) {
            Preconditions.reportBadTemplate("Invalid format placeholder in template: " + template);
            return null;
         }

         char kind = template.charAt(j);
         // Any other letter, such as f or x, throws IllegalArgumentException.
         if (kind != 's' && kind != 'd') {
            throw new IllegalArgumentException("Unsupported format type '" + kind + "' in template: " + template
                    .toString());
         }
         j++;

         int useIndex;
         if (argIndex != null) {
            useIndex = argIndex;
         } else {
            useIndex = nextArgIndex;
            nextArgIndex++;
         }

         // An index past the end, or a null value, throws with the 1-based number: "%3$s" with two
         // values reports argument 3.
         Object arg = ListUtils.getOrNull(useIndex, values);
         if (arg == null) {
            throw new IllegalStateException(("Missing format argument " + (useIndex + 1) + " for template: " + template)
                    .toString());
         }

         String rendered;
         if (kind == 'd') {
            Number n = null;

            if (arg instanceof Number) {
               n = (Number)arg;
            }

            if (n == null) {
               Preconditions.reportBadArgument(StringBuilderUtils.concatObject(arg, "Expected numeric format argument: "));
               return null;
            }

            // Numbers go through longValue, so 3.7 renders as "3".
            rendered = Long.valueOf(n.longValue()).toString();
            if (rendered == null) {
               Preconditions.reportBadArgument(StringBuilderUtils.concatObject(arg, "Expected numeric format argument: "));
               return null;
            }
         } else if (kind == 's') {
            rendered = arg.toString();
         } else {
            throw new IllegalStateException(("Unsupported format type: " + kind).toString());
         }

         if (paddedWidth != null) {
            char padChar = zeroPad ? '0' : ' ';
            // Width pads on the left: 42 with "%05d" gives "00042", and "ab" with "%5s" gives
            // three spaces then "ab".
            rendered = StringUtils.padStart(rendered, paddedWidth, padChar);
         }

         builder.append(rendered);
         i = j;
      }

      return builder.toString();
   }
}
