/*
 * Single-method callback mapping an input object to a Google Play services Task; it may throw
 * StatusException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Task then(Object obj) throws StatusException;
}
