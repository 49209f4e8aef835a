/*
 * Contract for turning date specs with a pattern, and string specs, into text.
 */
package unnamed;

public interface TextFormatter {
    String getFormattedDate(DateSpec date, String pattern);

    String getFormattedString(StringSpec text);
}
