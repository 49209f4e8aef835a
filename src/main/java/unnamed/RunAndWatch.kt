/*
 * Runs function while the handler's delegate watches channel wq. A delegate that is a LazyManager
 * already tied to a different channel is first swapped for a ReplayBuffer that carries its
 * existing subscriptions. The reads are then observed through a snapshot that the delegate
 * supplies for wq.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel

// MultiHandler.runAndWatch, moved unchanged out of MultiHandler.kt (nothing calls it;
// it copies a newer compose-runtime internal whose classes the served 1.8.2 lacks). As an extension, `this` is the same handler.
public fun MultiHandler.runAndWatch(wq: Channel<*>, function: () -> Any?): Any? {
  if ((this.delegate as Headers2?) == null) {
    Preconditions7.checkState("Called runAndWatch on a manager that has been disposed of")
  }
  val m2: Headers2? = this.delegate as Headers2?
  if (m2 is LazyManager) {
    val lz: LazyManager = m2
    val q: SubscriptionChannel? = lz.channel
    // Nothing is promoted when the lazy manager has no channel yet or already has wq.
    if (q != null && !q.equals(wq)) {
      val b1: ReplayBuffer = ReplayBuffer()
      val q1: SubscriptionChannel? = lz.channel
      if (q1 == null) {
        Preconditions7.checkState(
          "promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second"
        )
      }
      val o1: SubscriberSet? = lz.subscribers
      val i0 = b1.subscriptions
      if (o1 == null) {
        val m1 = lz.singleSubscriber
        i0.add(ChannelSubscription(m1, q1))
      } else {
        val b2 = o1.elements
        val a1: LongArray = o1.metadata
        val i: Int
        var i1: Int
        var i2: Int
        var i3: Int
        var j: Long
        var l: Long
        i = a1.size - 2
        if (i >= 0) {
          i1 = 0
          // Walk the metadata groups and visit every occupied slot
          do {
            j = a1.get(i1)
            if (((j.inv() shl 7) and j and -9187201950435737472L) != -9187201950435737472L) {
              // For earlier groups, i1 - i is negative, so its inverse shifted right by 31 is 0
              // and 8 slots are read. For the final group (i1 == i) it is 1, so 7 slots are read.
              i2 = (i1 - i)
              i2 = 8 - (i2.inv() ushr 31)

              l = j
              i3 = 0
              while (i3 < i2) {
                // A slot is visited only when its low control byte is under 128.
                if ((l and 0xFFL) < 128) {
                  val hr = b2[(i1 shl 3) + i3]
                  i0.add(ChannelSubscription(hr, q1))
                }
                i3++
                l = (l shr 8)
              }

              // A group read only partly, the final one, ends the walk.
              if (i2 != 8) break
            }
            if (i1 == i) break
            i1++
          } while (true)
        }
      }
      b1.flush()
      lz.reset()
      this.delegate = b1
    }
  }
  val current: Headers2 = this.delegate as Headers2
  val function1 = current.functionFor(wq)
  val function1Snapshot: Snapshot = SnapshotManager.current().observeReads(function1)
  current.enqueue(wq)
  // The nested snapshot is restored in the inner finally, even if function throws, and only after
  // that is the observing snapshot disposed. current.flush() runs only when function returns
  // normally.
  val result: Any? = try {
    val productionSnapshot: Snapshot = function1Snapshot.takeNestedSnapshot()
    try {
      function()
    } finally {
      Snapshot.restore(productionSnapshot)
    }
  } finally {
    function1Snapshot.dispose()
  }
  current.flush()
  return result
}
