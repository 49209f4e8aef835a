/*
 * Wraps a MeasurableNode so that size, map, measurer, updater and disposer queries go straight to
 * the wrapped node, while release also updates a shared SubcompositionState. With kind 0, release
 * records the generation as the table size and releases the fallback node. It then removes every
 * map entry whose key lies outside the kept range, disposing it when the disposer agrees, and
 * trims the table. Any other kind records the generation as pending, releases the fallback, and
 * trims only when the owner has no parent.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingDelegate implements MeasurableNode {
    public final int kind;
    public final SubcompositionState table;
    public final int generation;
    public final MeasurableNode fallback;
    public final MeasurableNode delegate;

    /**
     * Mind the parameter order: node queries go to the first argument, release calls the fourth,
     * and the kind comes last.
     */
    public SwitchingDelegate(MeasurableNode measurableNode, SubcompositionState subcompositionState, int i, MeasurableNode measurableNode2, int i2) {
        this.kind = i2;
        this.table = subcompositionState;
        this.generation = i;
        this.fallback = measurableNode2;
        this.delegate = measurableNode;
    }

    @Override
    public final Map asMap() {
        // Both branches forward to the delegate, so the result does not depend on the kind. The
        // same holds for the getters below.
        switch (this.kind) {
            case 0:
                return this.delegate.asMap();
            default:
                return this.delegate.asMap();
        }
    }

    @Override
    public final void release() {
        int i = this.kind;
        MeasurableNode measurableNode = this.fallback;
        int i2 = this.generation;
        SubcompositionState slotTable = this.table;
        switch (i) {
            case 0:
                // The size is set before the scan because the loop below compares each key's index
                // against it.
                slotTable.size = i2;
                measurableNode.release();
                NodeVector nodeVector = slotTable.keys;
                Listener2 listener2 = slotTable.control;
                long[] jArr = listener2.bytes;
                // The control words are walked from 0 up to length, which is two less than the
                // array length. A table with fewer than two words skips the scan entirely.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i4 = 0;
                    while (true) {
                        long j = jArr[i4];
                        // each control byte below 0x80 marks an occupied slot
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i5 = 0;
                            // Counts the bytes to examine in this word: 8 for every word before
                            // the last, and 7 for the last, since ~(i4 - length) is negative only
                            // when i4 equals length. For a length of 3, words 0 to 2 scan 8 bytes
                            // each and word 3 scans 7.
                            int i6 = 8 - (~(i4 - length) >>> 31);
                            while (i5 < i6) {
                                if ((j & 255) < 128) {
                                    // The slot index is the word number times eight plus the byte
                                    // position, so byte 3 of word 2 is slot 19.
                                    int i7 = (i4 << 3) + i5;
                                    Object obj = listener2.keyArray[i7];
                                    Disposable disposable = (Disposable) listener2.valueArray[i7];
                                    int iIndexOf = nodeVector.indexOf(obj);
                                    // An entry is dropped when its key is absent from the key
                                    // vector or sits at or past the new size. Keys inside the kept
                                    // range stay.
                                    if (iIndexOf < 0 || iIndexOf >= slotTable.size) {
                                        if (iIndexOf >= 0) {
                                            Object obj2 = ComposableLambdas.monitor;
                                            Object[] objArr = nodeVector.items;
                                            Object obj3 = objArr[iIndexOf];
                                            // A found key's slot in the vector is overwritten with
                                            // the shared marker object rather than removed, so
                                            // later indices do not shift.
                                            objArr[iIndexOf] = obj2;
                                        }
                                        if (slotTable.disposer.shouldDispose(obj)) {
                                            disposable.dispose();
                                        }
                                        // The word was copied into j before the loop, so removing
                                        // entries here does not change the bytes still to be
                                        // examined.
                                        listener2.removeAt(i7);
                                    }
                                }
                                j >>= 8;
                                i5++;
                            }
                            // Only the last word has fewer than eight bytes, so this ends the scan
                            // after that word.
                            if (i6 != 8) {
                                break;
                            }
                        }
                        if (i4 == length) {
                            break;
                        } else {
                            i4++;
                        }
                    }
                }
                slotTable.trimTo(slotTable.pendingGeneration);
                return;
            default:
                slotTable.pendingGeneration = i2;
                measurableNode.release();
                // When the owner has a parent, the table is not trimmed here; only the pending
                // generation is recorded.
                if (slotTable.owner.parent == null) {
                    slotTable.trimTo(slotTable.pendingGeneration);
                }
                return;
        }
    }

    @Override
    public final Function1 getDisposer() {
        switch (this.kind) {
            case 0:
                return this.delegate.getDisposer();
            default:
                return this.delegate.getDisposer();
        }
    }

    @Override
    public final Function2 getUpdater() {
        switch (this.kind) {
            case 0:
                return this.delegate.getUpdater();
            default:
                return this.delegate.getUpdater();
        }
    }

    @Override
    public final Function1 getMeasurer() {
        switch (this.kind) {
            case 0:
                return this.delegate.getMeasurer();
            default:
                return this.delegate.getMeasurer();
        }
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0:
                return this.delegate.getHeight();
            default:
                return this.delegate.getHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return this.delegate.getWidth();
            default:
                return this.delegate.getWidth();
        }
    }
}
