/*
 * format scales the magnitude by steps of 1000 until it falls between 1 and 1000 and adds that
 * step's prefix. parseObject reads a number with the same DecimalFormat, then checks a single
 * following character against the prefixes and scales the value back.
 */
package com.zoho.charts.plot.formatter;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Writes a number with an SI prefix and up to two decimals: 1500 gives "1.5k", 2300000 gives
 * "2.3M", 0.004 gives "4m".
 */
public class SIUnitFormat extends Format {

    private static final String[] BIG = {"", "k", "M", "G", "T", "P", "E"};

    private static final String[] SMALL = {"", "m", "\u00b5", "n", "p"};

    private final DecimalFormat decimalFormat = new DecimalFormat("0.##");

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (!(obj instanceof Number)) {
            return toAppendTo.append(obj);
        }
        double value = ((Number) obj).doubleValue();
        // Zero would otherwise go through the small-prefix loop, stay 0 and come out with the last
        // small prefix. NaN and infinities also skip prefix selection.
        if (value == 0 || Double.isNaN(value) || Double.isInfinite(value)) {
            return toAppendTo.append(decimalFormat.format(value));
        }
        double abs = Math.abs(value);
        int index = 0;
        if (abs >= 1) {
            // The loop stops at the last big prefix, so larger values keep more digits: 5e21 gives
            // "5000E".
            while (abs >= 1000 && index < BIG.length - 1) {
                abs /= 1000;
                index++;
            }
            // Scaling works on the absolute value, and signum puts the sign back, so -1500 gives
            // "-1.5k".
            return toAppendTo.append(decimalFormat.format(Math.signum(value) * abs)).append(BIG[index]);
        }
        // For example, 5e-7 is multiplied by 1000 three times to 500, giving "500n".
        while (abs < 1 && index < SMALL.length - 1) {
            abs *= 1000;
            index++;
        }
        return toAppendTo.append(decimalFormat.format(Math.signum(value) * abs)).append(SMALL[index]);
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        Number number = decimalFormat.parse(source, pos);
        if (number == null) {
            return null;
        }
        double value = number.doubleValue();
        // The position now sits just after the number. For "2.5k", the "k" matches index 1 of BIG,
        // giving 2500, and the position moves past it. Any other character is left unread and the
        // plain number is returned.
        int at = pos.getIndex();
        if (at < source.length()) {
            String suffix = source.substring(at, at + 1);
            for (int i = 1; i < BIG.length; i++) {
                if (BIG[i].equals(suffix)) {
                    pos.setIndex(at + 1);
                    return value * Math.pow(1000, i);
                }
            }
            for (int i = 1; i < SMALL.length; i++) {
                if (SMALL[i].equals(suffix)) {
                    pos.setIndex(at + 1);
                    return value / Math.pow(1000, i);
                }
            }
        }
        return value;
    }
}
