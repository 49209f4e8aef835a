/*
 * Holds one epoch-millisecond timestamp and turns it into dashboard labels for day, month,
 * quarter, week and year, in either calendar or fiscal terms. setTimestamp loads two copies of the
 * timestamp: dateRef, which the formatting getters read and the day, month, week and year setters
 * shift, and cDate, which the fiscal-year and getweek calculations read. Most getters share one
 * SimpleDateFormat: each applies its own pattern before formatting, and setUseUTC switches its
 * time zone. The fiscal month, week start day, week mode, fiscal-year format and prefix are plain
 * settings read on every call, so nothing is cached. Week numbers come from two sources: the
 * formatter's "ww" field (getWeek, weekOfYear, weekOfFiscalYear) and day arithmetic from the
 * fiscal start (getweek).
 */
package com.zoho.dashboards.dataModals.Formatters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ZDBDate {
    /**
     * Epoch milliseconds as a Double, written by setTimestamp.
     */
    private var _unixTime: Double = 0.0

    /**
     * Instant read by fiscalYear and getweek. Only setTimestamp changes it, so setDay, setMonth,
     * setWeek and setYear leave it where it is.
     */
    private var cDate: Date = Date()
    /**
     * Decimal text of the last timestamp, which toolfullDateformat returns unchanged.
     */
    private var originaltimestamp: String = ""

    /**
     * Any day other than Sunday switches the year labels to fiscal form, even when the fiscal
     * month is 0.
     */
    private var _weekStartDay: ZDBWeekdays = ZDBWeekdays.Sunday
    private var _weekMode: ZDBWeekMode = ZDBWeekMode.ISO8601
    private var _fyPrefix: String = "FY"
    private var _fyFormat: ZDBFiscalYearFormat = ZDBFiscalYearFormat.StartYear

    /**
     * Instant read by the formatting getters and moved by the day, month, week and year setters.
     */
    private var dateRef: Date = Date()
    /**
     * Each call applies its own pattern first, so no pattern carries over from one call to the
     * next. The time zone set by setUseUTC and the calendar change made in getYear do carry over.
     */
    private var formatter: SimpleDateFormat = SimpleDateFormat()
    /**
     * Zero-based first month of the fiscal year: 0 is January and 3 is April.
     */
    private var _fiscalMonth:Int = 0
    private var _weekStartDayInt: Int = 0

    private var _useUTC: Boolean = false


    /**
     * Example: 5 March 2024 gives "202403".
     */
    fun absMonth(): String {
        // yyyy is the calendar year, so a late-December day keeps its own year.
        formatter.applyPattern("yyyyMM")
        return formatter.format(dateRef)
    }

    /**
     * Month abbreviation plus getYear, for example "Mar 2024". In ISO8601 mode getYear is the week
     * year, so a late-December day that falls in week 1 can show the next year.
     */
    fun absMonthsformat(): String = this.monthName(ZDBMonthFormat.ThreeCharacters) + " " + this.getYear()

    /**
     * Example: quarter 2 gives "Q2 FY 2024" with fiscal labels and "Q2 2024" without them.
     */
    fun absQuarterformat(): String = "Q" + this.getQuarter() + " " + this.absYearformat()

    @Throws(ParseException::class)
    fun absWeek(): Int {
        // With no fiscal month this is the calendar week; otherwise the week is counted from the
        // fiscal year's first week.
        val week = if (getFiscalMonth() == 0) this.weekOfYear else this.weekOfFiscalYear
        return week
    }

    @Throws(ParseException::class)
    fun absWeekLong(): String {
        val calendarYear = this.getYear().toString()
        val year = if (_fiscalMonth == 0) calendarYear else this.fiscalYear( getFiscalYearFormat() )
        // No space goes before the number: the result is "2024 Week12", or "FY2024 Week12" with a
        // fiscal month and the StartYear format.
        return year + " Week" + this.weekOfFiscalYear
    }

    @Throws(ParseException::class)
    fun absWeekShort(): String {
        val calendarYear = this.getYear().toString()
        val year = if (_fiscalMonth == 0) calendarYear else this.fiscalYear( getFiscalYearFormat() )
        // Same as absWeekLong with the short tag, for example "FY2024 W12".
        return year + " W" + this.weekOfFiscalYear
    }

    fun absWeekformat(): String {
        // Padding turns 5 into "05", and getWeekYear compares this text with "01" to detect week
        // 1.
        var week = adjustNumberLessThanTen(getweek())
        val yearforweek = weekYearformat(week)
        // Example: "W05 2024".
        return "W$week $yearforweek"
    }


    fun absYearformat(): String {
        // Fiscal labels apply when a fiscal month is set or when the week starts on a day other
        // than Sunday.
        if ( _fiscalMonth != 0 || _weekStartDay != ZDBWeekdays.Sunday) {
            when (_fyFormat) {
                ZDBFiscalYearFormat.StartYear ->  return getFiscalYearPrefix() + " " + fiscalStartYear()
                ZDBFiscalYearFormat.EndYear ->  return getFiscalYearPrefix() + " " + fiscalEndYear()
                ZDBFiscalYearFormat.Range ->  {
                    var endYeartemp = fiscalEndYear().toString()
                    var endCount = endYeartemp.toCharArray().size
                    // Drops the first two characters, so 2025 becomes "25" and the label reads "FY
                    // 2024 - 25".
                    var endYear = endYeartemp.subSequence(2,endCount)
                    return "${getFiscalYearPrefix()} ${fiscalStartYear()} - $endYear"
                }
                else -> return ""
            }
        } else{
            return this.getYear().toString()
        }
    }

    /**
     * Pads only 1 to 9: 7 gives "07", while 0, negative numbers and numbers of 10 or more come
     * back as plain digits.
     */
    fun adjustNumberLessThanTen(number: Int): String {
        if (1 <= number && number < 10) {
            return "0" + number
        }
        return  number.toString()
    }

    fun customFormater(formatString: String): String { return this.formater( formatString) }

    // Calendar year of the first day of the current fiscal year
    fun fiscalYear(): Int {
        val startDate = setStartMonthDateVal(cDate)
        // yyyy gives the calendar year of the start day.
        formatter.applyPattern("yyyy")
        // Example: fiscal month 3 and 15 Feb 2024 give a start of 1 Apr 2023, so the result is
        // 2023 and fiscalEndYear is 2024.
        return formatter.format(startDate).toIntOrNull() ?: 0
    }

    fun fiscalEndYear(): Int{ return this.fiscalYear() + 1 }

    fun fiscalStartYear(): Int{
        return this.fiscalYear()
    }

    /**
     * Unlike absYearformat, no space follows the prefix, so Range gives "FY2023-2024".
     */
    fun fiscalYear(yearFormat: ZDBFiscalYearFormat): String {
        val startYear = fiscalStartYear()
        val endYear = fiscalEndYear()

        return when (yearFormat) {
            ZDBFiscalYearFormat.StartYear -> "${getFiscalYearPrefix()}$startYear"
            ZDBFiscalYearFormat.EndYear -> "${getFiscalYearPrefix()}$endYear"
            ZDBFiscalYearFormat.Range -> "${getFiscalYearPrefix()}$startYear-$endYear"
        }
    }

    /**
     * Accepts any SimpleDateFormat pattern and applies it to dateRef. applyPattern throws
     * IllegalArgumentException for a malformed pattern.
     */
    fun formater(format: String): String {
        formatter.applyPattern(format)
        return formatter.format(dateRef)
    }

    fun fullDateTimeformat(): String {
        // Example: "05 Mar 2024 14:30:00" in the formatter's time zone.
        return formater("dd MMM yyyy HH:mm:ss")
    }


    fun fullDateformat(): String{
        return formater("dd MMM yyyy")
    }


    /**
     * Reads dateRef in the formatter's zone, so in UTC mode the day can differ by one near
     * midnight.
     */
    fun getDay(): Int {
        formatter.applyPattern("dd")
        val str = formatter.format(dateRef)
        return  str.toIntOrNull() ?: 0
    }

    /**
     * Moves dateRef by the difference in days, so a value past the month's end rolls over: day 10
     * set to 40 adds 30 days.
     */
    fun setDay(newValue: Int)  {
        if ( getDay() == newValue)  { return }
        val day = newValue - getDay()
        val calendar = Calendar.getInstance()
        calendar.setTime( dateRef )
        calendar.add(Calendar.DAY_OF_MONTH, day)
        dateRef = calendar.time
    }

    @Throws(ParseException::class)
    fun getFirstWeekOfFiscalYear(): Int{
        return getFirstWeekOfFiscalYearFor( fiscalStartYear() )
    }

    @Throws(ParseException::class)
    fun getFirstWeekOfFiscalYearFor(year: Int): Int {
        // The month is one-based here: fiscal month 3 and year 2024 build "2024/4/01", which is
        // parsed as UTC midnight.
        val startDayStr = "$year/${(_fiscalMonth + 1)}/01"
        val dateFormat = SimpleDateFormat().apply {
            applyPattern("yyyy/M/dd")
            val timeZone = TimeZone.getTimeZone("UTC")
            if (timeZone != null) {
                this.timeZone = timeZone
            } else {
                this.timeZone = TimeZone.getDefault()
            }
        }
        val date = dateFormat.parse(startDayStr)
        var startWeek = 0
        date?.let {
            // Week of year of that day under the format's locale week rules. startWeek stays 0 if
            // parsing yields null.
            dateFormat.applyPattern("w")
            val formattedDate = dateFormat.format(date)
            startWeek = formattedDate.toIntOrNull() ?: 0
            // In StartOnFirstDay mode, when the first fiscal day lies outside week 1, the fiscal
            // count starts at the next week.
            if (getWeekMode() != ZDBWeekMode.ISO8601 && !isFirstDayInFirstWeek()) {
                startWeek++
            }
        }
        return startWeek
    }



    fun getFiscalMonth(): Int {
        return _fiscalMonth
    }

    fun setFiscalMonth(newValue: Int) {
        if (getFiscalMonth() == newValue) {
            return
        }
        _fiscalMonth = newValue
    }

    fun getFiscalYearFormat(): ZDBFiscalYearFormat {
        return _fyFormat
    }

    fun setFiscalYearFormat(newValue: ZDBFiscalYearFormat) {
        if (getFiscalYearFormat() == newValue) {
            return
        }
        _fyFormat = newValue
    }

    fun getFiscalYearPrefix(): String {
        return _fyPrefix
    }

    fun setFiscalYearPrefix(newValue: String) {
        if (getFiscalYearPrefix() == newValue) {
            return
        }
        _fyPrefix = newValue
    }

    /**
     * Returns midnight of the start day of date's week, following getStartday, plus pvtDay days.
     * Example: a Wednesday with a Monday start gives diff 2, which goes back to Monday, and pvtDay
     * 3 then lands on Thursday.
     */
    fun getMidDay(date: Date, pvtDay: Int): Date {
        val startDay = getStartday()
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 matches getStartday's scale of 0 to 6.
        val day = calendar.get(Calendar.DAY_OF_WEEK) - 1
        var diff = if (day == startDay) {
            0
        } else {
            (day - startDay) % 7
        }
        // Kotlin's % keeps the sign: Tuesday (2) with a Friday start (5) gives -3, which wraps to
        // 4 days back.
        if (diff < 0) {
            diff += 7
        }
        calendar.setTime(date)
        // A day of month below 1 rolls back into the previous month. set leaves date's millisecond
        // field in place.
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH) - diff + pvtDay,
            0,
            0,
            0
        )
        return calendar.getTime()
    }

    fun getMonth(): Int {
        formatter.applyPattern("MM")
        val str = formatter.format(dateRef)

        return  str.toIntOrNull() ?: 0
    }

    /**
     * Adds the difference in months, and Calendar.add clamps the day: 31 Jan 2024 set to month 2
     * becomes 29 Feb 2024.
     */
    fun setMonth(newValue: Int) {
        if ( getMonth() == newValue) { return }
        val month = newValue - getMonth()
        val calendar = Calendar.getInstance()
        calendar.setTime( dateRef )
        calendar.add(Calendar.MONTH, month)
        dateRef = calendar.time
    }

    /**
     * Rotates the months so the fiscal month comes first. Example: fiscal month 3 and February
     * give mLoc 1, which becomes 1 + 12 - 3 = 10, and 10 / 3 + 1 gives Q4; April gives Q1.
     */
    fun getQuarter(): Int {
        var mLoc = getMonth().minus( 1 )
        val fMonth = this.getFiscalMonth()
        val quarter = 12
        var quarts = 3

        mLoc = if (mLoc >= fMonth){
            mLoc - fMonth
        }else{
            mLoc + quarter - fMonth
        }
        var quarterOfMonth = mLoc / quarts

        return quarterOfMonth + 1
    }


    /**
     * Sunday is 0 to match DAY_OF_WEEK - 1 in getMidDay.
     */
    fun getStartday(): Int {
        return when (_weekStartDay) {
            ZDBWeekdays.Sunday -> 0
            ZDBWeekdays.Monday -> 1
            ZDBWeekdays.Tuesday -> 2
            ZDBWeekdays.Wednesday -> 3
            ZDBWeekdays.Thursday -> 4
            ZDBWeekdays.Friday -> 5
            ZDBWeekdays.Saturday -> 6
        }
    }

    fun getUseUTC(): Boolean {
        return _useUTC
    }

    /**
     * Affects only the getters that go through the shared formatter. The Calendar-based setters,
     * getWeekday, getMidDay and setStartMonthDateVal keep the default zone.
     */
    fun setUseUTC(newValue: Boolean) {
        if (getUseUTC() == newValue) {
            return
        }
        _useUTC = newValue
        if (_useUTC) {
            formatter.timeZone = TimeZone.getTimeZone("UTC")
        } else {
            formatter.timeZone = TimeZone.getDefault()
        }
    }

    fun getWeek(): Int {
        // Two-digit week number taken from the formatter calendar's locale rules, not from
        // weekStartDay.
        formatter.applyPattern("ww")
        val str = formatter.format(dateRef)
        return str.toIntOrNull() ?: 0
    }

    /**
     * Adds whole weeks, so the weekday stays the same.
     */
    fun setWeek(newValue: Int) {
        if ( getWeek() == newValue){ return }
        val week = newValue - getWeek()
        val calendar = Calendar.getInstance()
        calendar.setTime( dateRef )
        calendar.add(Calendar.WEEK_OF_YEAR, week)
        dateRef = calendar.time
    }

    fun getWeekMode(): ZDBWeekMode {
        return _weekMode
    }

    fun setWeekMode(newValue: ZDBWeekMode) {
        if (getWeekMode() == newValue) {
            return
        }
        _weekMode = newValue
    }

    /**
     * Example: a first fiscal week of 14 and a calendar week of 20 give 6.
     */
    val weekOfFiscalYear: Int
        @Throws(ParseException::class)
        get() {
            val firstWeekOfYear = getFirstWeekOfFiscalYear()
            val weekOfYear = this.weekOfYear
            if (weekOfYear > firstWeekOfYear) {
                return weekOfYear - firstWeekOfYear
            } else if (firstWeekOfYear > weekOfYear) {
                val startDayStr = "${fiscalStartYear()}/${getFiscalMonth()}/01"
                val dateFormat = SimpleDateFormat().apply {
                    applyPattern("yyyy/M/dd")
                    val timeZone = TimeZone.getTimeZone("UTC")
                    if (timeZone != null) {
                        this.timeZone = timeZone
                    } else {
                        this.timeZone = TimeZone.getDefault()
                    }
                }
                val lastdate: Date? = dateFormat.parse(startDayStr)
                if (lastdate != null) {
                    val calendar = Calendar.getInstance(dateFormat.timeZone)
                    calendar.setTime(lastdate)
                    val numberOfWeeks = calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)
                    return numberOfWeeks - firstWeekOfYear + weekOfYear
                }
                return 0
            }
            // When the two weeks are equal, the calendar week comes back unchanged.
            return weekOfYear
        }

    /**
     * In StartOnFirstDay mode, one is added when the first fiscal day falls outside week 1.
     */
    public val weekOfYear: Int
        @Throws(ParseException::class)
        get() = when (getWeekMode()) {
            ZDBWeekMode.ISO8601 -> getWeek()
            ZDBWeekMode.StartOnFirstDay -> if (isFirstDayInFirstWeek()) getWeek()
            else getWeek() + 1
        }

    var weekStartDay: ZDBWeekdays
        get() = _weekStartDay
        set(newValue) {
            if (weekStartDay == newValue) return
            _weekStartDay = newValue
        }

    var weekStartDayInt: Int
        get() = _weekStartDayInt
        set(newValue) {
            if (_weekStartDayInt == newValue) {
                return
            }
            _weekStartDayInt = newValue
        }

    /**
     * In ISO8601 mode, week "01" uses the week year, so a late-December day in week 1 counts
     * toward the next year. Every other case uses the calendar year.
     */
    fun getWeekYear(week: String): Int {
        if (_weekMode == ZDBWeekMode.ISO8601) {
            if (week == "01") {
                formatter.applyPattern("YYYY")
            } else {
                formatter.applyPattern("yyyy")
            }
        } else {
            formatter.applyPattern("yyyy")
        }

        val str = formatter.format(dateRef)
        return str.toIntOrNull() ?: 0
    }

    fun getWeekday(): Int {
        // Returns 1 for Sunday through 7 for Saturday, computed in the default zone.
        return Calendar.getInstance().apply { time = dateRef }.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * In ISO8601 mode this returns the week year. The minimal-days setting written here stays on
     * the shared formatter's calendar, so later "ww" and "YYYY" results depend on whether getYear
     * ran first.
     */
    fun getYear(): Int {
        if (getWeekMode() == ZDBWeekMode.ISO8601) {
            formatter.getCalendar().setMinimalDaysInFirstWeek(0)
            formatter.applyPattern("YYYY")
        } else {
            formatter.applyPattern("yyyy")
        }

        val str = formatter.format(dateRef)
        return  str.toIntOrNull() ?: 0
    }

    /**
     * Shifts by the difference from getYear, which may be the week year. Calendar.add clamps the
     * day, so 29 Feb 2024 set to 2025 becomes 28 Feb 2025.
     */
    fun setYear(newValue: Int) {
        if (getYear() == newValue) { return }
        val year = newValue - getYear()
        val calendar = Calendar.getInstance()
        calendar.setTime( dateRef  )
        calendar.add(Calendar.YEAR, year)
        dateRef = calendar.time
    }


    // Week number counted from the week of the fiscal year start, in whole seconds
    fun getweek(): Int {
        var fiscalMonth = this._fiscalMonth
        // The pivot is the week start itself in StartOnFirstDay mode and three days after it
        // otherwise, so with a Monday start a week is judged by its Thursday.
        val weekStartDayAdjuster = if (getWeekMode() == ZDBWeekMode.StartOnFirstDay) 0 else 3
        val dateMidDay = getMidDay(this.cDate, weekStartDayAdjuster)
        // The fiscal start is taken from the pivot rather than from cDate, so a week that
        // straddles the fiscal start is assigned by its pivot.
        val adjustedStartDate = this.setStartMonthDateVal(dateMidDay)
        val adjustedStartTime = adjustedStartDate.getTime()
        val adjustedStartMidDate = getMidDay(adjustedStartDate, weekStartDayAdjuster)
        // A pivot before the fiscal start's midnight means that week belongs to the previous
        // fiscal year, so week 1 moves 604800000 ms, one week, later.
        if (adjustedStartMidDate.getTime() < adjustedStartTime && getWeekMode() !== ZDBWeekMode.StartOnFirstDay) {
            adjustedStartMidDate.setTime(adjustedStartMidDate.getTime() + 604800000L)
        }
        // Milliseconds become seconds, with the start rounded to the nearest second. The gap is
        // rounded to whole 604800-second weeks from 1, so pivots 14 days apart give week 3.
        val weekOfYear: Long = (dateMidDay.getTime() / 1000L - (adjustedStartMidDate.getTime() / 1000L + (if (adjustedStartMidDate.getTime() % 1000L > 500L) 1L else if (adjustedStartMidDate.getTime() % 1000L < -500L) -1L else 0L)) + 302400L) / 604800L + 1L
        // A count of 53, or 54 in StartOnFirstDay mode, becomes 1 when dateRef's month is the
        // fiscal start month.
        return (if ((weekOfYear != 53L && (weekOfYear != 54L || getWeekMode() !== ZDBWeekMode.StartOnFirstDay)) || getMonth() - 1 != fiscalMonth) weekOfYear else 1L).toInt()
    }

    /**
     * True when the fiscal year's first day is the configured week start or at most three days
     * after it; negative offsets wrap by 7. Also false when parsing yields null.
     */
    @Throws(ParseException::class)
    fun isFirstDayInFirstWeek(): Boolean {
        var startDayStr = "${fiscalStartYear()}/${_fiscalMonth + 1}/01"
        val dateFormat = SimpleDateFormat().apply{
            applyPattern("yyyy/M/dd");
            val timeZone = TimeZone.getTimeZone("UTC")
            if (timeZone != null) {
                this.setTimeZone(timeZone);
            } else {
                this.setTimeZone(TimeZone.getDefault());
            }
        }

        var lastdate: Date? = dateFormat.parse(startDayStr);
        if (lastdate != null) {
            val date = Calendar.getInstance(dateFormat.timeZone)
            date.time = lastdate
            val day = date.get(Calendar.DAY_OF_WEEK)

            if (day == weekStartDay.day) {
                return true
            }
            var startDay = day - weekStartDay.day;
            if(startDay < 0) {
                startDay += 7;
            }
            if (startDay <= 3) {
                return true
            }
        }
        return false
    }

    /**
     * Month text of dateRef, for example "March", "Mar" or "03".
     */
    fun monthName(format: ZDBMonthFormat = ZDBMonthFormat.Full): String {
        formatter.applyPattern(format.value)
        return formatter.format(dateRef)
    }

    fun quarterName(): String {
        return "Q" + this.getQuarter()
    }


    // First day of the fiscal year that contains curDate
    fun setStartMonthDateVal(curDate: Date): Date {
        // A separate formatter in the default zone, unaffected by setUseUTC.
        val formatter = SimpleDateFormat()

        formatter.applyPattern("MM")
        val date2mth = formatter.format(curDate).toIntOrNull()  ?: 0

        formatter.applyPattern("yyyy")
        val date2yr = formatter.format(curDate).toIntOrNull() ?: 0


        var date1 = _fiscalMonth
        // Months before the fiscal month belong to the fiscal year that began in the previous
        // calendar year: fiscal month 3 with Feb 2024 builds "1-4-2023", while May 2024 builds
        // "1-4-2024".
        val newDate = 1.toString() + "-" + (date1 + 1).toString() + "-" + if (date2mth.toInt() - 1 < date1) (date2yr.toInt().minus( 1 )).toString() else date2yr.toString()
        val formatterNew = SimpleDateFormat("dd-MM-yyyy")
        return formatterNew.parse(newDate)
    }


    /**
     * Takes epoch milliseconds and loads both dateRef and cDate. Until this runs, both hold the
     * construction time.
     */
    fun setTimestamp(unixTimestamp: Long) {
        dateRef = Date(unixTimestamp)
        cDate = Date(unixTimestamp)
        originaltimestamp = unixTimestamp.toString()
        _unixTime = unixTimestamp.toDouble()
    }

    fun weekdayName(format: ZDBWeekdayFormat = ZDBWeekdayFormat.Full): String {
        formatter.applyPattern(format.value)
        return formatter.format(dateRef)
    }

    fun toolMonthsformat(): String {
        // Like absMonth but built from getYear, for example "202403", which may be the week year
        // in ISO8601 mode.
        val month = this.adjustNumberLessThanTen( this.getMonth() )
        return this.getYear().toString() + month
    }

    fun toolQuarterformat(): String {
        // Fiscal example: month 3 and Feb 2025 give end year 2025 and Q4, so the result is
        // "20254".
        return this.toolYearformat() + this.getQuarter()
    }

    fun toolWeekformat(): String {
        var week = adjustNumberLessThanTen( this.getweek() )
        var yearProperty: String
        var mode: ZDBWeekMode = this.getWeekMode()

        // Week 1 keeps the current mode, so ISO8601 yields the week year. Other weeks switch to
        // StartOnFirstDay to get the calendar year and then restore the mode. Example: "202405".
        if ( week == "01") {
            yearProperty = this.toolYearformat()
        } else {
            this.setWeekMode( ZDBWeekMode.StartOnFirstDay )
            yearProperty = this.toolYearformat()
            this.setWeekMode( mode )
        }

        return yearProperty + week
    }

    fun toolYearformat(): String {
        // Fiscal labels use the end year: fiscal month 3 and Feb 2025 give 2025.
        return if (this._fiscalMonth != 0 || this._weekStartDay != ZDBWeekdays.Sunday) {
            this.fiscalEndYear().toString()
        } else {
            this.getYear().toString()
        }
    }

    fun toolfullDateformat(): String {
        return originaltimestamp.toString()
    }

    /**
     * Same fiscal labels as absYearformat. Without fiscal settings the year comes from
     * getWeekYear.
     */
    fun weekYearformat(week: String): String {
        if (this._fiscalMonth != 0 || this._weekStartDay != ZDBWeekdays.Sunday) {
            when (_fyFormat) {
                ZDBFiscalYearFormat.StartYear -> return getFiscalYearPrefix() + " " + fiscalStartYear()

                ZDBFiscalYearFormat.EndYear -> return getFiscalYearPrefix() + " " + fiscalEndYear()

                ZDBFiscalYearFormat.Range -> {

                    val endYeartemp = fiscalEndYear().toString()
                    val endCount = endYeartemp.toCharArray().size
                    val endYear = endYeartemp.subSequence(2, endCount)

                    return "${getFiscalYearPrefix()} ${fiscalStartYear()} - $endYear"
                }

                else -> return ""
            }
        } else {
            return getWeekYear(week).toString()
        }
    }

    /**
     * Repeats the field defaults, and the formatter keeps its default time zone.
     */
    init {
        setFiscalYearPrefix("FY")
        _useUTC = false
    }
}
