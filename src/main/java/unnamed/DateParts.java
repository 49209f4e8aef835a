/*
 * Value holder for year, month and day; equality and hashing use all three fields, and no range
 * checks are applied.
 */
package unnamed;

public final class DateParts {
    public final int year;
    public final int month;
    public final int day;

    public DateParts(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateParts)) {
            return false;
        }
        DateParts other = (DateParts) o;
        if (this.year != other.year) {
            return false;
        }
        if (this.month != other.month) {
            return false;
        }
        return this.day == other.day;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier combination: for year 1, month 2 and day 3, the hash is
        // (1*31+2)*31+3 = 1026.
        int result = Integer.hashCode(this.year);
        result = (result * 31) + Integer.hashCode(this.month);
        return (result * 31) + Integer.hashCode(this.day);
    }

    @Override
    public String toString() {
        return "DateParts(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ')';
    }
}
