/*
 * View saved state that carries one int after the superclass state; the Parcel constructor reads
 * it in the same position writeToParcel writes it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class IntSavedState extends View.BaseSavedState {
    public int value;
    public static final Parcelable.Creator<IntSavedState> CREATOR = new ParcelableCreatorFactory(6);

    public IntSavedState(Parcel source) {
        super(source);
        this.value = source.readInt();
    }

    /**
     * On this path value stays 0 until the caller assigns it.
     */
    public IntSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.value);
    }
}
