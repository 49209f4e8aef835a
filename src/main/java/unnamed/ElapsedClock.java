package unnamed;

/** A clock giving the milliseconds since boot (ZDBookmarkTreeHelper's reads SystemClock.elapsedRealtime()). */
public interface ElapsedClock {
    long elapsedMillis();
}
