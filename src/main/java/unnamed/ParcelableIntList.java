/*
 * Parcelable pair of an int code and a list, written in the Google Play services SafeParcel
 * format. writeToParcel writes the code as field 1 and the list as a typed list in field 2, inside
 * one object header. Reading back goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableIntList extends AbstractSafeParcelable {
    public final int code;
    /**
     * Not final, so it can be replaced after construction; it is written as a typed list, so its
     * elements must be Parcelable.
     */
    public List items;
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ProfileCreatorFactory(24);

    public ParcelableIntList(int i, List items) {
        this.code = i;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after all fields are written,
        // so the header records the object's total length.
        int beginHeaderWrite = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.code);
        // Passing false for writeNull means a null list writes nothing for field 2 instead of a
        // null marker.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 2, this.items, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, beginHeaderWrite);
    }
}
