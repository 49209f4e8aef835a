/*
 * Saved-state record that carries one boolean flag through a Parcel, after the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlag extends BaseSavedState {
    public boolean flag;
    public static final Parcelable.Creator<ParcelableFlag> CREATOR = new ParcelCreator(4);

    public ParcelableFlag(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ParcelableFlag.class.getClassLoader();
        }
        // Only an int of exactly 1 restores true; any other value reads as false.
        this.flag = parcel.readInt() != 1 ? false : true;
    }

    public ParcelableFlag(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written as 1 or 0 right after the superclass data, matching the order in which the
        // Parcel constructor reads it.
        parcel.writeInt(this.flag ? 1 : 0);
    }
}
