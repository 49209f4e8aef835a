/*
 * A runnable whose deadline, delayNanos, orders it against other tasks. tryAddTo inserts it into a
 * TimestampedEntry heap while holding both locks, and dispose removes it and marks _heap as
 * DISPOSED. Both methods lock the task before the heap, in the same order. Once DISPOSED is set,
 * tryAddTo returns 2 and setHeap calls Preconditions.failRequirement.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
  private volatile Object _heap;

  public long delayNanos;
  public int heapIndex;

  public DelayedTask(long delayNanos) {
    this.delayNanos = delayNanos;
    heapIndex = -1;
  }

  @Override
  public final int compareTo(Object _other) {
    DelayedTask other = (DelayedTask) _other;
    // Subtracting instead of comparing keeps the order right when values have wrapped past
    // Long.MAX_VALUE, as long as they are less than half the long range apart.
    long diff = delayNanos - other.delayNanos;
    if (diff > 0) {
      return 1;
    } else if (diff < 0) {
      return -1;
    } else {
      return 0;
    }
  }

  @Override
  public final void dispose() {
    synchronized (this) {
      var h = _heap;
      if (h == DelayedStateFlowFactory.DISPOSED) return;
      var tsh = h instanceof TimestampedEntry ? ((TimestampedEntry) h) : null;
      if (tsh != null) {
        synchronized (tsh) {
          var tmp = _heap;
          if (tmp instanceof BinaryHeap) {
            tsh.removeAt(heapIndex);
          }
        }
      }
      _heap = DelayedStateFlowFactory.DISPOSED;
    }
  }

  // returns 0 when added, 1 when the loop's state rejects it, 2 when this task is already disposed
  public final int tryAddTo(long timestamp, TimestampedEntry bh, DelayedState util) {
    synchronized (this) {
      // a disposed task is never added
      if (_heap == DelayedStateFlowFactory.DISPOSED) {
        return 2;
      }
      int added;
      synchronized (bh) {
        var first = bh.heapArray != null ? bh.heapArray[0] : null;
        var wasUtilSet = DelayedState.COMPLETED.get(util) == 1;
        if (wasUtilSet) {
          added = 1;
        } else {
          if (first == null) {
            bh.timeBase = timestamp;
          } else {
            // With tasks already queued, timeBase only moves up, to the smaller of timestamp and
            // the head's deadline; e.g. timeBase 50, head 80 and timestamp 100 set timeBase to 80.
            long firstDelay = first.delayNanos;
            if (firstDelay - timestamp < 0) {
              timestamp = firstDelay;
            }
            if (timestamp - bh.timeBase > 0) {
              bh.timeBase = timestamp;
            }
          }

          // A deadline before timeBase is raised to it, e.g. 70 becomes 80 in the case above.
          if (delayNanos - bh.timeBase < 0) {
            delayNanos = bh.timeBase;
          }

          bh.add(this);
          added = 0;
        }
      }

      return added;
    }
  }

  public final void setHeap(TimestampedEntry heap) {
    if (_heap != DelayedStateFlowFactory.DISPOSED) {
      _heap = heap;
    } else {
      Preconditions.failRequirement("Failed requirement.");
    }
  }

  @Override
  public String toString() {
    return "Delayed[nanos=" + delayNanos + "]";
  }
}
