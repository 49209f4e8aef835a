/*
 * Tracks one pooled entry per RecyclerView holder, keyed in flagsByHolder, each holding a bit mask
 * in count plus head and tail info. recordInfo stores tail info and sets bit 8. popInfo takes out
 * the info for bit 4 or bit 8, clears that bit, and returns the entry to the pool once neither bit
 * remains. clearDisappearingFlag clears bit 1. removeViewHolder drops a holder from both
 * collections and recycles its entry.
 */
package unnamed;

public final class ItemFlagStore {
    public final KeyValueStore flagsByHolder = new KeyValueStore(0);
    public final PointerInputNodeVector pendingRemovals = new PointerInputNodeVector(null);

    public final void clearDisappearingFlag(androidx.recyclerview.widget.p pVar) {
        PooledEntry pooledEntry = (PooledEntry) this.flagsByHolder.get(pVar);
        if (pooledEntry != null) {
            // AND with -2 clears only bit 1, leaving bits 4 and 8 untouched.
            pooledEntry.count &= -2;
        }
    }

    public final HolderInfo popInfo(androidx.recyclerview.widget.p pVar, int i) {
        PooledEntry pooledEntry;
        KeyValueStore keyValueStore = this.flagsByHolder;
        int d = keyValueStore.indexOfKey(pVar);
        if (d >= 0 && (pooledEntry = (PooledEntry) keyValueStore.valueAt(d)) != null) {
            int i2 = pooledEntry.count;
            // If the requested bit is not set, the method returns null and leaves the entry
            // unchanged.
            if ((i2 & i) != 0) {
                int i3 = (i ^ (-1)) & i2;
                pooledEntry.count = i3;
                HolderInfo info;
                // Flag 4 selects the PRE info, flag 8 the POST info.
                if (i == 4) {
                    info = pooledEntry.head;
                } else if (i == 8) {
                    info = pooledEntry.tail;
                } else {
                    Preconditions.fail("Must provide flag PRE or POST");
                    return null;
                }
                // 12 is bits 4 and 8 together. When neither remains, the entry is removed by index
                // and reset before release, so the pool never hands out stale info. For example,
                // count 12 popped with 8 leaves 4 and the entry stays; popped again with 4, it is
                // released.
                if ((i3 & 12) == 0) {
                    keyValueStore.removeAt(d);
                    pooledEntry.count = 0;
                    pooledEntry.head = null;
                    pooledEntry.tail = null;
                    PooledEntry.pool.release(pooledEntry);
                }
                return info;
            }
        }
        return null;
    }

    public final void recordInfo(androidx.recyclerview.widget.p pVar, HolderInfo holderInfo) {
        KeyValueStore keyValueStore = this.flagsByHolder;
        PooledEntry pooledEntry = (PooledEntry) keyValueStore.get(pVar);
        if (pooledEntry == null) {
            pooledEntry = PooledEntry.obtain();
            keyValueStore.put(pVar, pooledEntry);
        }
        // Overwrites any earlier tail info for this holder.
        pooledEntry.tail = holderInfo;
        pooledEntry.count |= 8;
    }

    public final void removeViewHolder(androidx.recyclerview.widget.p pVar) {
        PointerInputNodeVector pointerInputNodeVector = this.pendingRemovals;
        int h = pointerInputNodeVector.size() - 1;
        // Scans from the end for the same holder instance by identity. Only the last match is
        // marked DELETED rather than removed, and the garbage flag is set.
        while (h >= 0) {
            if (pVar != pointerInputNodeVector.valueAt(h)) {
                h--;
                continue;
            }
            Object obj = pointerInputNodeVector.values[h];
            Object obj2 = AppCoroutines.DELETED;
            if (obj != obj2) {
                pointerInputNodeVector.values[h] = obj2;
                pointerInputNodeVector.garbage = true;
            }
            break;
        }
        // The entry is reset and released the same way as in popInfo.
        PooledEntry pooledEntry = (PooledEntry) this.flagsByHolder.remove(pVar);
        if (pooledEntry != null) {
            pooledEntry.count = 0;
            pooledEntry.head = null;
            pooledEntry.tail = null;
            PooledEntry.pool.release(pooledEntry);
        }
    }
}
