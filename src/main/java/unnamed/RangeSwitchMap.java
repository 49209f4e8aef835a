/*
 * Builds two switch lookup tables. YearRangeMode ordinals map to cases 1 to 3 (StartYear, EndYear,
 * Range), and DayOfWeek ordinals map to cases 1 to 7 starting at SUNDAY. Each NoSuchFieldError is
 * swallowed, so a missing constant leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

import java.time.DayOfWeek;

public abstract class RangeSwitchMap {
    public static final int[] $SwitchMap$unnamed$YearRangeMode;
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        int[] iArr = new int[YearRangeMode.values().length];
        try {
            iArr[YearRangeMode.StartYear.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[YearRangeMode.EndYear.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[YearRangeMode.Range.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$YearRangeMode = iArr;
        // DayOfWeek ordinals start at MONDAY with 0, while these case numbers run Sunday first. So
        // MONDAY's slot 0 holds 2 and SUNDAY's slot 6 holds 1.
        int[] dayArr = new int[DayOfWeek.values().length];
        try {
            dayArr[DayOfWeek.SUNDAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            dayArr[DayOfWeek.MONDAY.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            dayArr[DayOfWeek.TUESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            dayArr[DayOfWeek.WEDNESDAY.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            dayArr[DayOfWeek.THURSDAY.ordinal()] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            dayArr[DayOfWeek.FRIDAY.ordinal()] = 6;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            dayArr[DayOfWeek.SATURDAY.ordinal()] = 7;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$java$time$DayOfWeek = dayArr;
    }
}
