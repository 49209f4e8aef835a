/*
 * Caches at class load a concurrency limit read from a system property.
 */
package unnamed;

public abstract class ConcurrencyDefaults {
   public static final int defaultConcurrency = (int)AppUtils.getLongSystemProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
}
