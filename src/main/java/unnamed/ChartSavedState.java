/*
 * View saved state that carries one checked flag next to the superclass state and stores it in the
 * parcel as a single byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ChartSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ChartSavedState> CREATOR = new ParcelableCreatorFactory(1);
    public boolean checked;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The byte is written after the superclass data because the parcel constructor reads it
        // only after super(parcel) has consumed that data.
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public ChartSavedState(Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }

    public ChartSavedState(Parcelable superState) {
        super(superState);
    }
}
