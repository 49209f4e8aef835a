/*
 * A DateTimePeriod made only of months and days. Hours, minutes, seconds and nanoseconds are
 * always zero, and the period is serialized as a string through PeriodAsStringSerializer.
 */
package unnamed;

import kotlinx.datetime.DateTimePeriod;
import kotlinx.serialization.Serializable;

@Serializable(with = PeriodAsStringSerializer.class)
public final class MonthBasedPeriod extends DateTimePeriod {
    public static final Companion Companion = new Companion();
    public final int months;
    public final int days;

    public MonthBasedPeriod(int months, int days) {
        this.months = months;
        this.days = days;
    }

    /**
     * Years are not kept separately: TypeConversions.totalMonths folds years and months into the
     * single months count that is stored.
     */
    public MonthBasedPeriod(int years, int months, int days) {
        this(TypeConversions.totalMonths(years, months), days);
    }

    @Override // unnamed.DateTimePeriod
    public final int getDays() {
        return this.days;
    }

    @Override // unnamed.DateTimePeriod
    public final int getHours() {
        return 0;
    }

    @Override // unnamed.DateTimePeriod
    public final int getMinutes() {
        return 0;
    }

    @Override // unnamed.DateTimePeriod
    public final int getSeconds() {
        return 0;
    }

    @Override // unnamed.DateTimePeriod
    public final int getNanoseconds() {
        return 0;
    }

    @Override // unnamed.DateTimePeriod
    public final int getMonths() {
        return this.months;
    }

    /**
     * Zero because the period has no component below a day.
     */
    @Override // unnamed.DateTimePeriod
    public final long getTotalNanoseconds() {
        return 0L;
    }
}
