package unnamed

import java.time.DateTimeException
import java.time.LocalTime
import java.util.Objects
import kotlinx.serialization.Serializable

@Serializable(with = TimeOfDaySerializer::class)
class TimeOfDay : Comparable<TimeOfDay> {
    val time: LocalTime

    /**
     * Builds a time-of-day using hours, min, sec, nanoseconds.
     *
     *
     * @param hour the hour represented by this instance, from 0 to 23.
     * @param min the minute represented by this instance, from 0 to 59.
     * @param sec the second represented by this instance, from 0 to 59.
     * @param nano the nanosecond represented by this instance, from 0 to 999,999,999.
     * @throws IllegalArgumentException if the arguments don't represent a valid time of day.
     */
    constructor(hour: Int, min: Int, sec: Int, nano: Int) {
        // An out-of-range part such as hour 24 throws IllegalArgumentException instead of
        // DateTimeException.
        time = try {
            LocalTime.of(hour, min, sec, nano)
        } catch (e: DateTimeException) {
            // convert to IllegalArgumentException
            throw IllegalArgumentException(e)
        }
    }

    constructor(time: LocalTime) {
        this.time = time
    }

    override fun toString(): String {
        return time.toString()
    }

    /**
     * Equality, hashing and ordering all follow the wrapped LocalTime.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is TimeOfDay && time == other.time
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }

    override fun compareTo(other: TimeOfDay): Int {
        return time.compareTo(other.time)
    }

    companion object {
        init {
            // Creates the earliest and the latest time of day
            TimeOfDay(Objects.requireNonNull(LocalTime.MIN))
            TimeOfDay(Objects.requireNonNull(LocalTime.MAX))
        }
    }
}
