/*
 * Singleton that holds a shared ArrayDeque queue and an int count, both as public fields.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public final class TaskQueueHolder {
    public static final TaskQueueHolder INSTANCE = new TaskQueueHolder();
    public final ArrayDeque queue = new ArrayDeque<>();
    public int count;
}
