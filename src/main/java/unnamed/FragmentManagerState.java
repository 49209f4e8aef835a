/*
 * Parcelable holder for saved fragment-manager state. writeToParcel writes its eight fields in a
 * fixed order, and the CREATOR from ParcelableCreatorFactory(14) has to read them back in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = new ParcelableCreatorFactory(14);
    public ArrayList activeNames;
    public ArrayList fragmentNames;
    public androidx.fragment.app.b[] backStackStates;
    public int nextIndex;
    public String primaryFragment;
    public ArrayList backStackEntries;
    public ArrayList savedFragments;
    public ArrayList savedStates;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.activeNames);
        parcel.writeStringList(this.fragmentNames);
        // Passes the write flags on so each nested back-stack state is written with the same
        // flags.
        parcel.writeTypedArray(this.backStackStates, i);
        parcel.writeInt(this.nextIndex);
        parcel.writeString(this.primaryFragment);
        parcel.writeStringList(this.backStackEntries);
        // writeTypedList needs Parcelable elements even though these lists are declared raw; a
        // non-Parcelable element fails at write time.
        parcel.writeTypedList(this.savedFragments);
        parcel.writeTypedList(this.savedStates);
    }
}
