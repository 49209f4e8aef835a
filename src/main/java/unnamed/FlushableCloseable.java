/*
 * Marker interface joining AutoCloseable and Flushable; it declares no methods of its own.
 */
package unnamed;

import java.io.Flushable;

public interface FlushableCloseable extends AutoCloseable, Flushable {
}
