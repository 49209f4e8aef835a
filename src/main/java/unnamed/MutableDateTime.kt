/*
 * Combines a date part, a time part and a duration part with an optional name behind several
 * setting interfaces, forwarding each accessor to one field of one part. Calendar accessors go to
 * the date, and clock accessors go to the time. The numeric-setting accessors (min, max, step,
 * precision, sign) go to the duration's fields. Parts are held by reference, so writes change
 * objects that others may share unless copy() is used first.
 */
package unnamed

class MutableDateTime(
    val date: MutabledateBase,
    val time: MutabletimeBase,
    val duration: MutabledurationBase,
    var name: String?
) : AllBaseDateTimes, BaseDateTimeComponent, BaseNumericSetting, BaseTimeComponent {

    /**
     * Writes duration minutes, the same field getStep reads, so setMaxValue(5) makes getStep()
     * return 5.
     */
    override fun setMaxValue(value: Int?) {
        duration.minutes = value
    }

    override fun setFraction(rounding: FractionValue) {
        time.fraction = rounding
    }

    override fun getTimeUnit(): TimeUnit? {
        return time.timeUnit
    }

    /**
     * Reads duration hours, the field that setMinValueOverride writes.
     */
    override fun getMinValue(): Int? {
        return duration.hours
    }

    /**
     * Returns Any, so callers must cast the result back to MutableDateTime.
     */
    override fun copy(): Any {
        val date1: MutabledateBase = date.copy()
        val time1: MutabletimeBase = time.copy()
        // The duration is rebuilt field by field, which gives the copy its own duration object.
        val duration1 = MutabledurationBase(duration.isNegative, duration.hours, duration.minutes, duration.seconds)
         val mutableDateTime = MutableDateTime(
            date1,
            time1,
            duration1,
            name
        )
        return mutableDateTime
    }

    /**
     * Sets the duration's sign flag, which isNegative reads back.
     */
    override fun setEnabled(negative: Boolean?) {
        duration.isNegative = negative
    }

    override fun setHours(hours: Int?) {
        time.hours = hours
    }

    override fun setMonth(month: Int?) {
        date.month = month
    }

    override fun getHours(): Int? {
        return time.hours
    }

    override fun getMinutes(): Int? {
        return time.minutes
    }

    override fun setMinutes(minutes: Int?) {
        time.minutes = minutes
    }

    override fun getWeekday(): Int? {
        return date.weekday
    }

    override fun isNegative(): Boolean? {
        return duration.isNegative
    }

    /**
     * Writes duration seconds, which getPrecision reads back.
     */
    override fun setPrecisionOverride(value: Int?) {
        duration.seconds = value
    }

    override fun getFraction(): FractionValue {
        return time.fraction
    }

    override fun getStep(): Int? {
        return duration.minutes
    }

    override fun getYear(): Int? {
        return date.year
    }

    override fun getDay(): Int? {
        return date.day
    }

    override fun getMonth(): Int? {
        return this.date.month
    }

    override fun setTimeUnit(timeUnit: TimeUnit?) {
        time.timeUnit = timeUnit
    }

    override fun setDay(day: Int?) {
        date.day = day
    }

    override fun setMinValueOverride(value: Int?) {
        duration.hours = value
    }

    override fun setMillis(millis: Int?) {
        time.millis = millis
    }

    override fun getPrecision(): Int? {
        return duration.seconds
    }

    override fun setWeekday(weekday: Int?) {
        date.weekday = weekday
    }

    override fun setYear(year: Int?) {
        date.year = year
    }

    override fun getSecond(): Int? {
        return time.second
    }

    override fun getMillis(): Int? {
        return time.millis
    }

    override fun setSecond(second: Int?) {
        time.second = second
    }

    override fun equals(other: Any?): Boolean {
        if (other is MutableDateTime) {
            // Uses == on each part, so equality depends on the parts' own equals.
            if (other.date == date && other.time == time && other.duration == duration && other.name == name) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes. A
        // null name adds 0.
        val result = date.hashCode() xor time.hashCode() xor duration.hashCode()
        return (name?.hashCode() ?: 0) xor result
    }
}
