/*
 * Saved view state that carries a SparseArray of Parcelables after the superclass state.
 * writeToParcel writes a count, then a key array, then a value array, and the Parcel constructor
 * reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends BaseSavedState {
    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new ParcelCreator(2);
    public SparseArray sparseParcelables;

    public SparseParcelableState(Parcelable parcelable) {
        super(parcelable);
    }

    public SparseParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The read order must match writeToParcel exactly: count, keys, values.
        int count = parcel.readInt();
        int[] keys = new int[count];
        // readIntArray fills an array that has exactly the length that was written, which is why
        // count is read first.
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        this.sparseParcelables = new SparseArray(count);

        // keys[i] and values[i] came from the same entry, so appending rebuilds each pair.
        for(int i = 0; i < count; ++i) {
            this.sparseParcelables.append(keys[i], values[i]);
        }

    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseParcelables = this.sparseParcelables;
        int size;
        // A null array is written as size 0, so after a round trip it reads back as an empty,
        // non-null SparseArray.
        if (sparseParcelables != null) {
            size = sparseParcelables.size();
        } else {
            size = 0;
        }

        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];

        for(int i = 0; i < size; ++i) {
            keys[i] = this.sparseParcelables.keyAt(i);
            // Every stored value must be Parcelable, or this cast throws.
            values[i] = (Parcelable)this.sparseParcelables.valueAt(i);
        }

        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
