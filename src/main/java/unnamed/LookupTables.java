/*
 * Holds shallow HashMap copies of a ChartBuilder2's primary and secondary maps, taken once at
 * construction.
 */
package unnamed;

import java.util.HashMap;

public final class LookupTables {

    public final HashMap primaryTable;
    public final HashMap secondaryTable;

    public LookupTables(ChartBuilder2 source) {
        this.primaryTable = new HashMap((HashMap) source.primary);
        this.secondaryTable = new HashMap((HashMap) source.secondary);
    }
}
