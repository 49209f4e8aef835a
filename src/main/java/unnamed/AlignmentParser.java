/*
 * Turns the codes "1", "2" and "3" into left, center and right text alignment. Null or any other
 * code gives null.
 */
package unnamed;

public final class AlignmentParser {
    public final kotlinx.serialization.KSerializer serializer() {
        return ConditionalFormatsSerializer.INSTANCE;
    }

    public static TextAlignment parse(String text) {
        if (text != null) {
            switch (text) {
                case "1":
                    return TextAlignment.LEFT;
                case "2":
                    return TextAlignment.CENTER;
                case "3":
                    return TextAlignment.RIGHT;
            }
        }
        // Reached for a null argument and for any unmatched code, for example "4" or "left".
        return null;
    }
}
