/*
 * Exposes the java.time DayOfWeek constants as a Kotlin EnumEntries list, built once when the
 * class loads.
 */
package unnamed;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class DayOfWeekEntries {
    public static final EnumEntries entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(DayOfWeek.values());
    }
}
