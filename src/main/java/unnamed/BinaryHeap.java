/*
 * Array-backed binary min-heap of DelayedTask ordered by compareTo. Each task stores its heap and
 * its array slot, so it can be removed from any position and not just the root. add appends a task
 * at the end and sifts it up. removeAt moves the last task into the freed slot and sifts it up or
 * down, and swap keeps every task's index equal to its slot. The size lives in a volatile field
 * that is read and written through an AtomicIntegerFieldUpdater.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BinaryHeap {
    /**
     * The updater is bound to the field by its exact name, so renaming _size$volatile breaks class
     * initialization.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size$volatile");
    private volatile int _size$volatile;
    public DelayedTask[] heap;

    public final void add(DelayedTask delayedTask) {
        // The cast requires this heap to be a DelayedTaskQueue. Any other subclass throws
        // ClassCastException here.
        delayedTask.setHeap((DelayedTaskQueue) this);
        DelayedTask[] aArr = this.heap;
        // Storage is allocated lazily with 4 slots and doubles when full, going 4, 8, 16 and so
        // on.
        if (aArr == null) {
            aArr = new DelayedTask[4];
            this.heap = aArr;
        } else if (sizeUpdater.get(this) >= aArr.length) {
            aArr = Arrays.copyOf(aArr, sizeUpdater.get(this) * 2);
            this.heap = aArr;
        }
        int i = sizeUpdater.get(this);
        BinaryHeap.sizeUpdater.set(this, i + 1);
        aArr[i] = delayedTask;
        // The task records its slot so that removeAt can later be called with this index.
        delayedTask.index = i;
        siftUp(i);
    }

    /**
     * Precondition: n is a valid slot below the current size, and the heap array exists. The size
     * is decremented first, so the size value then names the slot of the last task.
     */
    public final DelayedTask removeAt(int n) {
        DelayedTask[] aArr = this.heap;
        aArr.getClass();
        BinaryHeap.sizeUpdater.set(this, sizeUpdater.get(this) - 1);
        do {
            // When n is the last slot, no task has to move, and the code goes straight to
            // detaching the task in that slot.
            if (n < sizeUpdater.get(this)) {
                // Move the last element into the freed slot, then restore heap order
                swap(n, sizeUpdater.get(this));
                int n2 = (n - 1) / 2;
                // A task moved in from the end may be smaller than its new parent. In that case it
                // is sifted up, and the break skips the sift-down because heap order below still
                // holds.
                if (n > 0) {
                    DelayedTask delayedTask = aArr[n];
                    delayedTask.getClass();
                    DelayedTask delayedTask2 = aArr[n2];
                    delayedTask2.getClass();
                    if (delayedTask.compareTo(delayedTask2) < 0) {
                        swap(n, n2);
                        siftUp(n2);
                        break;
                    }
                }
                // Sift-down: compare the task with its smaller child and swap until it is no
                // larger than both children. Example: removing slot 0 from 5 tasks gives size 4,
                // and the task from slot 4 moves to slot 0 and is compared with slots 1 and 2.
                while (true) {
                    int n3;
                    if ((n3 = n * 2 + 1) >= sizeUpdater.get(this)) break;
                    DelayedTask[] aArr2 = this.heap;
                    aArr2.getClass();
                    int n4 = n3 + 1;
                    int n5 = n3;
                    if (n4 < sizeUpdater.get(this)) {
                        DelayedTask delayedTask = aArr2[n4];
                        delayedTask.getClass();
                        DelayedTask delayedTask3 = aArr2[n3];
                        delayedTask3.getClass();
                        n5 = n3;
                        if (delayedTask.compareTo(delayedTask3) < 0) {
                            n5 = n4;
                        }
                    }
                    DelayedTask delayedTask = aArr2[n];
                    delayedTask.getClass();
                    DelayedTask delayedTask4 = aArr2[n5];
                    delayedTask4.getClass();
                    if (delayedTask.compareTo(delayedTask4) <= 0) break;
                    swap(n, n5);
                    n = n5;
                }
            }
        } while (false);
        // After the swap the slot at the new size holds the removed task. It is detached from the
        // heap, its index is set to -1, and the slot is nulled.
        DelayedTask delayedTask = aArr[sizeUpdater.get(this)];
        delayedTask.getClass();
        delayedTask.setHeap(null);
        delayedTask.index = -1;
        aArr[sizeUpdater.get(this)] = null;
        return delayedTask;
    }

    /**
     * The parent of slot n is (n-1)/2, so slot 5 has parent 2. The loop stops when the parent is
     * less than or equal to the child, so equal tasks keep their order.
     */
    public final void siftUp(int n) {
        while (n > 0) {
            DelayedTask[] aArr = this.heap;
            aArr.getClass();
            int n2 = (n - 1) / 2;
            DelayedTask delayedTask = aArr[n2];
            delayedTask.getClass();
            DelayedTask delayedTask2 = aArr[n];
            delayedTask2.getClass();
            if (delayedTask.compareTo(delayedTask2) <= 0) break;
            this.swap(n, n2);
            n = n2;
        }
    }

    /**
     * Swaps two tasks and updates both index fields, which keeps the slot-index rule that removeAt
     * relies on.
     */
    public final void swap(int n, int n2) {
        DelayedTask[] aArr = this.heap;
        aArr.getClass();
        DelayedTask delayedTask = aArr[n2];
        delayedTask.getClass();
        DelayedTask delayedTask2 = aArr[n];
        delayedTask2.getClass();
        aArr[n] = delayedTask;
        aArr[n2] = delayedTask2;
        delayedTask.index = n;
        delayedTask2.index = n2;
    }

}
