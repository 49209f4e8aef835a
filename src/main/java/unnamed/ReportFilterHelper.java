/*
 * Collects static helpers used when building report filters: a one-column vmf_info JSON payload,
 * period arithmetic and calendar ranges, pivot-table style and sizing lookups, merging of maps
 * whose values are JSON strings, and mapping of API failures to error info. The largest path is
 * parseRelativeDate. It reads the current instant and the system default time zone, resolves an "R
 * ..." expression to a start and end in epoch milliseconds through getPeriodRange, getYearRange
 * and offsetInstant, then builds a granularity, labels and date selections into a ZDParsedResult.
 * mergeJsonMaps relies on parseJsonObject to decide when two values can be merged field by field.
 * The class holds no fields, so calls share no state and need no particular order.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.datetime.format.MonthNames;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

/**
 * Declared abstract but holds only static methods and no state, so its members are called directly
 * on the class.
 */
public abstract class ReportFilterHelper {

    /**
     * Builds a single-entry JSON object keyed by colId whose value describes one filter criterion,
     * and names it "vmf_info" through NamedJson. Each argument lands under a fixed short key, so
     * renaming a key changes the payload the consumer receives.
     */
    public static NamedJson buildVmfInfo(
            String colId, String colLabel, String tableId,
            String operator, String mode, String cviValue,
            String cvValue, JsonObject extra
    ) {
        // Insertion-ordered map, though this method only ever adds one entry, the column id.
        Map info = new LinkedHashMap<>();
        kotlinx.serialization.json.JsonObjectBuilder vmfInfo = new kotlinx.serialization.json.JsonObjectBuilder();
        vmfInfo.put("lbl", JsonElementUtils.stringPrimitive(colLabel));
        vmfInfo.put("cno", JsonElementUtils.stringPrimitive(tableId));
        // The joiner is always "and" and isDashCr is always true; neither depends on the
        // arguments.
        vmfInfo.put("po", JsonElementUtils.stringPrimitive("and"));
        vmfInfo.put("op", JsonElementUtils.stringPrimitive(operator));
        vmfInfo.put("ft", JsonElementUtils.stringPrimitive(mode));
        vmfInfo.put("isDashCr", JsonElementUtils.booleanPrimitive(Boolean.TRUE));
        // extra is placed as a nested object as given, with no copying or validation here.
        vmfInfo.put("ex", extra);
        // cviValue is stored under "cr" and cvValue under "dcr"; both are plain strings, so
        // callers must pass them in this order.
        vmfInfo.put("cr", JsonElementUtils.stringPrimitive(cviValue));
        vmfInfo.put("dcr", JsonElementUtils.stringPrimitive(cvValue));
        JsonObject columnInfo = vmfInfo.build();
        // The criterion object becomes the sole value of the outer map, keyed by the column id,
        // e.g. {"<colId>": {"lbl": ..., "dcr": ...}}.
        info.put(colId, columnInfo);
        JsonObject infoObj = new JsonObject(info);
        return new NamedJson(infoObj, "vmf_info");
    }

    /**
     * Joins any number of byte arrays into one new array in argument order. The first pass sizes
     * the result and the second copies each array at a running offset; e.g. [1,2] and [3] give
     * total 3, copied at offsets 0 and 2, producing [1,2,3]. No arguments give an empty array.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        int total = 0;
        // A null element throws NullPointerException here; lengths are summed as int, so a
        // combined size past Integer.MAX_VALUE wraps negative and the allocation below throws
        // NegativeArraySizeException.
        for (byte[] array : arrays) {
            total += array.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] array : arrays) {
            // offset is the sum of the lengths already copied, so each array starts right after
            // the previous one.
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Moves a timestamp by delta units of period and returns the new instant, or null when the
     * period name is not recognised. Hours, days and weeks shift by a fixed number of
     * milliseconds. Months, quarters and years step the calendar date in the given zone and then
     * reapply the wall-clock time of day.
     */
    public static kotlinx.datetime.Instant offsetInstant(kotlinx.datetime.Instant ts, int delta, String period, kotlinx.datetime.TimeZone cal) {
        long millis = ts.toEpochMilliseconds();
        // Matching is case-sensitive, in singular or plural form; the callers in parseRelativeDate
        // upper-case the unit before calling.
        switch (period) {
            case "HOUR":
            case "HOURS":
                // The long literal makes the product long, so large deltas cannot overflow int;
                // e.g. delta -2 gives -7,200,000 ms, two hours earlier.
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(delta * 3600000L + millis);
            case "DAY":
            case "DAYS":
                // Always exactly 86,400,000 ms per day, so the zone argument plays no part, and a
                // day spanning a daylight-saving change does not keep the same wall-clock time.
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(delta * 86400000L + millis);
            case "WEEK":
            case "WEEKS":
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(delta * 604800000L + millis);
            case "MONTH":
            case "MONTHS": {
                // Calendar units work on the local date-time in the given zone, so month
                // boundaries follow that zone rather than UTC.
                kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
                kotlinx.datetime.LocalDate date = parts.getDate();
                // Adds delta months to the date alone and takes the start of that day in the zone;
                // the time of day is added back below.
                long newTs = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, delta, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                        .toEpochMilliseconds();
                // Time of day is rebuilt from hour, minute and second only, so the sub-second part
                // is dropped; e.g. 10:15:30.250 becomes 36,930,000 ms after local midnight of the
                // shifted date.
                long timePart = st.getHour() * 3600000L + st.getMinute() * 60000L + st.getSecond() * 1000L;
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(newTs + timePart);
            }
            case "QUARTER":
            case "QUARTERS": {
                kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
                kotlinx.datetime.LocalDate date = parts.getDate();
                // A quarter is three months, so delta 2 steps the date six months.
                long newTs = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, delta * 3, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                        .toEpochMilliseconds();
                long timePart = st.getHour() * 3600000L + st.getMinute() * 60000L + st.getSecond() * 1000L;
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(newTs + timePart);
            }
            case "YEAR":
            case "YEARS": {
                kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
                kotlinx.datetime.LocalDate date = parts.getDate();
                // Years step by whole calendar years on the date, then add the same
                // hour-minute-second offset as the month case.
                long newTs = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, delta, kotlinx.datetime.DateTimeUnit.Companion.getYEAR()), cal)
                        .toEpochMilliseconds();
                long timePart = st.getHour() * 3600000L + st.getMinute() * 60000L + st.getSecond() * 1000L;
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(newTs + timePart);
            }
            default:
                // Any other period yields null; the callers in this class check for null before
                // using the result.
                return null;
        }
    }

    /**
     * Finds the style for a cell type. The key is the index, as a string, of the first group in
     * cellProps() that contains ct, or ct's enum name when no group does. styleFor(key) is
     * returned only when styles() has that key, otherwise null. E.g. cellProps [[A,B],[C]] with ct
     * C gives key "1".
     */
    public static CellStyle2 resolveEnumValue(PivotRenderer lovEngine, CellType ct) {
        String key = ct.name();
        // keys are the index of the group containing the type
        Iterator iterator = ((Iterable) lovEngine.cellProps()).iterator();
        // i counts groups from zero; next holds i + 1 so the index advances even when a group does
        // not match.
        int i = 0;
        while (iterator.hasNext()) {
            int next = i + 1;
            if (((List) iterator.next()).contains(ct)) {
                // The first matching group wins; later groups containing the same type are
                // ignored.
                key = String.valueOf(i);
                break;
            }
            i = next;
        }
        // Presence is checked through styles() and the value fetched through styleFor; a type with
        // no entry, whether keyed by group index or by name, gives null.
        if (lovEngine.styles().containsKey(key)) {
            return lovEngine.styleFor(key);
        }
        return null;
    }

    /**
     * Returns the table's font size relative to a base of 14, for use as a scale factor. A missing
     * layout, a missing fontSize or text that does not parse as a float all fall back to 14,
     * giving 1.0.
     */
    public static float getScaleFactor(PivotRenderer engine) {
        TableLayout spec = engine.tableLayout();
        String fontSize;
        Float parsed;
        float base;
        // The assignments inside the condition run left to right and stop at the first null, so
        // fontSize is parsed only when present.
        if (spec != null && (fontSize = spec.fontSize) != null && (parsed = NumberParser.toFloatOrNull(fontSize)) != null) {
            base = parsed;
        } else {
            base = 14.0F;
        }
        // E.g. fontSize "21" gives 21 / 14 = 1.5, and "7" gives 0.5.
        return base / 14.0F;
    }

    /**
     * Converts the layout's indent level into a size of four units per level above the first.
     */
    public static int getIndentSize(PivotRenderer engine) {
        TableLayout spec = engine.tableLayout();
        // Level 1 applies when the layout, its indentLevel or a parseable integer is missing,
        // giving 4.
        int level = 1;
        if (spec != null) {
            String indent = spec.indentLevel;
            if (indent != null) {
                Integer parsed = NumberParser.toIntOrNull(indent);
                if (parsed != null) {
                    // Stored levels are treated as one-based, so "3" becomes 2 and yields 8; "1"
                    // yields 0 and "0" yields -4.
                    level = parsed.intValue() - 1;
                }
            }
        }
        return level * 4;
    }

    /**
     * Overlays one map of string values onto another. Keys from overlay replace or add to base;
     * when the current and new values both parse as JSON objects, their fields are merged with
     * overlay fields winning. Keys keep base order, and keys found only in overlay are appended.
     */
    public static Map<String, String> mergeJsonMaps(Map<String, String> base, Map<String, String> overlay) {
        // An empty side short-circuits and returns the other map itself, not a copy, so the result
        // may be the caller's own instance.
        if (base.isEmpty()) {
            return overlay;
        }
        if (overlay.isEmpty()) {
            return base;
        }

        // Working copy, so base is not modified when both maps have entries.
        LinkedHashMap<String, String> merged = new LinkedHashMap<>(base);
        for (Map.Entry<String, String> entry : overlay.entrySet()) {
            String key = entry.getKey();
            String newVal = entry.getValue();
            String existing = merged.get(key);

            // A field merge is tried only when base already has a non-blank value for the key;
            // otherwise the overlay value is stored as is.
            if (existing != null && !StringUtils2.isBlank(existing)) {
                // Both values are JSON objects: merge their fields
                JsonObject existingObj = parseJsonObject(existing);
                if (existingObj != null) {
                    JsonObject newObj = parseJsonObject(newVal);
                    if (newObj != null) {
                        // Kotlin's map plus keeps the left map's order and lets right-hand values
                        // win, so the merge is shallow; e.g. {"x":1,"y":2} with {"y":3} becomes
                        // {"x":1,"y":3}, and a nested object in overlay replaces the old one
                        // whole.
                        newVal = new JsonObject(MapsKt.plus(existingObj, newObj)).toString();
                    }
                }
            }
            // If either side is not a JSON object, the overlay value replaces the existing one
            // unchanged.
            merged.put(key, newVal);
        }
        return merged;
    }

    /**
     * Computes the [start, end] timestamps (in ms) of the current period named by the function;
     * the first character is skipped (e.g. "TMONTH" → MONTH).
     */
    public static Pair getPeriodRange(String function, kotlinx.datetime.Instant ts, kotlinx.datetime.TimeZone cal) {
        // drop(1) removes the leading character, and Locale.ROOT keeps the upper-casing
        // independent of the device locale; e.g. "tweek" becomes "WEEK".
        String gran = kotlin.text.StringsKt.drop(function, 1).toUpperCase(Locale.ROOT);
        kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
        // Month length starts at 31 and is lowered only for February and the 30-day months in the
        // cases below.
        int lastDay = 31;
        switch (gran) {
            case "DAY": {
                kotlinx.datetime.LocalDate date = parts.getDate();
                // Ranges run from local midnight to 23:59:59.999 of the same day, so the end is
                // the last included millisecond.
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(date, cal).toEpochMilliseconds();
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(date, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            case "WEEK": {
                kotlinx.datetime.LocalDate date = parts.getDate();
                // Monday has ordinal 0 and Sunday 6, so this steps back to Monday; e.g. Thursday
                // (3) moves back three days, and the range ends six days later on Sunday.
                int daysToMon = -date.getDayOfWeek().ordinal();
                kotlinx.datetime.LocalDate mon = kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                kotlinx.datetime.LocalDate sun = kotlinx.datetime.LocalDateJvmKt.plus(mon, 6L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(mon, cal).toEpochMilliseconds();
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(sun, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            case "YEAR":
                // Year ranges are shared with the TYEAR path of parseRelativeDate.
                return getYearRange(ts, cal);
            case "MONTH": {
                LocalDate date = kotlinx.datetime.ConvertersKt.toJavaLocalDate(parts.getDate());
                kotlinx.datetime.LocalDate first = new kotlinx.datetime.LocalDate(date.getYear(), date.getMonthValue(), 1);
                int year = date.getYear();
                int month = date.getMonthValue();
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; e.g.
                // February 2024 and February 2000 get 29 days, February 1900 gets 28.
                if (month != 2) {
                    if (month == 4 || month == 6 || month == 9 || month == 11) {
                        lastDay = 30;
                    }
                } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    lastDay = 29;
                } else {
                    lastDay = 28;
                }
                kotlinx.datetime.LocalDate last = new kotlinx.datetime.LocalDate(date.getYear(), date.getMonthValue(), lastDay);
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(first, cal).toEpochMilliseconds();
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(last, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            case "QUARTER": {
                LocalDate date = kotlinx.datetime.ConvertersKt.toJavaLocalDate(parts.getDate());
                // Zero-based month offset of the quarter start; e.g. August (8) gives (7 / 3) * 3
                // = 6, so the quarter starts in month 7.
                int qs = (date.getMonthValue() - 1) / 3 * 3;
                kotlinx.datetime.LocalDate first = new kotlinx.datetime.LocalDate(date.getYear(), qs + 1, 1);
                // lastMonth is 3, 6, 9 or 12, so the quarter ends on 31 March, 30 June, 30
                // September or 31 December.
                int lastMonth = qs + 3;
                int year = date.getYear();
                if (lastMonth != 2) {
                    if (lastMonth == 4 || lastMonth == 6 || lastMonth == 9 || lastMonth == 11) {
                        lastDay = 30;
                    }
                } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    lastDay = 29;
                } else {
                    lastDay = 28;
                }
                kotlinx.datetime.LocalDate last = new kotlinx.datetime.LocalDate(date.getYear(), lastMonth, lastDay);
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(first, cal).toEpochMilliseconds();
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(last, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            default:
                break;
        }
        // Any granularity not listed, including an empty string, returns null.
        return null;
    }

    /**
     * Returns local midnight on 1 January through 23:59:59.999 on 31 December of ts's year in cal,
     * as epoch milliseconds. The year is taken in the given zone, so an instant just after
     * midnight UTC on 1 January can still belong to the previous year locally.
     */
    public static Pair getYearRange(kotlinx.datetime.Instant ts, kotlinx.datetime.TimeZone cal) {
        kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
        LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
        long ys = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(st.getYear(), 1, 1), cal).toEpochMilliseconds();
        long ye = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(st.getYear(), 12, 31), 23, 59, 59,
                999000000), cal).toEpochMilliseconds();
        return new Pair<>(ys, ye);
    }

    /**
     * Resolves a relative date expression of the form "R &lt;function&gt;" (e.g. "R TODAY", "R L_3_MONTHS",
     * "R P_1_WEEK", "R N_2_DAYS") to an absolute range with display labels.
     */
    public static ZDParsedResult parseRelativeDate(String expr) {
        // Both the whole expression and, below, the function after the prefix are trimmed, so
        // surrounding spaces are ignored.
        String trimmed = StringUtils2.trim(expr).toString();
        Pair range = null;
        // The "R " prefix is matched case-sensitively; anything else leaves range null and the
        // method returns null.
        if (kotlin.text.StringsKt.startsWith(trimmed, "R ", false)) {
            // Every range is computed for the current moment in the system default zone, so
            // results change with the clock and with the device's zone.
            kotlinx.datetime.TimeZone cal = kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
            Instant instant = Clock.systemUTC().instant();
            kotlinx.datetime.Instant ts = new kotlinx.datetime.Instant(Objects.requireNonNull(instant));
            // f is the function name, e.g. "L_3_MONTHS"; an empty name leaves range null.
            String f = StringUtils2.trim(StringUtils2.removePrefix(trimmed, "R ")).toString();
            if (f.length() != 0) {
                // Named functions are compared ignoring case and ahead of the prefix forms; TYEAR
                // is handled here directly rather than by the generic T branch.
                if (f.equalsIgnoreCase("TYEAR")) {
                    range = getYearRange(ts, cal);
                } else if (f.equalsIgnoreCase("TODAY")) {
                    range = getPeriodRange("TDAY", ts, cal);
                } else if (f.equalsIgnoreCase("YESDAY")) {
                    kotlinx.datetime.LocalDate date = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal).getDate();
                    kotlinx.datetime.LocalDate yesterday = kotlinx.datetime.LocalDateJvmKt.plus(date, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(yesterday, cal).toEpochMilliseconds();
                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(yesterday, 23, 59, 59, 999000000), cal)
                            .toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (f.equalsIgnoreCase("YTD")) {
                    kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                    Long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts).getYear(), 1, 1), cal).toEpochMilliseconds();
                    Long e = ts.toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (f.equalsIgnoreCase("MTD")) {
                    LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal));
                    Long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1), cal)
                            .toEpochMilliseconds();
                    Long e = ts.toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (f.equalsIgnoreCase("QTD")) {
                    LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal));
                    // One-based first month of the quarter; e.g. May (5) gives (4 / 3) * 3 + 1 =
                    // 4, so the range starts on 1 April.
                    int qs = (d.getMonthValue() - 1) / 3 * 3 + 1;
                    Long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(d.getYear(), qs, 1), cal).toEpochMilliseconds();
                    Long e = ts.toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (kotlin.text.StringsKt.startsWith(f, "L_", true)) {
                    // Last N units, including the current one
                    List parts = StringUtils2.split(StringUtils2.removePrefix(f, "L_"), new String[]{"_"}, 6);
                    // After the prefix the text is split on underscores: part 0 is the count and
                    // part 1 the unit, e.g. "3_MONTHS" gives "3" and "MONTHS".
                    String countText = (String) ListUtils.getOrNull(0, parts);
                    Integer parsed;
                    int n;
                    // A missing or non-numeric count defaults to 1.
                    if (countText != null && (parsed = NumberParser.toIntOrNull(countText)) != null) {
                        n = parsed;
                    } else {
                        n = 1;
                    }
                    // A count below 1, a missing unit or an unknown unit leaves range null, so the
                    // method returns null.
                    if (n >= 1) {
                        String unitText = (String) ListUtils.getOrNull(1, parts);
                        if (unitText != null) {
                            String unit = unitText.toUpperCase(Locale.ROOT);
                            kotlinx.datetime.LocalDateTime now = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                            LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(now);
                            kotlinx.datetime.LocalDate date = now.getDate();
                            switch (unit) {
                                case "YEAR":
                                case "YEARS": {
                                    int y = d.getYear();
                                    // E.g. L_3_YEARS in 2024 runs from 1 January 2022 to 31
                                    // December 2024.
                                    int sy = d.getYear() - (n - 1);
                                    long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(sy, 1, 1), cal).toEpochMilliseconds();
                                    long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(y, 12, 31),
                                            23, 59, 59, 999000000), cal).toEpochMilliseconds();
                                    range = new Pair<>(ms, me);
                                    break;
                                }
                                case "WEEK":
                                case "WEEKS": {
                                    int daysToMon = -date.getDayOfWeek().ordinal();
                                    kotlinx.datetime.LocalDate mon = kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    kotlinx.datetime.LocalDate sun = kotlinx.datetime.LocalDateJvmKt.plus(mon, 6L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    // Starts (n - 1) weeks before this week's Monday and ends on
                                    // this week's Sunday; e.g. L_2_WEEKS on Wednesday 15 May 2024
                                    // gives Monday 6 May to Sunday 19 May.
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(mon, -((n - 1) * 7), kotlinx.datetime.DateTimeUnit.Companion.getDAY()),
                                            cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(sun, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "HOUR":
                                case "HOURS": {
                                    long me = ts.toEpochMilliseconds();
                                    // Hours form a rolling window from n hours before now up to
                                    // now; unit is already upper-case, so offsetInstant recognises
                                    // it.
                                    kotlinx.datetime.Instant ms = offsetInstant(ts, -n, unit, cal);
                                    if (ms != null) {
                                        Long s = ms.toEpochMilliseconds();
                                        Long e = me;
                                        range = new Pair<>(s, e);
                                    }
                                    break;
                                }
                                case "DAY":
                                case "DAYS": {
                                    // E.g. L_3_DAYS on 15 May runs from 13 May 00:00 to 15 May
                                    // 23:59:59.999, today included.
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, -(n - 1), kotlinx.datetime.DateTimeUnit.Companion.getDAY()), cal)
                                            .toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(date, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "QUARTER":
                                case "QUARTERS": {
                                    // E.g. L_2_QUARTERS in August 2024: quarter index 2, s0 is 1
                                    // July, s is 1 April, and endMonth 9 gives an end of 30
                                    // September 2024.
                                    int quarter = (d.getMonthValue() - 1) / 3;
                                    int y = d.getYear();
                                    kotlinx.datetime.LocalDate s0 = new kotlinx.datetime.LocalDate(y, quarter * 3 + 1, 1);
                                    kotlinx.datetime.LocalDate s = kotlinx.datetime.LocalDateJvmKt.plus(s0, -((n - 1) * 3), kotlinx.datetime.DateTimeUnit.Companion.getMONTH());
                                    int endMonth = (quarter + 1) * 3;
                                    int endDay = endMonth != 2
                                            ? endMonth != 4 && endMonth != 6 && endMonth != 9 && endMonth != 11 ? 31 : 30
                                            : y % 4 == 0 && y % 100 != 0 || y % 400 == 0 ? 29 : 28;
                                    kotlinx.datetime.LocalDate e0 = new kotlinx.datetime.LocalDate(y, endMonth, endDay);
                                    long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(s, cal).toEpochMilliseconds();
                                    long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(e0, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(ms, me);
                                    break;
                                }
                                case "MONTH":
                                case "MONTHS": {
                                    // E.g. L_3_MONTHS on 15 May 2024 starts on 1 February and ends
                                    // on 31 May, the end of the current month rather than today.
                                    kotlinx.datetime.LocalDate first = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1);
                                    kotlinx.datetime.LocalDate s = kotlinx.datetime.LocalDateJvmKt.plus(first, -(n - 1), kotlinx.datetime.DateTimeUnit.Companion.getMONTH());
                                    int y = d.getYear();
                                    int m = d.getMonthValue();
                                    int lastDay = m != 2
                                            ? m != 4 && m != 6 && m != 9 && m != 11 ? 31 : 30
                                            : y % 4 == 0 && y % 100 != 0 || y % 400 == 0 ? 29 : 28;
                                    kotlinx.datetime.LocalDate last = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), lastDay);
                                    long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(s, cal).toEpochMilliseconds();
                                    long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(last, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(ms, me);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                } else if (kotlin.text.StringsKt.startsWith(f, "T", true) && f.length() > 1) {
                    range = getPeriodRange(f, ts, cal);
                } else if (kotlin.text.StringsKt.startsWith(f, "P_", true)) {
                    // Previous N units, excluding the current one
                    List parts = StringUtils2.split(StringUtils2.removePrefix(f, "P_"), new String[]{"_"}, 6);
                    // Count parsing matches the L_ branch: missing or non-numeric becomes 1.
                    String countText = (String) ListUtils.getOrNull(0, parts);
                    Integer parsed;
                    int n;
                    if (countText != null && (parsed = NumberParser.toIntOrNull(countText)) != null) {
                        n = parsed;
                    } else {
                        n = 1;
                    }
                    String unitText = (String) ListUtils.getOrNull(1, parts);
                    if (unitText != null) {
                        String unit = unitText.toUpperCase(Locale.ROOT);
                        kotlinx.datetime.LocalDateTime now = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                        LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(now);
                        switch (unit) {
                            case "YEAR":
                            case "YEARS": {
                                // Whole calendar years before the current one; e.g. P_2_YEARS in
                                // 2024 gives 1 January 2022 to 31 December 2023.
                                int endYear = d.getYear() - 1;
                                int startYear = d.getYear() - n;
                                long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(startYear, 1, 1), cal).toEpochMilliseconds();
                                long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(endYear, 12, 31),
                                        23, 59, 59, 999000000), cal).toEpochMilliseconds();
                                range = new Pair<>(ms, me);
                                break;
                            }
                            case "WEEK":
                            case "WEEKS": {
                                kotlinx.datetime.LocalDate date = now.getDate();
                                int daysToMon = -date.getDayOfWeek().ordinal();
                                kotlinx.datetime.LocalDate mon = kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                // The end is the Sunday just before this week's Monday; e.g.
                                // P_1_WEEK on Wednesday 15 May 2024 gives Monday 6 May to Sunday
                                // 12 May.
                                kotlinx.datetime.LocalDate sun = kotlinx.datetime.LocalDateJvmKt.plus(mon, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(mon, -(n * 7), kotlinx.datetime.DateTimeUnit.Companion.getDAY()), cal)
                                        .toEpochMilliseconds();
                                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(sun, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(s, e);
                                break;
                            }
                            case "HOUR":
                            case "HOURS": {
                                long me = ts.toEpochMilliseconds();
                                // Same rolling window as the L_ hours case: n hours back from now,
                                // up to now.
                                kotlinx.datetime.Instant ms = offsetInstant(ts, -n, unit, cal);
                                if (ms != null) {
                                    Long s = ms.toEpochMilliseconds();
                                    Long e = me;
                                    range = new Pair<>(s, e);
                                }
                                break;
                            }
                            case "DAY":
                            case "DAYS": {
                                kotlinx.datetime.LocalDate date = now.getDate();
                                // E.g. P_3_DAYS on 15 May gives 12 May 00:00 to 14 May
                                // 23:59:59.999, excluding today.
                                kotlinx.datetime.LocalDate yd = kotlinx.datetime.LocalDateJvmKt.plus(date, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, -n, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), cal)
                                        .toEpochMilliseconds();
                                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(yd, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(s, e);
                                break;
                            }
                            case "QUARTER":
                            case "QUARTERS": {
                                int qs = (d.getMonthValue() - 1) / 3 * 3 + 1;
                                kotlinx.datetime.LocalDate s0 = new kotlinx.datetime.LocalDate(d.getYear(), qs, 1);
                                // s0 is the first day of the current quarter and e0 the day before
                                // it; e.g. P_1_QUARTER in August 2024 gives 1 April to 30 June.
                                kotlinx.datetime.LocalDate e0 = kotlinx.datetime.LocalDateJvmKt.plus(s0, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(s0, -(n * 3), kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                                        .toEpochMilliseconds();
                                long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(e0, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(ms, me);
                                break;
                            }
                            case "MONTH":
                            case "MONTHS": {
                                kotlinx.datetime.LocalDate cur = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1);
                                // lmEnd is the last day of the previous month; e.g. P_2_MONTHS on
                                // 15 May 2024 gives 1 March to 30 April.
                                kotlinx.datetime.LocalDate lmEnd = kotlinx.datetime.LocalDateJvmKt.plus(cur, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(cur, -n, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                                        .toEpochMilliseconds();
                                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(lmEnd, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(s, e);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } else if (kotlin.text.StringsKt.startsWith(f, "N_", true)) {
                    // Next N units, excluding the current one
                    List parts = StringUtils2.split(StringUtils2.removePrefix(f, "N_"), new String[]{"_"}, 6);
                    String countText = (String) ListUtils.getOrNull(0, parts);
                    Integer parsed;
                    int n;
                    if (countText != null && (parsed = NumberParser.toIntOrNull(countText)) != null) {
                        n = parsed;
                    } else {
                        n = 1;
                    }
                    // As in L_, a count below 1 or a missing or unknown unit leaves range null.
                    if (n >= 1) {
                        String unitText = (String) ListUtils.getOrNull(1, parts);
                        if (unitText != null) {
                            String unit = unitText.toUpperCase(Locale.ROOT);
                            kotlinx.datetime.LocalDateTime now = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                            LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(now);
                            kotlinx.datetime.LocalDate date = now.getDate();
                            switch (unit) {
                                case "YEAR":
                                case "YEARS": {
                                    // E.g. N_2_YEARS in 2024 gives 1 January 2025 to 31 December
                                    // 2026.
                                    int startYear = d.getYear() + 1;
                                    int endYear = d.getYear() + n;
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(startYear, 1, 1), cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(endYear, 12, 31),
                                            23, 59, 59, 999000000), cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "WEEK":
                                case "WEEKS": {
                                    int daysToMon = -date.getDayOfWeek().ordinal();
                                    // nm is next week's Monday and ns the Sunday ending the nth
                                    // week; e.g. N_2_WEEKS on Wednesday 15 May 2024 gives 20 May
                                    // to 2 June.
                                    kotlinx.datetime.LocalDate nm = kotlinx.datetime.LocalDateJvmKt.plus(kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), 7L,
                                            kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    kotlinx.datetime.LocalDate ns = kotlinx.datetime.LocalDateJvmKt.plus(nm, (n - 1) * 7 + 6, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(nm, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(ns, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "HOUR":
                                case "HOURS": {
                                    // Unlike the L_ and P_ hour windows, this one starts at
                                    // tomorrow's local midnight; e.g. N_3_HOURS covers 00:00 to
                                    // 03:00 tomorrow.
                                    kotlinx.datetime.Instant start = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, 1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY()),
                                            cal);
                                    long s = start.toEpochMilliseconds();
                                    kotlinx.datetime.Instant end = offsetInstant(start, n, unit, cal);
                                    if (end != null) {
                                        Long startMs = s;
                                        Long endMs = end.toEpochMilliseconds();
                                        range = new Pair<>(startMs, endMs);
                                    }
                                    break;
                                }
                                case "DAY":
                                case "DAYS": {
                                    // E.g. N_3_DAYS on 15 May gives 16 May 00:00 to 18 May
                                    // 23:59:59.999.
                                    kotlinx.datetime.LocalDate tom = kotlinx.datetime.LocalDateJvmKt.plus(date, 1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    kotlinx.datetime.LocalDate nd = kotlinx.datetime.LocalDateJvmKt.plus(tom, n - 1, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(tom, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(nd, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "QUARTER":
                                case "QUARTERS": {
                                    int cq = (d.getMonthValue() - 1) / 3;
                                    int y = d.getYear();
                                    Pair nextQuarter;
                                    // cq is the zero-based current quarter and nqi the one-based
                                    // next one; the fourth quarter rolls over to the next year,
                                    // e.g. November 2024 gives (2025, 1).
                                    if (cq + 1 < 4) {
                                        nextQuarter = new Pair<>(y, cq + 2);
                                    } else {
                                        nextQuarter = new Pair<>(y + 1, 1);
                                    }
                                    int ny = ((Number) nextQuarter.getFirst()).intValue();
                                    int nqi = ((Number) nextQuarter.getSecond()).intValue();
                                    kotlinx.datetime.LocalDate ns0 = new kotlinx.datetime.LocalDate(ny, (nqi - 1) * 3 + 1, 1);
                                    LocalDate lastStart = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(ns0, (n - 1) * 3, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()));
                                    // lastStart falls in month 1, 4, 7 or 10, so adding two gives
                                    // a quarter-end month in the same year; e.g. N_3_QUARTERS in
                                    // August 2024 starts 1 October 2024 and ends 30 June 2025.
                                    int endMonth = lastStart.getMonthValue() + 2;
                                    int endYear = lastStart.getYear();
                                    int endDay = 31;
                                    if (endMonth != 2) {
                                        if (endMonth == 4 || endMonth == 6 || endMonth == 9 || endMonth == 11) {
                                            endDay = 30;
                                        }
                                    } else {
                                        endDay = endYear % 4 == 0 && endYear % 100 != 0 || endYear % 400 == 0 ? 29 : 28;
                                    }
                                    kotlinx.datetime.LocalDate nse = new kotlinx.datetime.LocalDate(endYear, endMonth, endDay);
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(ns0, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(nse, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "MONTH":
                                case "MONTHS": {
                                    // nm is the first of next month and lastMonth the first of the
                                    // nth month ahead; e.g. N_2_MONTHS in December 2024 gives 1
                                    // January to 28 February 2025.
                                    kotlinx.datetime.LocalDate cur = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1);
                                    kotlinx.datetime.LocalDate nm = kotlinx.datetime.LocalDateJvmKt.plus(cur, 1L, kotlinx.datetime.DateTimeUnit.Companion.getMONTH());
                                    LocalDate lastMonth = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(nm, n - 1, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()));
                                    int y = lastMonth.getYear();
                                    int m = lastMonth.getMonthValue();
                                    int lastDay = 31;
                                    if (m != 2) {
                                        if (m == 4 || m == 6 || m == 9 || m == 11) {
                                            lastDay = 30;
                                        }
                                    } else {
                                        lastDay = y % 4 == 0 && y % 100 != 0 || y % 400 == 0 ? 29 : 28;
                                    }
                                    kotlinx.datetime.LocalDate nse = new kotlinx.datetime.LocalDate(lastMonth.getYear(), lastMonth.getMonthValue(), lastDay);
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(nm, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(nse, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // An unrecognised function, unit or count gives no result.
        if (range == null) {
            return null;
        }
        long s = ((Number) range.getFirst()).longValue();
        long e = ((Number) range.getSecond()).longValue();
        // The bounds are read back as local date-times in the system default zone to build labels
        // and selections.
        kotlinx.datetime.TimeZone mCal = kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
        kotlinx.datetime.Instant mStartTs = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(s);
        kotlinx.datetime.Instant mEndTs = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(e);
        kotlinx.datetime.LocalDateTime mSt = kotlinx.datetime.TimeZoneKt.toLocalDateTime(mStartTs, mCal);
        LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(mSt);
        kotlinx.datetime.LocalDateTime mEt = kotlinx.datetime.TimeZoneKt.toLocalDateTime(mEndTs, mCal);
        LocalDateTime et = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(mEt);
        // Granularity is taken from the upper-cased function text after the "R " prefix.
        String fUc = StringUtils2.removePrefix(StringUtils2.trim(expr).toString(), "R ").toUpperCase(Locale.ROOT);

        TimeslicerPeriod amt;
        // Order matters: HOUR is tested first, then YESDAY and the to-date names, then DAY before
        // WEEK, MONTH, QUARTER and YEAR. So "TODAY" and "L_3_DAYS" map to DAY and "TYEAR" to YEAR,
        // and anything unmatched falls back to DAY.
        if (StringUtils2.contains(fUc, "HOUR", false)) {
            amt = TimeslicerPeriod.HOUR;
        } else if (fUc.equals("YESDAY")) {
            amt = TimeslicerPeriod.DAY;
        } else if (fUc.equals("YTD")) {
            amt = TimeslicerPeriod.DAY;
        } else if (fUc.equals("MTD")) {
            amt = TimeslicerPeriod.DAY;
        } else if (fUc.equals("QTD")) {
            amt = TimeslicerPeriod.DAY;
        } else if (StringUtils2.contains(fUc, "DAY", false)) {
            amt = TimeslicerPeriod.DAY;
        } else if (StringUtils2.contains(fUc, "WEEK", false)) {
            amt = TimeslicerPeriod.WEEK;
        } else if (StringUtils2.contains(fUc, "MONTH", false)) {
            amt = TimeslicerPeriod.MONTH;
        } else if (StringUtils2.contains(fUc, "QUARTER", false)) {
            amt = TimeslicerPeriod.QUARTER;
        } else if (StringUtils2.contains(fUc, "YEAR", false)) {
            amt = TimeslicerPeriod.YEAR;
        } else {
            amt = TimeslicerPeriod.DAY;
        }

        int sd = st.getDayOfMonth();
        int sm = st.getMonthValue();
        int sy = st.getYear();
        int ed = et.getDayOfMonth();
        int em = et.getMonthValue();
        int ey = et.getYear();

        // Time of day is only shown for HOUR ranges
        String sst = amt == TimeslicerPeriod.HOUR
                ? StringFormatter.concat(StringUtils2.padStart(String.valueOf(st.getHour()), 2, '0'), ":",
                StringUtils2.padStart(String.valueOf(st.getMinute()), 2, '0'))
                : null;
        // Times are zero-padded HH:mm, e.g. 9:05 becomes "09:05", and stay null for every other
        // granularity.
        String met = amt == TimeslicerPeriod.HOUR
                ? StringFormatter.concat(StringUtils2.padStart(String.valueOf(et.getHour()), 2, '0'), ":",
                StringUtils2.padStart(String.valueOf(et.getMinute()), 2, '0'))
                : null;

        // Start label by granularity: "2024", "Q3/2024", "Aug/2024", "W<week>/<week year>" from
        // ReportUtils2, or "15/May/2024" for days and hours, using English abbreviated month
        // names.
        String rsl;
        switch (amt) {
            case YEAR:
                rsl = String.valueOf(sy);
                break;
            case QUARTER:
                rsl = "Q" + ((sm - 1) / 3 + 1) + "/" + sy;
                break;
            case MONTH:
                rsl = (1 <= sm && sm < 13 ? MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(sm - 1) : "Jan") + "/" + sy;
                break;
            case WEEK: {
                int weekYear = ReportUtils2.weekYear(mSt.getDate());
                rsl = "W" + (ReportUtils2.weekOfYear(mSt.getDate())) + "/" + weekYear;
                break;
            }
            case DAY:
            case HOUR:
                rsl = sd + "/" + (1 <= sm && sm < 13 ? MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(sm - 1) : "Jan") + "/" + sy;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // The end label uses the same formats, built from the end date.
        String rmlE;
        switch (amt) {
            case YEAR:
                rmlE = String.valueOf(ey);
                break;
            case QUARTER:
                rmlE = "Q" + ((em - 1) / 3 + 1) + "/" + ey;
                break;
            case MONTH:
                rmlE = (1 <= em && em < 13 ? MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(em - 1) : "Jan") + "/" + ey;
                break;
            case WEEK: {
                int weekYear = ReportUtils2.weekYear(mEt.getDate());
                rmlE = "W" + (ReportUtils2.weekOfYear(mEt.getDate())) + "/" + weekYear;
                break;
            }
            case DAY:
            case HOUR:
                rmlE = ed + "/" + (1 <= em && em < 13 ? MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(em - 1) : "Jan") + "/" + ey;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Start number: the year, the quarter from 1 to 4, the month, the week of year, or the day
        // of month.
        int snb;
        switch (amt) {
            case YEAR:
                snb = sy;
                break;
            case QUARTER:
                snb = (sm - 1) / 3 + 1;
                break;
            case MONTH:
                snb = sm;
                break;
            case WEEK:
                snb = ReportUtils2.weekOfYear(mSt.getDate());
                break;
            case DAY:
            case HOUR:
                snb = sd;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // A week is counted in the year of its Thursday
        if (amt == TimeslicerPeriod.WEEK) {
            // E.g. a week starting Monday 30 December 2024 has its Thursday on 2 January 2025, so
            // sy becomes 2025. This runs after rsl and snb are set, so it changes only the year
            // passed to the selection.
            kotlinx.datetime.LocalDate startDate = mSt.getDate();
            int daysToMon = -startDate.getDayOfWeek().ordinal();
            sy = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(kotlinx.datetime.LocalDateJvmKt.plus(startDate, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), 3L, kotlinx.datetime.DateTimeUnit.Companion.getDAY()))
                    .getYear();
        }
        // Arguments are number, year, month, day and label, in that order.
        DateSelection2 dbS = new DateSelection2(snb, sy, sm, sd, rsl);
        int enb;
        switch (amt) {
            case YEAR:
                enb = ey;
                break;
            case QUARTER:
                enb = (em - 1) / 3 + 1;
                break;
            case MONTH:
                enb = em;
                break;
            case WEEK:
                enb = ReportUtils2.weekOfYear(mEt.getDate());
                break;
            case DAY:
            case HOUR:
                enb = ed;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        if (amt == TimeslicerPeriod.WEEK) {
            // The end year for WEEK is replaced the same way, from the Thursday of the end date's
            // week.
            kotlinx.datetime.LocalDate endDate = mEt.getDate();
            int daysToMon = -endDate.getDayOfWeek().ordinal();
            ey = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(kotlinx.datetime.LocalDateJvmKt.plus(endDate, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), 3, kotlinx.datetime.DateTimeUnit.Companion.getDAY()))
                    .getYear();
        }
        // The end selection mirrors the start one, using the end's number, year, month, day and
        // label.
        DateSelection2 dbE = new DateSelection2(enb, ey, em, ed, rmlE);

        // Filter boundaries widen the range to whole Sunday-to-Saturday weeks
        Pair filterBounds;
        // DAY and HOUR ranges get no filter bounds; both stay null.
        if (amt != TimeslicerPeriod.DAY && amt != TimeslicerPeriod.HOUR) {
            kotlinx.datetime.LocalDate sdCd = mSt.getDate();
            // Steps back to Sunday: Monday (ordinal 0) moves back one day and Sunday (6) stays
            // put; e.g. Wednesday 1 May 2024 moves back three days to Sunday 28 April.
            int daysToSun = -((sdCd.getDayOfWeek().ordinal() + 1) % 7);
            LocalDate fs = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(sdCd, daysToSun, kotlinx.datetime.DateTimeUnit.Companion.getDAY()));
            kotlinx.datetime.LocalDate edCd = mEt.getDate();
            // Steps forward to Saturday: Friday (ordinal 4) adds (13 - 5) % 7 = 1, Saturday adds 0
            // and Sunday adds 6; e.g. the May 2024 range ends on Friday 31 May, so the bound
            // becomes Saturday 1 June.
            LocalDate fe = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(edCd, (13 - (edCd.getDayOfWeek().ordinal() + 1) % 7) % 7, kotlinx.datetime.DateTimeUnit.Companion.getDAY()));
            int fsd = fs.getDayOfMonth();
            int fsm = fs.getMonthValue();
            String fsMonth = 1 <= fsm && fsm < 13 ? MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(fsm - 1) : "Jan";
            String frsl = fsd + "/" + fsMonth + "/" + fs.getYear();
            int fed = fe.getDayOfMonth();
            int fem = fe.getMonthValue();
            String feMonth = 1 <= fem && fem < 13 ? MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(fem - 1) : "Jan";
            String frmlE = fed + "/" + feMonth + "/" + fe.getYear();
            // Filter selections pass the day of month both as the number and as the day.
            DateSelection2 sbf = new DateSelection2(fs.getDayOfMonth(), fs.getYear(), fs.getMonthValue(), fs.getDayOfMonth(),
                    frsl);
            DateSelection2 ebf = new DateSelection2(fe.getDayOfMonth(), fe.getYear(), fe.getMonthValue(), fe.getDayOfMonth(),
                    frmlE);
            filterBounds = new Pair<>(sbf, ebf);
        } else {
            filterBounds = new Pair<>(null, null);
        }
        DateSelection2 filterStart = (DateSelection2) filterBounds.getFirst();
        DateSelection2 filterEnd = (DateSelection2) filterBounds.getSecond();
        // Returns the epoch-millisecond bounds together with the granularity, both labels, both
        // selections, the HH:mm times and the filter bounds.
        return new ZDParsedResult(s, e, amt, rsl, rmlE, dbS, dbE, sst, met, filterStart, filterEnd);
    }

    /**
     * Parses text as a JSON object with JsonConfig.DEFAULT and returns null instead of throwing:
     * any Throwable from parsing or conversion is caught, wrapped as a Result failure and mapped
     * to null.
     */
    public static JsonObject parseJsonObject(String jsonStr) {
        Object parsed;
        try {
            parsed = JsonElementUtils.asJsonObject(JsonConfig.DEFAULT.parseToJsonElement(jsonStr));
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        return (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
    }

    /**
     * Maps an API failure to display error info: the error's message or a fixed fallback, the
     * error type's name as a code, and whether a retry makes sense.
     */
    public static final ReportErrorInfo toErrorInfo(ApiFailure failure) {
        ZDErrorType type = failure.getErrorType();
        String message = failure.getError().getMessage();
        if (message == null) {
            // A null message falls back to a generic text, so the info always carries a message.
            message = "Report request failed";
        }
        // ZDErrorType.None produces a null code rather than the string "None".
        ZDErrorType reported = type == ZDErrorType.None ? null : type;
        String code = reported != null ? reported.name() : null;
        // Only no network, host not found, server error and response error are retryable; every
        // other type, None included, gives false.
        boolean retryable = kotlin.collections.ArraysKt.toSet(new ZDErrorType[]{ZDErrorType.NoNetworkConnection,
                ZDErrorType.HostNotFound, ZDErrorType.ServerError, ZDErrorType.ResponseError}).contains(type);
        return new ReportErrorInfo(message, code, retryable);
    }
}
