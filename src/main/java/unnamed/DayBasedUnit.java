/*
 * Duration unit counted in whole days, with value equality on the day count.
 */
package unnamed;

@Serializable(with = DurationSerializer.class)
public final class DayBasedUnit extends DurationUnit {
    public static final ChartDataCompanion Companion = new ChartDataCompanion();
    public final int days;

    public DayBasedUnit(int i) {
        this.days = i;
        // Only positive counts are accepted; zero or a negative count goes to Preconditions.reject
        // with a message that names the value.
        if (i <= 0) {
            Preconditions.reject(MessageFormatter.wrapInt(i, "Unit duration must be positive, but was ", " days."));
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayBasedUnit)) {
            return false;
        }
        return this.days == ((DayBasedUnit) obj).days;
    }

    public final int hashCode() {
        // The hash is the day count XORed with 0x10000, so 3 days gives 65539.
        return this.days ^ 0x10000;
    }

    public final String toString() {
        int i = this.days;
        int remainder = i % 7;
        String str = "DAY";
        // Counts divisible by 7 are shown as weeks, so 14 is formatted as 2 with WEEK, while 10
        // stays 10 with DAY.
        if (remainder == 0) {
            i /= 7;
            str = "WEEK";
        }
        return DurationFormatter.format(i, str);
    }
}
