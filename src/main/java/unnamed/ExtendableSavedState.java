/*
 * Saved view state that carries, besides the parent's state, a store of string keys mapped to
 * Bundles. writeToParcel writes the parent's data, then a count, then all keys as a string array,
 * then all Bundles as a typed array. The Parcel constructor reads them back in that same order and
 * rebuilds the store pair by pair, so both sides must keep this sequence.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends BaseSavedState {
    public final KeyValueStore states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new KeyValueStore(0);
    }

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The count must be read first because both array reads below fill arrays created at that
        // size.
        final int size = in.readInt();
        final String[] keys = new String[size];
        in.readStringArray(keys);
        final Bundle[] values = new Bundle[size];
        in.readTypedArray(values, Bundle.CREATOR);
        this.states = new KeyValueStore(size);
        for (int i = 0; i < size; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        final KeyValueStore states = this.states;
        // keyAt and valueAt read the same index so keys[i] and values[i] stay paired; an empty
        // store writes a count of 0 and two empty arrays.
        final int size = states.size;
        dest.writeInt(size);
        final String[] keys = new String[size];
        final Bundle[] values = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = (String) states.keyAt(i);
            values[i] = (Bundle) states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreator(3);

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }
}
