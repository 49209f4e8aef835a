/*
 * Parcelable carrying two ints and a Bundle in the SafeParcel format, created back through
 * ProfileCreatorFactory(22). writeToParcel writes major, minor and extras under field ids 1, 2 and
 * 3 inside an object header, so reading must use the same ids.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableExtras extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableExtras> CREATOR = new ProfileCreatorFactory(22);
    public final Bundle extras;
    public final int major;
    public final int minor;

    public ParcelableExtras(int i, int i2, Bundle bundle) {
        this.major = i;
        this.minor = i2;
        this.extras = bundle;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The header start is kept so finishObjectHeader can record the object's length after the
        // fields.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.major);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.minor);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
