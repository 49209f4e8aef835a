/*
 * Turns numbers, or text that wraps numbers, into short labels such as "1.5K" or "2.3M".
 * formatValue parses the value and picks a divisor and suffix from mode. When parsing fails, it
 * looks for range phrases joined by " to " or " and", or led by "above " or "Other than ", formats
 * each numeric piece recursively and rebuilds the phrase. formatNumber does the digit work on one
 * shared DecimalFormat, trims zeros, swaps separators and adds prefix, leadingText and
 * trailingText, keeping a minus sign in front. formatLabel is the entry point and tries a custom
 * label first.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.text.StringsKt;

public final class CompactNumberFormatter extends Format2 {
    /**
     * When true, numbers skip all scaling whatever mode is set.
     */
    public boolean exact;
    public String prefix = "";
    /**
     * Used as both the minimum and the maximum fraction digits before trimming.
     */
    public int fractionDigits = 2;
    public String decimalSeparator = ".";
    public String groupSeparator = ",";
    public boolean trimZeros = true;
    public NumberScale mode = NumberScale.NONE;
    /**
     * Its delegate is cast to DecimalFormat and reconfigured on every formatNumber call, so all
     * calls share one formatter.
     */
    public final MultiHandler formatHolder = new MultiHandler(12);

    /**
     * Returns the literal text "null", not a null reference, when nothing can be formatted. The
     * recursive calls below test for that text.
     */
    public final String formatValue(Object obj) {
        String string = obj.toString();
        Double parsed = NumberParser.parseDouble(string);
        if (parsed != null) {
            double value = parsed.doubleValue();
            // NaN skips numeric formatting and falls through to the text branch.
            if (!Double.isNaN(value)) {
                if (this.exact) {
                    return formatNumber(value, null);
                }
                switch (this.mode) {
                    case NONE:
                        return formatNumber(value, null);
                    // A and KLC step down through divisors: 25,000,000 gives 2.5 with "C", 250,000
                    // gives 2.5 with "L", and 2,500 gives 2.5 with "K". Anything under 1,000 in
                    // size is left unscaled.
                    case A:
                    case KLC:
                        if (value >= 1.0E7d || value <= -1.0E7d) {
                            return formatNumber(value / 1.0E7d, "C");
                        }
                        if (value >= 100000.0d || value <= -100000.0d) {
                            return formatNumber(value / 100000.0d, "L");
                        }
                        if (value >= 1000.0d || value <= -1000.0d) {
                            return formatNumber(value / 1000.0d, "K");
                        }
                        return formatNumber(value, null);
                    // These modes divide whatever the size, so with mode K a value of 50 becomes
                    // 0.05 and then "0.05K" at two fraction digits.
                    case C:
                        return formatNumber(value / 1.0E7d, "C");
                    case B:
                        return formatNumber(value / 1.0E9d, "B");
                    case L:
                        return formatNumber(value / 100000.0d, "L");
                    case K:
                        return formatNumber(value / 1000.0d, "K");
                    case M:
                        return formatNumber(value / 1000000.0d, "M");
                    // Same ladder with divisors of a billion, a million and a thousand: 1,234,567
                    // becomes 1.234567, formatted as "1.23M" at two digits.
                    case KMB:
                        if (value >= 1.0E9d || value <= -1.0E9d) {
                            return formatNumber(value / 1.0E9d, "B");
                        }
                        if (value >= 1000000.0d || value <= -1000000.0d) {
                            return formatNumber(value / 1000000.0d, "M");
                        }
                        if (value >= 1000.0d || value <= -1000.0d) {
                            return formatNumber(value / 1000.0d, "K");
                        }
                        return formatNumber(value, null);
                    default:
                        return formatNumber(value, null);
                }
            }
        }
        // Text that did not parse as a number is handled only if it carries one of these markers.
        // obj == "DY_TH" compares references, not contents.
        if (StringUtils.contains(string, " to ", false) || StringUtils.contains(string, " and", false) || string.startsWith("above ") || string.startsWith("Other than ") || obj == "DY_TH") {
            String string2 = obj.toString();
            Double parsed2 = NumberParser.parseDouble(string2);
            if (parsed2 != null) {
                return formatValue(obj);
            }
            // " to " is tested before " and", so a phrase holding both is split on " to ". Only
            // the first two pieces are used: "1000 to 5000" with mode KMB gives "1K to 5K".
            if (StringUtils.contains(string2, " to ", false)) {
                List toParts = StringUtils.split(string2, new String[]{" to "}, 6);
                String str = (String) ListUtils.getOrNull(0, toParts);
                if (str == null) {
                    return "null";
                }
                String formattedStart = formatValue(str);
                // A piece that cannot be formatted keeps its original text.
                if (formattedStart == null || formattedStart.equals("null")) {
                    formattedStart = str;
                }
                String str2 = (String) ListUtils.getOrNull(1, toParts);
                if (str2 == null) {
                    return "null";
                }
                String formattedEnd = formatValue(str2);
                if (formattedEnd == null || formattedEnd.equals("null")) {
                    formattedEnd = str2;
                }
                return formattedStart + " to " + formattedEnd;
            }
            if (StringUtils.indexOf(string2, " and", 0, false, 6) == -1) {
                if (string2.startsWith("above ")) {
                    // Index 5 is the space after "above", so the remainder starts with that space.
                    // The recursive result replaces it whenever that result is not null.
                    String remainder = string2.substring(5);
                    String formattedRemainder = formatValue(remainder);
                    if (formattedRemainder != null) {
                        remainder = formattedRemainder;
                    }
                    return "above ".concat(remainder);
                }
                if (string2.startsWith("Other than ")) {
                    // Index 10 is the space after "Other than".
                    String remainder2 = string2.substring(10);
                    String formattedRemainder2 = formatValue(remainder2);
                    if (formattedRemainder2 != null) {
                        remainder2 = formattedRemainder2;
                    }
                    return "Other than ".concat(remainder2);
                }
                // Both branches return the text unchanged.
                if (obj != "DY_TH") {
                    return string2;
                }
                return obj.toString();
            }
            // Splitting on " and" with no trailing space leaves the second piece starting with a
            // space: "5000 and above" gives "5000" and " above".
            List andParts = StringUtils.split(string2, new String[]{" and"}, 6);
            String str3 = (String) ListUtils.getOrNull(0, andParts);
            if (str3 == null) {
                return "null";
            }
            String formattedFirst = formatValue(str3);
            if (formattedFirst == null || formattedFirst.equals("null")) {
                formattedFirst = str3;
            }
            String str4 = (String) ListUtils.getOrNull(1, andParts);
            if (str4 == null) {
                return "null";
            }
            String formattedSecond = formatValue(str4);
            if (formattedSecond == null || formattedSecond.equals("null")) {
                formattedSecond = str4;
            } else if (str4.startsWith(" ")) {
                formattedSecond = " ".concat(formattedSecond);
            }
            // The separator has no trailing space because the second part keeps the leading
            // space from the original text.
            return formattedFirst + " and" + formattedSecond;
        }
        return "null";
    }

    /**
     * d is the value after scaling, and str is the suffix or null.
     */
    public final String formatNumber(double d, String str) {
        int i = this.fractionDigits;
        MultiHandler multiHandler = this.formatHolder;
        ((DecimalFormat) multiHandler.delegate).setMaximumFractionDigits(i);
        DecimalFormat decimalFormat = (DecimalFormat) multiHandler.delegate;
        decimalFormat.setMinimumFractionDigits(i);
        String strFormat = decimalFormat.format(Double.valueOf(d));
        // getClass forces an immediate NullPointerException if format returned null.
        strFormat.getClass();
        // The contains check ends the loop once the decimal point is gone, so "2.50" becomes
        // "2.5", "2.00" becomes "2", and "100" is never touched.
        if (this.trimZeros) {
            // Drop trailing zeros and a dangling decimal point
            while ((StringsKt.last(strFormat) == '0' || StringsKt.last(strFormat) == '.') && StringUtils.contains(strFormat, ".", false)) {
                strFormat = StringsKt.dropLast(strFormat, 1);
            }
        }
        // The separators are swapped only after trimming, so the trimming loop always looks for
        // ".".
        String result = strFormat.replace(".", this.decimalSeparator).replace(",", this.groupSeparator);
        String str2 = this.groupSeparator;
        str2.equals("");
        // An infinite value replaces the digits but still gets the suffix and the sign handling
        // below.
        if (Double.isInfinite(d)) {
            result = "Infinity";
        }
        if (str != null) {
            result = result.concat(str);
        }
        // The sign from DecimalFormat sits inside result, so with prefix "$" a value of -5 first
        // becomes "$-5".
        String str3 = this.prefix.concat(result.concat(trailingText));
        String strConcat = leadingText.concat(str3);
        // If the text does not already start with '-', it is rebuilt with the sign moved to the
        // front, so "$-5" becomes "-$5".
        if (d < 0.0d) {
            Character firstChar = StringsKt.firstOrNull(strConcat);
            if (firstChar == null || firstChar.charValue() != '-') {
                String unsigned = result.startsWith("-") ? result.substring(1) : result;
                strConcat = "-".concat(leadingText.concat(this.prefix.concat(unsigned.concat(trailingText))));
            }
        }
        return strConcat;
    }

    @Override
    public final String formatLabel(Object obj, Object obj2, String str, AxisTickMode axisTickMode) {
        axisTickMode.getClass();
        // A label from resolveCustomLabel wins; only without one is the value formatted.
        String customLabel = resolveCustomLabel(str, axisTickMode);
        if (customLabel != null) {
            return customLabel;
        }
        // A missing value becomes NaN, whose text has none of the markers, so the result is the
        // text "null".
        if (obj2 == null) {
            obj2 = Double.valueOf(Double.NaN);
        }
        return formatValue(obj2);
    }
}
