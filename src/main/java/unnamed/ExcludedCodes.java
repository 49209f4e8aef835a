/*
 * Shared constant set that holds the integer codes 7 and 20.
 */
package unnamed;

import java.util.Set;

public abstract class ExcludedCodes {

    public static final Set CODES = kotlin.collections.SetsKt.setOf(new Integer[]{7, 20});
}
