package unnamed;

import java.time.temporal.IsoFields;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDate;

/**
 * ISO week figures of a date for the relative-date labels ("W12/2024"): weeks start on Monday and a week belongs
 * to the year of its Thursday, as ReportFilterHelper's week ranges count them.
 */
public final class ReportUtils2 {
    private ReportUtils2() {
    }

    /** The ISO week-based year of the date's week. */
    public static int weekYear(LocalDate date) {
        return ConvertersKt.toJavaLocalDate(date).get(IsoFields.WEEK_BASED_YEAR);
    }

    /** The ISO week number (1 to 53) of the date's week. */
    public static int weekOfYear(LocalDate date) {
        return ConvertersKt.toJavaLocalDate(date).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }
}
