/*
 * Turns an epoch-millisecond timestamp into text chosen by a mode string: clock parts, dates,
 * weekday, month, year, quarter or week labels. format stores the instant in date. Most helpers
 * read date and the shared formatter, and each call replaces the formatter's pattern, so call
 * order decides which pattern is active. weekOffset is the fiscal-year start month minus one.
 * normalizeDate maps an instant to the first day of its fiscal year, and the fiscal labels build
 * on that. setIsoMode keeps zone and formatter on the same zone.
 */
package unnamed;

import com.zoho.dashboards.dataModals.Formatters.ZDBFiscalYearFormat;

import com.zoho.dashboards.dataModals.Formatters.ZDBWeekdayFormat;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.Objects;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.Instant;
import kotlinx.datetime.InstantJvmKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

public final class WeekDateFormat {
    public String label;
    public boolean isoMode;

    /**
     * StartOnFirstDay counts weeks from the week's first day, and any other rule counts from three
     * days later. ISO8601 also switches the year patterns to "YYYY".
     */
    public WeekStandard weekRule;
    /**
     * First day of the week for startOfWeek. With weekOffset 0, Sunday also makes year labels use
     * the plain year instead of the fiscal format.
     */
    public Day firstDay;
    /**
     * Months from January to the fiscal-year start, so 3 means the year starts in April.
     * normalizeDate writes weekOffset + 1 as a month number, so values outside 0 to 11 give an
     * out-of-range month.
     */
    public int weekOffset;

    /**
     * Picks the fiscal year text: StartYear, EndYear or Range. Anything else, including null,
     * gives an empty string.
     */
    public ZDBFiscalYearFormat yearMode;
    /**
     * Shared by every method except normalizeDate. Each use sets its own pattern first, so nothing
     * may rely on a pattern left by an earlier call.
     */
    public PatternParser formatter;
    public SerializableZoneId zone;
    /**
     * The instant being formatted; format replaces it, and the ABSQUARTER branch moves it by whole
     * months.
     */
    public Instant date;

    /**
     * Example with label "FY", weekOffset 3 and 15 Feb 2024: normalizeDate gives 1 Apr 2023, so
     * StartYear prints "FY 2023", EndYear prints "FY 2024" and Range prints "FY 2023 - 24".
     */
    public final String formatYear() {
        if (this.weekOffset == 0 && this.firstDay == Day.Sunday) {
            return String.valueOf(getIsoYearNumber());
        }

        ZDBFiscalYearFormat mode = this.yearMode;
        if (mode == ZDBFiscalYearFormat.StartYear) {
            return label + " " + getYearNumber();
        }
        if (mode == ZDBFiscalYearFormat.EndYear) {
            return label + " " + (getYearNumber() + 1);
        }
        if (mode == ZDBFiscalYearFormat.Range) {
            String nextYear = String.valueOf(getYearNumber() + 1);
            char[] chars = nextYear.toCharArray();
            // last two digits of the following year, e.g. "2024 - 25"
            CharSequence shortNextYear = nextYear.subSequence(2, chars.length);

            return label + " " + getYearNumber() + " - " + shortNextYear;
        }
        return "";
    }

    /**
     * Year of the fiscal start that date falls in, read back with "yyyy"; 0 when formatting or
     * parsing fails.
     */
    public final int getYearNumber() {
        Integer yearNumber = 0;
        Instant fiscalStart = this.normalizeDate(this.date);
        this.formatter.setDateFormat("yyyy");
        Number parsed = null;
        String text = this.formatter.formatDate(fiscalStart);
        if (text != null) {
            parsed = NumberParser.toIntOrNull(text);
        }

        if (parsed != null) {
            yearNumber = parsed.intValue();
        }

        return yearNumber;
    }

    public final String formatPattern(String pattern) {
        this.formatter.setDateFormat(pattern);
        return this.formatter.formatDate(this.date);
    }

    /**
     * mode must be non-null, because a switch on a null String throws NullPointerException. A
     * string matching no case returns "UNKNOWN". Each call replaces date, so a month shift left by
     * an earlier ABSQUARTER call does not carry over.
     */
    public final String format(long timestamp, String mode) {
        this.date = Instant.Companion.fromEpochMilliseconds(timestamp);
        String.valueOf(timestamp);

        switch (mode) {
            case "ABSMINUTE": {
                this.formatter.setDateFormat("mm");
                String minute = this.formatter.formatDate(this.date);
                return minute != null ? minute : "UNKNOWN MINUTE";
            }
            case "ABSHOUR": {
                this.formatter.setDateFormat("HH");
                String hour = this.formatter.formatDate(this.date);
                return hour != null ? hour : "UNKNOWN HOUR";
            }
            case "DATETIME":
                return String.valueOf(this.formatPattern("dd MMM yyyy HH:mm:ss"));
            case "ABSSECOND": {
                this.formatter.setDateFormat("ss");
                String second = this.formatter.formatDate(this.date);
                return second != null ? second : "UNKNOWN SECOND";
            }
            case "YEAR":
                return this.formatYear();
            case "DATE":
                return String.valueOf(this.formatPattern("dd MMM yyyy"));
            case "ABSDAY": {
                ZDBWeekdayFormat dayStyle = ZDBWeekdayFormat.Full;
                this.formatter.setDateFormat(dayStyle.getValue());
                String day = this.formatter.formatDate(this.date);
                return day != null ? day : "UNKNOWN DAY";
            }
            // Moves date back by weekOffset months, or forward by 12 minus it, so quarters count
            // from the fiscal start. The shifted date stays stored; the year text is taken before
            // the shift.
            case "ABSQUARTER": {
                StringBuilder quarter = new StringBuilder("Q");
                String yearText = this.formatYear();
                int qStartMonth;

                // Example: weekOffset 3 and February give 2 - 3 + 12 = 11; the date moves 9 months
                // ahead to November, and (11 - 1) / 3 + 1 gives Q4.
                if (this.getMonthNumber() >= this.weekOffset) {
                    qStartMonth = this.getMonthNumber() - this.weekOffset;
                } else {
                    qStartMonth = this.getMonthNumber() - this.weekOffset + 12;
                }

                if (this.getMonthNumber() != qStartMonth) {
                    int monthShift = qStartMonth - this.getMonthNumber();
                    this.date = InstantJvmKt.plus(this.date, monthShift, DateTimeUnit.Companion.getMONTH(), kotlinZone(this.zone));
                }

                // For example, offset 3 and May: the date shifts to February, and (2 - 1) / 3 + 1
                // gives Q1.
                quarter.append((this.getMonthNumber() - 1) / 3 + 1);
                quarter.append(' ');
                quarter.append(yearText);
                return quarter.toString();
            }
            case "ABSWEEK": {
                int startOffset = this.weekOffset;
                WeekStandard rule = this.weekRule;
                WeekStandard firstDayRule = WeekStandard.StartOnFirstDay;
                int isoYear = 0;
                // Days added after the week's first day to get the point weeks are measured from:
                // 0 for StartOnFirstDay, 3 for any other rule.
                int startOffset1 = rule == firstDayRule ? 0 : 3;

                Instant weekStart = this.startOfWeek(TimeZoneKt.toLocalDateTime(this.date, kotlinZone(this.zone)), startOffset1);
                LocalDate weekStartDate = TimeZoneKt.toLocalDateTime(weekStart, kotlinZone(this.zone)).getDate();

                Instant yearStart = this.normalizeDate(weekStart);
                TimeZoneKt.atStartOfDayIn(TimeZoneKt.toLocalDateTime(yearStart, kotlinZone(this.zone)).getDate(), kotlinZone(this.zone)).toEpochMilliseconds();

                LocalDate firstWeekDate = TimeZoneKt.toLocalDateTime(
                        this.startOfWeek(TimeZoneKt.toLocalDateTime(yearStart, kotlinZone(this.zone)), startOffset1), kotlinZone(this.zone)).getDate();
                TimeZoneKt.atStartOfDayIn(firstWeekDate, kotlinZone(this.zone)).toEpochMilliseconds();

                // Example with StartOnFirstDay, Sunday first, weekOffset 0 and Wed 10 Jan 2024:
                // the week point is Sun 7 Jan, and yearStart is Mon 1 Jan, whose week point is Sun
                // 31 Dec 2023. The gap of 7 days is 604800 seconds, so (604800 + 302400) / 604800
                // + 1 gives week 2. The added half week rounds the gap to the nearest whole week.
                long weekStartSeconds = TimeZoneKt.atStartOfDayIn(weekStartDate, kotlinZone(this.zone)).toEpochMilliseconds() / 1000L;
                long firstWeekSeconds;

                // rounds the first week's start to the nearest second
                if (TimeZoneKt.atStartOfDayIn(firstWeekDate, kotlinZone(this.zone)).toEpochMilliseconds() % 1000L > 500L) {
                    firstWeekSeconds = TimeZoneKt.atStartOfDayIn(firstWeekDate, kotlinZone(this.zone)).toEpochMilliseconds() / 1000L + 1L;
                } else {
                    long remainder = TimeZoneKt.atStartOfDayIn(firstWeekDate, kotlinZone(this.zone)).toEpochMilliseconds() % 1000L;
                    // Java's % keeps the dividend's sign, so instants before 1970 give negative
                    // remainders, and this branch rounds those down by one second.
                    if (remainder < -500L) {
                        firstWeekSeconds = TimeZoneKt.atStartOfDayIn(firstWeekDate, kotlinZone(this.zone)).toEpochMilliseconds() / 1000L - 1L;
                    } else {
                        firstWeekSeconds = TimeZoneKt.atStartOfDayIn(firstWeekDate, kotlinZone(this.zone)).toEpochMilliseconds() / 1000L;
                    }
                }

                // 604800 seconds in a week
                long modifiedD3 = (weekStartSeconds - firstWeekSeconds + 302400L) / 604800L + 1L;
                // && binds tighter than ||, so a count of 53 resets for any rule but 54 only for
                // StartOnFirstDay. Either becomes week 1 only when date lies in the fiscal start
                // month.
                int week = (int) ((modifiedD3 == 53L || modifiedD3 == 54L && rule == firstDayRule)
                        && this.getMonthNumber() - 1 == startOffset ? 1L : modifiedD3);

                // Weeks 1 to 9 go through appendIntToString with "0"; 0, negative and larger
                // counts are printed as plain numbers.
                String weekText = 1 <= week && week < 10 ? TextUtils2.appendIntToString(week, "0") : String.valueOf(week);
                StringBuilder builder = new StringBuilder("W").append(weekText).append(' ');
                String yearText;
                // With weekOffset 0 and Sunday, the year is read from date. ISO8601 uses "YYYY"
                // only for week text "01" and "yyyy" otherwise, and a failed read leaves 0. Any
                // other setting takes the fiscal text from formatYear.
                if (this.weekOffset == 0 && this.firstDay == Day.Sunday) {
                    if (this.weekRule == WeekStandard.ISO8601) {
                        if (weekText.equals("01")) {
                            this.formatter.setDateFormat("YYYY");
                        } else {
                            this.formatter.setDateFormat("yyyy");
                        }
                    } else {
                        this.formatter.setDateFormat("yyyy");
                    }
                    String formattedYear = this.formatter.formatDate(this.date);
                    if (formattedYear != null) {
                        Integer parsedYear = NumberParser.toIntOrNull(formattedYear);
                        if (parsedYear != null) {
                            isoYear = parsedYear;
                        }
                    }
                    yearText = String.valueOf(isoYear);
                } else {
                    yearText = this.formatYear();
                }
                return builder.append(yearText).toString();
            }
            case "ABSMONTH": {
                // Month text is paired with the calendar or ISO year from getIsoYearNumber, not
                // the fiscal year.
                MonthFormat2 monthFormat = MonthFormat2.ThreeCharacters;
                this.formatter.setDateFormat(monthFormat.getValue());
                return this.formatter.formatDate(this.date) + " " + this.getIsoYearNumber();
            }
            case "TIMESTAMP":
                return String.valueOf(this.formatPattern("dd MMM yyyy HH:mm:ss"));
            default:
                break;
        }

        return "UNKNOWN";
    }

    /**
     * Finds the first day of the week that holds zonedDate, by firstDay, then moves extraDays
     * ahead. It keeps the time of day and converts back to an instant in zone, treating zonedDate
     * as local time there.
     */
    public final Instant startOfWeek(kotlinx.datetime.LocalDateTime zonedDate, int extraDays) {
        LocalDateTime localDateTime = ConvertersKt.toJavaLocalDateTime(zonedDate);
        int firstDayIndex;
        // firstDay must be set, because a switch on a null enum throws NullPointerException.
        switch (this.firstDay) {
            case Sunday:
                firstDayIndex = 0;
                break;
            case Monday:
                firstDayIndex = 1;
                break;
            case Tuesday:
                firstDayIndex = 2;
                break;
            case Wednesday:
                firstDayIndex = 3;
                break;
            case Thursday:
                firstDayIndex = 4;
                break;
            case Friday:
                firstDayIndex = 5;
                break;
            case Saturday:
                firstDayIndex = 6;
                break;
            default:
                Preconditions.noWhenBranchMatched();
                return null;
        }

        DayOfWeek dayOfWeek = localDateTime.getDayOfWeek();
        String dayOfWeekString = dayOfWeek.toString();
        int dayIndex;

        // 1 = Sunday ... 7 = Saturday
        switch (dayOfWeekString.hashCode()) {
            case -2015173360:
                if (dayOfWeekString.equals("MONDAY")) {
                    dayIndex = 2;
                } else {
                    dayIndex = 1;
                }
                break;
            case -1940284966:
                if (dayOfWeekString.equals("THURSDAY")) {
                    dayIndex = 5;
                } else {
                    dayIndex = 1;
                }
                break;
            case -1837857328:
                dayIndex = 1;
                break;
            case -1331574855:
                if (dayOfWeekString.equals("SATURDAY")) {
                    dayIndex = 7;
                } else {
                    dayIndex = 1;
                }
                break;
            case -259361235:
                if (dayOfWeekString.equals("TUESDAY")) {
                    dayIndex = 3;
                } else {
                    dayIndex = 1;
                }
                break;
            case -114841802:
                if (dayOfWeekString.equals("WEDNESDAY")) {
                    dayIndex = 4;
                } else {
                    dayIndex = 1;
                }
                break;
            case 2082011487:
                if (dayOfWeekString.equals("FRIDAY")) {
                    dayIndex = 6;
                } else {
                    dayIndex = 1;
                }
                break;
            // A name that matches no case, or shares a hash with one but differs in text, gets 1.
            default:
                dayIndex = 1;
                break;
        }

        // Days since the week's first day. Example: firstDay Monday (1) and a Thursday (5) give (5
        // - 1 - 1) % 7 = 3, so the date moves back 3 days.
        int daysAhead = (dayIndex - 1 - firstDayIndex) % 7;
        // Java's % can be negative: firstDay Saturday (6) on a Sunday (1) gives -6, and adding 7
        // yields 1 day back.
        if (daysAhead < 0) {
            daysAhead += 7;
        }

        LocalTime timeOfDay = Objects.requireNonNull(zonedDate.getTime());

        LocalDate chronoDate = zonedDate.getDate();
        DateTimeUnit.DayBased dayUnit = DateTimeUnit.Companion.getDAY();
        chronoDate = LocalDateJvmKt.plus(chronoDate, -(long) daysAhead, dayUnit);
        chronoDate = LocalDateJvmKt.plus(chronoDate, extraDays, dayUnit);

        return TimeZoneKt.toInstant(new kotlinx.datetime.LocalDateTime(chronoDate, timeOfDay), kotlinZone(this.zone));
    }

    /**
     * Month 1 to 12 of date, read through "MM", or 0 if formatting or parsing fails. The pattern
     * is reset on each call, so ABSQUARTER reads the month again after moving date.
     */
    public final int getMonthNumber() {
        Integer monthNumber = 0;
        this.formatter.setDateFormat("MM");
        Number parsed = null;
        String text = this.formatter.formatDate(this.date);
        if (text != null) {
            parsed = NumberParser.toIntOrNull(text);
        }

        if (parsed != null) {
            monthNumber = parsed.intValue();
        }

        return monthNumber;
    }

    /**
     * Year of date, with "YYYY" for ISO8601 and "yyyy" for any other rule; 0 when formatting or
     * parsing fails.
     */
    public final int getIsoYearNumber() {
        Integer yearNumber = 0;
        if (this.weekRule == WeekStandard.ISO8601) {
            this.formatter.setDateFormat("YYYY");
        } else {
            this.formatter.setDateFormat("yyyy");
        }

        String text = this.formatter.formatDate(this.date);
        Number parsed = null;
        if (text != null) {
            parsed = NumberParser.toIntOrNull(text);
        }

        if (parsed != null) {
            yearNumber = parsed.intValue();
        }

        return yearNumber;
    }

    /**
     * Builds its own PatternParser objects, so the shared formatter's pattern is untouched. It
     * reads the month and year of source, and the year drops by one when the month precedes the
     * fiscal start month. If parsing the built text gives null, source is returned unchanged.
     */
    public final Instant normalizeDate(Instant source) {
        PatternParser monthFormatter = new PatternParser("MM");
        String text = monthFormatter.formatDate(source);
        Number parsed;
        int month = text != null && (parsed = NumberParser.toIntOrNull(text)) != null ? parsed.intValue() : 0;
        monthFormatter.setDateFormat("yyyy");
        text = monthFormatter.formatDate(source);
        int year = 0;
        if (text != null) {
            Number parsedYear = NumberParser.toIntOrNull(text);
            if (parsedYear != null) {
                year = parsedYear.intValue();
            }
        }

        // months before the fiscal start month belong to the previous year
        if (month < weekOffset + 1) {
            year = year - 1;
        }

        // Example: weekOffset 3 and 15 Feb 2024 give month 2 < 4, so the year drops to 2023 and
        // the text becomes "1-4-2023".
        PatternParser dayFormatter = new PatternParser("dd-MM-yyyy");
        StringBuilder dateText = new StringBuilder();
        dateText.append("1-");
        dateText.append(weekOffset + 1);
        dateText.append('-');
        dateText.append(year);
        Instant parsedDate = dayFormatter.parseDate(dateText.toString());
        return parsedDate == null ? source : parsedDate;
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it sets the zone to UTC for ISO or to the
     * system zone, and hands the same zone to formatter so formatted text and date arithmetic
     * agree.
     */
    public final void setIsoMode(boolean isIso) {
        if (isoMode != isIso) {
            SerializableZoneId newZone;
            isoMode = isIso;
            if (isIso) {
                newZone = SerializableZoneId.Companion.getUTC();
            } else {
                newZone = ZoneIdConverter.systemZone();
            }
            zone = newZone;
            formatter.setTimeZoneProvider(newZone);
        }
    }

    /** The library time zone of the same zone id, for the kotlinx-datetime arithmetic above. */
    private static TimeZone kotlinZone(SerializableZoneId zone) {
        return ConvertersKt.toKotlinTimeZone(zone.getZoneId());
    }

    public final void setFirstDay(Day firstDay) {
        this.firstDay = firstDay;
    }

}
