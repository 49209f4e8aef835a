/*
 * Turns colour text into ZDColor values and computes relative luminance. parse picks a reader by
 * the text's shape, checking rgb(...) first, then all-digit decimal, then colour names, with hex
 * last; parseColorInt reuses parseHexColor by rewriting the number in hex. Readers that cannot
 * read their text return null, except parseColorInt, which gives ZDColor.TRANSPARENT for a
 * non-number.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public abstract class ColorParser {
    /**
     * Converts 0–255 channels to linear light with the sRGB curve: values up to 0.04045 are
     * divided by 12.92, and higher values are raised to 2.4. It then weights them 0.2126, 0.7152
     * and 0.0722, so white (255, 255, 255) gives 1.0 and black gives 0.0.
     */
    public static double relativeLuminance(int r, int g, int b) {
        Iterable channels = (Iterable) CollectionsKt.listOf(new Integer[]{r, g, b});
        Collection linearChannels = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
        Iterator iterator = channels.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int channel = ((Number) item).intValue();
            double normalized = ((double) channel) / 255.0d;
            double corrected = normalized <= 0.04045d ? normalized / 12.92d : Math.pow((normalized + 0.055d) / 1.055d, 2.4d);
            linearChannels.add(Double.valueOf(corrected));
        }
        List linear = (List) linearChannels;
        return (((((Number) linear.get(0)).doubleValue() * 0.2126d) + (((Number) linear.get(1)).doubleValue() * 0.7152d)) + (((Number) linear.get(2)).doubleValue() * 0.0722d));
    }

    /**
     * Text that NumberParser.toIntOrNull cannot read gives TRANSPARENT. Otherwise the int becomes
     * uppercase hex run through StringUtils2.padStart with width 6 and '0'; 16711680 is FF0000,
     * already six digits, and parses as (255, 0, 0).
     */
    public static ZDColor parseColorInt(String value) {
        Integer parsed = NumberParser.toIntOrNull(value);
        if (parsed != null) {
            int v = parsed.intValue();
            CharsKt.checkRadix(16);
            String number = Integer.toString(v, 16);
            number.getClass();
            String str = number.toUpperCase(Locale.ROOT);
            str.getClass();
            return parseHexColor(StringUtils2.padStart(str, 6, '0'));
        }
        return ZDColor.TRANSPARENT;
    }

    /**
     * Lowercases the text and drops every character outside 0-9a-f, so '#', spaces and the letters
     * g–z all vanish. Three digits are doubled, so 'f0a' becomes 'ff00aa'. Any other count below
     * six gives null, and beyond six only the first six are read, so 'ff0000cc' gives (255, 0, 0).
     */
    public static ZDColor parseHexColor(String value) {
        String str;
        value.getClass();
        String lower = value.toLowerCase(Locale.ROOT);
        lower.getClass();
        String digits = new Regex("[^0-9a-f]").replace(lower, "");
        if (digits.length() == 3) {
            char first = digits.charAt(0);
            char second = digits.charAt(0);
            char third = digits.charAt(1);
            char fourth = digits.charAt(1);
            char fifth = digits.charAt(2);
            str = "" + first + second + third + fourth + fifth + digits.charAt(2);
        } else {
            str = digits;
        }
        String hex = str;
        if (hex.length() < 6) {
            return null;
        }
        Collection components = new ArrayList();
        int i = 0;
        while (i < 3) {
            String substring = hex.substring(i * 2, (i * 2) + 2);
            CharsKt.checkRadix(16);
            components.add(Integer.valueOf(Integer.parseInt(substring, 16)));
            i++;
        }
        List rgb = (List) components;
        return new ZDColor(((Number) rgb.get(0)).intValue(), ((Number) rgb.get(1)).intValue(), ((Number) rgb.get(2)).intValue());
    }

    /**
     * A null value or fallback throws at the getClass checks; otherwise the fallback is returned
     * whenever parseHexColor gives null.
     */
    public static ZDColor parseHexColorOrDefault(String value, ZDColor fallback) {
        value.getClass();
        fallback.getClass();
        ZDColor color = parseHexColor(value);
        return color == null ? fallback : color;
    }

    /**
     * Finds the first 'rgb(r,g,b)' anywhere in the text; a space is allowed only after each comma,
     * so 'rgb( 1,2,3)' fails. Channels are not clamped, and a miss reports an error through
     * ErrorReporter2 and returns null.
     */
    public static ZDColor parseRgbColor(String value) {
        value.getClass();
        MatchResult match = new Regex("rgb\\((\\d+),\\s*(\\d+),\\s*(\\d+)\\)").find(value, 0);
        if (match != null) {
            String red = match.getGroupValues().get(1);
            String green = match.getGroupValues().get(2);
            String blue = match.getGroupValues().get(3);
            return new ZDColor(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue));
        }
        ErrorReporter2.reportError("Invalid RGB string format");
        return null;
    }

    /**
     * Reads a colour written as "rgb(r, g, b)", as a decimal integer, as a colour name ("black",
     * "white" ...) or as hex ("#RRGGBB" or "#RGB", with or without '#'). Returns null for text
     * that is none of these.
     */
    public static ZDColor parse(String value) {
        String text = value.trim();
        if (text.startsWith("rgb(")) {
            return parseRgbColor(text);
        }
        // Digits are checked before hex, so '123456' is read as a decimal number, not as hex 12,
        // 34, 56. Empty text skips this branch and ends as null from parseHexColor.
        if (!text.isEmpty() && text.chars().allMatch(Character::isDigit)) {
            return parseColorInt(text);
        }
        // Names go to Color.parseColor, but a word made only of hex letters is read as hex: 'add'
        // becomes (170, 221, 221), and 'fade', with four digits, gives null. The alpha is scaled
        // from 0–255 to 0–1.
        if (text.matches("[a-zA-Z]+") && !text.matches("[0-9a-fA-F]+")) {
            try {
                int argb = android.graphics.Color.parseColor(text);
                return new ZDColor(android.graphics.Color.red(argb), android.graphics.Color.green(argb), android.graphics.Color.blue(argb), android.graphics.Color.alpha(argb) / 255.0);
            } catch (IllegalArgumentException unknownName) {
                return null;
            }
        }
        return parseHexColor(text);
    }

    /** The same as {@link #parse}, under the name some callers use. */
    public static ZDColor parseColor(String value) {
        return parse(value);
    }

    /**
     * Each entry of a colour list (the chart options' "color" arrays) read with {@link #parse}, in
     * order; an entry that is not a colour stays as null, so positions keep matching their series.
     */
    public static ArrayList<ZDColor> parseColors(List<?> values) {
        // Non-string entries are read through toString, so an Integer 255 is parsed as a decimal
        // colour.
        ArrayList<ZDColor> colors = new ArrayList<>(values.size());
        for (Object value : values) {
            colors.add(value == null ? null : parse(value.toString()));
        }
        return colors;
    }

    /** The same as {@link #parseColors}, under the name the gauge options use. */
    public static ArrayList<ZDColor> parseList(List<?> values) {
        return parseColors(values);
    }

    /** {@link #parse}, or fallback when the text is not a colour. */
    public static ZDColor parseOr(String value, ZDColor fallback) {
        ZDColor color = parse(value);
        return color == null ? fallback : color;
    }
}
