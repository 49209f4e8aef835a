/*
 * Copies formatting settings from a loosely typed map onto three formatter objects: text, letter
 * case and number. Each method reads keys one at a time and assigns a field only when the value
 * has the expected type. Missing keys, nulls and wrongly typed values therefore leave the
 * formatter's existing setting in place. All three accept a non-empty customFormat string and wrap
 * it with the ChartConfig5 in a PluginKey.
 */
package unnamed;

import java.util.Map;

public abstract class FormatOptions {
    public static void applyTextFormat(Map map, FiscalYearFormatter textFormatter, ChartConfig5 chartConfig) {
        // A specifier string replaces both fiscalLabel and parser. The zone must be set on the new
        // parser after it is created, because setting it earlier would reach only the replaced
        // parser.
        Object value = map.get("specifier");

        String text = null;
        if (value instanceof String) {
            text = (String) value;
        }

        if (text != null) {
            textFormatter.fiscalLabel = text;
            textFormatter.parser = new MultiHolder(text);
            textFormatter.parser.setTimeZoneProvider(textFormatter.zone);
        }

        value = map.get("suffix");

        text = null;
        if (value instanceof String) {
            text = (String) value;
        }

        if (text != null) {
            textFormatter.suffix = text;
        }

        value = map.get("prefix");
        text = null;
        if (value instanceof String) {
            text = (String) value;
        }

        if (text != null) {
            textFormatter.prefix = text;
        }

        value = map.get("customFormat");
        text = null;
        if (value instanceof String) {
            text = (String) value;
        }

        if (text != null) {
            // An empty customFormat is ignored rather than clearing an existing one, so a map
            // cannot remove a custom format this way.
            if (!text.equals("")) {
                textFormatter.customFormat = new PluginKey(text, chartConfig);
            }
        }

    }

    public static void applyCaseFormat(Map s, CaseFormatter fincalPeriodFormatter, ChartConfig5 pluginKey) {
        Object value = s.get("letterCase");
        String letterCaseString = null;
        if (value instanceof String) {
            letterCaseString = (String) value;
        }

        // Only the exact strings uppercase and lowercase are recognized; any other string, such as
        // Uppercase, keeps the current letterCase.
        if (letterCaseString != null) {
            if (letterCaseString.equals("uppercase")) {
                LetterCase.UPPER.getClass();
                fincalPeriodFormatter.letterCase = LetterCase.UPPER;
            } else if (letterCaseString.equals("lowercase")) {
                LetterCase.LOWER.getClass();
                fincalPeriodFormatter.letterCase = LetterCase.LOWER;
            }
        }

        value = s.get("suffix");
        letterCaseString = null;
        if (value instanceof String) {
            letterCaseString = (String) value;
        }

        if (letterCaseString != null) {
            fincalPeriodFormatter.suffix = letterCaseString;
        }

        value = s.get("prefix");
        letterCaseString = null;
        if (value instanceof String) {
            letterCaseString = (String) value;
        }

        if (letterCaseString != null) {
            fincalPeriodFormatter.prefix = letterCaseString;
        }

        value = s.get("customFormat");
        letterCaseString = null;
        if (value instanceof String) {
            letterCaseString = (String) value;
        }

        if (letterCaseString != null) {
            if (!letterCaseString.equals("")) {
                fincalPeriodFormatter.customFormat = new PluginKey(letterCaseString, pluginKey);
            }
        }

    }

    public static void applyNumberFormat(Map s, CompactNumberFormatter fincalPeriodFormatter, ChartConfig5 pluginKey) {
        // Keys must match these exact spellings, including decimalSeperator and thousandSeperator.
        Object value = s.get("decimalSeperator");
        String b = null;

        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            fincalPeriodFormatter.decimalSeparator = b;
        }

        value = s.get("currency");
        b = null;
        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            fincalPeriodFormatter.currency = b;
        }

        value = s.get("unitsFormat");
        b = null;
        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            UnitsFormat unitsFormat;
            // Unlike the other keys, an unknown unitsFormat name falls back to NONE instead of
            // keeping the old mode, so an unrecognized value resets the mode.
            try {
                unitsFormat = UnitsFormat.valueOf(b);
            } catch (IllegalArgumentException ignored) {
                unitsFormat = UnitsFormat.NONE;
            }

            unitsFormat.getClass();
            fincalPeriodFormatter.mode = unitsFormat;
        }

        // decimalPlaces is read through StringBuilderUtils.parseIntValue, and a null result leaves
        // fractionDigits unchanged.
        Number decimalPlaces = StringBuilderUtils.parseIntValue("decimalPlaces", s);
        if (decimalPlaces != null) {
            fincalPeriodFormatter.fractionDigits = decimalPlaces.intValue();
        }

        value = s.get("thousandSeperator");
        b = null;
        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            fincalPeriodFormatter.groupSeparator = b;
        }

        value = s.get("trailingZeros");
        Boolean trailingZeros = null;
        if (value instanceof Boolean) {
            trailingZeros = (Boolean) value;
        }

        if (trailingZeros != null) {
            // The flag is inverted: trailingZeros true stores trimZeros false, and false stores
            // true.
            fincalPeriodFormatter.trimZeros = !trailingZeros;
        }

        value = s.get("suffix");
        b = null;
        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            fincalPeriodFormatter.suffix = b;
        }

        value = s.get("prefix");
        b = null;
        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            fincalPeriodFormatter.prefix = b;
        }

        value = s.get("type");
        b = null;
        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            // Any present type string decides exact: SIprefix gives true, and every other string,
            // even an empty one, gives false.
            fincalPeriodFormatter.exact = b.equals("SIprefix");
        }

        value = s.get("customFormat");
        b = null;
        if (value instanceof String) {
            b = (String) value;
        }

        if (b != null) {
            if (!b.equals("")) {
                fincalPeriodFormatter.customFormat = new PluginKey(b, pluginKey);
            }
        }

    }
}
