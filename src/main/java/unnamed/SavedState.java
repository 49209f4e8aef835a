/*
 * Parcelable view state that adds a selected index and an expanded flag to the superclass state.
 * The parcel constructor must read the two ints in the same order writeToParcel writes them;
 * CREATOR is an IndexedCreator built with 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends android.view.View.BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new IndexedCreator(6);

    public int selectedIndex;
    public boolean expanded;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedIndex);
        // The boolean goes out as the int 1 or 0 and is read back with any nonzero value meaning
        // true.
        dest.writeInt(expanded ? 1 : 0);
    }

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        selectedIndex = source.readInt();
        expanded = source.readInt() != 0;
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

}
