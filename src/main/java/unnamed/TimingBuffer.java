/*
 * Mutable record of an empty list, a capacity fixed at 5, and start and end times that begin at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class TimingBuffer {
    public final int capacity;
    public long startTime;
    public long endTime;
    public final ArrayList items;

    public TimingBuffer() {
        super();
        this.items = new ArrayList();
        this.capacity = 5;
        this.startTime = 0L;
        this.endTime = 0L;
    }
}
