/*
 * A stopwatch whose method a starts it by recording System.nanoTime; toString shows the elapsed
 * time in the largest unit of which at least one whole unit has passed, to four significant
 * digits, followed by a short unit name.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class c97 {
    /**
     * The field a flags the stopwatch as running, and b holds the start reading, which means
     * something only while a is true.
     */
    public boolean a;
    public long b;

    public final void a() {
        ec3.B("This stopwatch is already running.", !this.a);
        this.a = true;
        this.b = System.nanoTime();
    }

    @Override
    public final String toString() {
        // An unstarted stopwatch measures 0, which prints as 0.000 ns.
        long nanoTime = this.a ? System.nanoTime() - this.b : 0L;
        TimeUnit timeUnitAutoDetect = TimeUnit.NANOSECONDS;
        // For example 90,000,000,000 ns is below a day and below an hour but at least a minute, so
        // MINUTES is chosen and the text is 1.500 min.
        if (nanoTime / 86400000000000L > 0) {
            timeUnitAutoDetect = TimeUnit.DAYS;
        } else if (nanoTime / 3600000000000L > 0) {
            timeUnitAutoDetect = TimeUnit.HOURS;
        } else if (nanoTime / 60000000000L > 0) {
            timeUnitAutoDetect = TimeUnit.MINUTES;
        } else if (nanoTime / 1000000000 > 0) {
            timeUnitAutoDetect = TimeUnit.SECONDS;
        } else if (nanoTime / 1000000 > 0) {
            timeUnitAutoDetect = TimeUnit.MILLISECONDS;
        } else if (nanoTime / 1000 > 0) {
            timeUnitAutoDetect = TimeUnit.MICROSECONDS;
        }
        // Dividing as a double keeps the fraction: 90,000,000,000 over 60,000,000,000 gives 1.5.
        double value = (double) nanoTime / TimeUnit.NANOSECONDS.convert(1L, timeUnitAutoDetect);
        StringBuilder sb = new StringBuilder();
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale is.
        Locale locale = Locale.ROOT;
        Object[] args = {Double.valueOf(value)};
        sb.append(String.format(locale, "%.4g", args));
        sb.append(" ");
        String abbreviation;
        switch (timeUnitAutoDetect) {
            case NANOSECONDS:
                abbreviation = "ns";
                break;
            case MICROSECONDS:
                abbreviation = "μs";
                break;
            case MILLISECONDS:
                abbreviation = "ms";
                break;
            case SECONDS:
                abbreviation = "s";
                break;
            case MINUTES:
                abbreviation = "min";
                break;
            case HOURS:
                abbreviation = "h";
                break;
            case DAYS:
                abbreviation = "d";
                break;
            // All seven TimeUnit constants are listed above, so this branch is not reached.
            default:
                throw new AssertionError();
        }
        sb.append(abbreviation);
        return sb.toString();
    }
}
