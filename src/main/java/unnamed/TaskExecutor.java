/*
 * An Executor subtype that adds no methods, usable where this distinct type is required.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
