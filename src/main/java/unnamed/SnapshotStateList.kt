/*
 * Implements a MutableList whose contents are a persistent list held in snapshot state records.
 * Reads fetch the current record through SnapshotListOps.readRecord and delegate to that list.
 * Most writes share one loop: copy flags and the list from the readable record under
 * SnapshotListOps.lock, and build the new list outside any lock. Then, under SnapshotManager.lock,
 * call attemptUpdate on the writable record with the copied flags, notify the write, and repeat
 * until attemptUpdate succeeds. The list also parcels itself as a count followed by its elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.snapshots.Snapshot

import android.os.Parcel
import android.os.Parcelable
import java.util.RandomAccess

public class SnapshotStateList<T>(initial: PersistentList<T>) :
    StateObject,
    Parcelable,
    MutableList<T>,
    RandomAccess {
    /**
     * Head of the record chain: prependRecord pushes new records in front of it, and firstRecord
     * returns it.
     */
    public var state: StateRecordValue

    /**
     * The no-argument form starts from the shared empty persistent list.
     */
    public constructor() : this(EmptyList2.EMPTY)

    init {
        val currentSnapshot: Snapshot = SnapshotManager.currentSnapshot()
        val firstStateRecord = StateRecordValue(currentSnapshot.snapshotId(), initial)
        // Created inside a non-global snapshot, the chain gets a second record with snapshot id 1
        // holding the same initial list. Otherwise it holds just the one record.
        if (currentSnapshot !is androidx.compose.runtime.snapshots.GlobalSnapshot) {
            firstStateRecord.next = StateRecordValue(1L, initial)
        }
        this.state = firstStateRecord
    }

    public override fun add(index: Int, element: T) {
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            // flags is captured together with the list and handed to attemptUpdate. When that
            // returns false, the whole step repeats from a fresh read.
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            // The new list is built outside both locks, so every retry rebuilds it from the newer
            // contents.
            val newList: PersistentList<Any?> = oldList.add(index, element)
            // An equal list means there is nothing to write. The method leaves without taking a
            // writable record or notifying.
            if (newList == oldList) {
                return
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList, true
                )
            }
            // notifyWrite runs after the lock is released, once per attempt, including attempts
            // that go on to retry.
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
    }

    public override fun addAll(index: Int, elements: Collection<T>): Boolean {
        // Delegates to SnapshotListOps.mutate with an InsertAllOp, and its Boolean is returned
        // unchanged.
        val listCopy = SnapshotListOps.mutate(this,
                InsertAllOp(index, elements))
        return listCopy
    }

    public override fun removeAt(index: Int): T {
        // previous comes from a separate read taken before the loop, not from the list the update
        // is built on.
        val previous: T = this.get(index)
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            val newList: PersistentList<Any?> = oldList.removeAt(index)
            if (newList == oldList) {
                return previous
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList, true
                )
            }
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
        return previous
    }

    public override fun add(element: T): Boolean {
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            val newList: PersistentList<Any?> = oldList.add(element)
            // false comes back only when the persistent add yields an equal list.
            if (newList == oldList) {
                return false
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList, true
                )
            }
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
        return true
    }

    public override fun addAll(elements: Collection<T>): Boolean {
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            // An empty collection yields an equal list, so false is returned and nothing is
            // written.
            val newList: PersistentList<Any?> = oldList.addAll(elements)
            if (newList == oldList) {
                return false
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList, true
                )
            }
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
        return true
    }

    /**
     * clear has no retry loop. It replaces the writable record's list with the empty list
     * directly, nesting SnapshotListOps.lock inside SnapshotManager.lock, and increments flags and
     * generation. It notifies even when the list was already empty.
     */
    public override fun clear() {
        val observer: Snapshot
        synchronized(SnapshotManager.lock) {
            observer = SnapshotManager.currentSnapshot()
            val record = SnapshotManager.writableRecord(state, this, observer) as StateRecordValue
            synchronized(SnapshotListOps.lock) {
                record.stateObject = EmptyList2.EMPTY
                record.flags++
                record.generation++
            }
        }
        SnapshotManager.notifyWrite(observer, this)
    }

    /**
     * Every read goes through readRecord separately, so two calls in a row may see different
     * versions of the list.
     */
    public override operator fun contains(element: T): Boolean
        =
        (SnapshotListOps.readRecord(this).stateObject as List<T>).contains(element)

    public override fun containsAll(elements: Collection<T>): Boolean
        =
        (SnapshotListOps.readRecord(this).stateObject as List<T>).containsAll(elements)

    public override fun describeContents(): Int {
        return 0
    }

    public override fun firstRecord(): StateRecord {
        return state
    }

    public override operator fun get(index: Int): T
        = (SnapshotListOps.readRecord(this).stateObject as List<T>).get(index)

    public override fun indexOf(element: T): Int
        =
        (SnapshotListOps.readRecord(this).stateObject as List<T>).indexOf(element)

    public override fun isEmpty(): Boolean
        = (SnapshotListOps.readRecord(this).stateObject as List<T>).isEmpty()

    /**
     * Iteration uses the list iterator starting at index 0.
     */
    public override operator fun iterator(): MutableIterator<T> {
        return listIterator()
    }

    public override fun prependRecord(value: StateRecord) {
        // The new record is linked to the old head before replacing it, so the existing chain
        // stays reachable behind it.
        value.next = state
        state = value as StateRecordValue
    }

    public override fun lastIndexOf(element: T): Int
        =
        (SnapshotListOps.readRecord(this).stateObject as List<T>).lastIndexOf(element)

    public override fun listIterator(): MutableListIterator<T> {
        return SnapshotListIterator(this, 0)
    }

    public override fun listIterator(index: Int): MutableListIterator<T> {
        return SnapshotListIterator(this,
                index)
    }

    public fun removeRange(fromIndex: Int, toIndex: Int) {
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            // The range is removed by clearing a subList view of a builder copy. With [a,b,c,d], 1
            // and 3, the result is [a,d]. An empty range such as 2 and 2 builds an equal list and
            // returns early.
            val builder: ListBuilder = oldList.builder()
            builder.subList(fromIndex, toIndex).clear()
            val newList2: PersistentList<Any?> = builder.build()
            if (newList2 == oldList) {
                return
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList2, true
                )
            }
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
    }

    public override fun remove(element: T): Boolean {
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            // Only the first match is removed. An absent element leaves the list as it was, so
            // false is returned with no write.
            val index: Int = oldList.indexOf(element)
            val newList: PersistentList<Any?> = if (index != -1) oldList.removeAt(index) else oldList
            if (newList == oldList) {
                return false
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList, true
                )
            }
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
        return true
    }

    public override fun removeAll(elements: Collection<T>): Boolean {
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            val newList: PersistentList<Any?> = oldList.removeAll(FilterOp(0, elements))
            if (newList == oldList) {
                return false
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList, true
                )
            }
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
        return true
    }

    public override fun retainAll(elements: Collection<T>): Boolean {
        // retainAll goes through mutate with a FilterOp tagged 2, while removeAll runs its own
        // loop with tag 0.
        val listCopy = SnapshotListOps.mutate(this,
                FilterOp(2, elements))
        return listCopy
    }

    public override operator fun set(index: Int, element: T): T {
        val previous: T = this.get(index)
        var success: Boolean
        do {
            val oldLocal: Int
            val oldList: PersistentList<Any?>
            synchronized(SnapshotListOps.lock) {
                val current = SnapshotManager.readable(state) as StateRecordValue
                oldLocal = current.flags
                oldList = current.stateObject
            }
            // Storing an equal element yields an equal list, so no write happens and previous is
            // returned.
            val newList: PersistentList<Any?> = oldList.set(index, element)
            if (newList == oldList) {
                return previous
            }
            val observer: Snapshot
            synchronized(SnapshotManager.lock) {
                observer = SnapshotManager.currentSnapshot()
                // set is the only writer that passes false as the last attemptUpdate argument;
                // every add and remove path passes true.
                success = SnapshotListOps.attemptUpdate(
                    SnapshotManager.writableRecord(state, this, observer) as StateRecordValue,
                    oldLocal, newList, false
                )
            }
            SnapshotManager.notifyWrite(observer, this)
        } while (!success)
        return previous
    }

    public override val size: Int
        get() {
            return (SnapshotListOps.readRecord(this).stateObject as List<T>).size
        }

    public override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // Bounds are checked against the current size. For size 5, the pairs (2,5) and (3,3) pass,
        // while (4,2) and (0,6) fail. The SubList is given this list itself.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            Checks.illegalArgument("fromIndex or toIndex are out of bounds")
        }
        return SubList(this, fromIndex, toIndex)
    }

    public override fun toString(): String {
        // toString reads the record through SnapshotManager.readable directly rather than through
        // readRecord.
        val value = (SnapshotManager.readable(state) as StateRecordValue).stateObject
        return "SnapshotStateList(value=" +
                value +
                ")@" + hashCode()
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        val elements: List<T> = SnapshotListOps.readRecord(this).stateObject as List<T>
        val size: Int = elements.size
        // The format is the element count followed by each element via writeValue, so every
        // element must be a type Parcel.writeValue accepts. Reading must consume values in the
        // same order.
        parcel.writeInt(size)
        var i = 0
        while (i < size) {
            parcel.writeValue(elements.get(i))
            i++
        }
    }

    public companion object {
        /**
         * CREATOR is exposed as a static JvmField so the Android Parcelable mechanism can find it
         * by name.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<SnapshotStateList<Any?>> = ListParcelCreator(0)
    }
}
