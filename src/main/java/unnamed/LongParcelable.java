/*
 * Wraps a single long as an Android Parcelable compared by value, writing it as field 1 inside an
 * object header and reading it back through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<LongParcelable> CREATOR = new SafeParcelCreator(19);

    public final long value;

    public LongParcelable(long j) {
        this.value = Long.valueOf(j);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof LongParcelable)) {
            return false;
        }
        return this.value == ((LongParcelable) obj).value;
    }

    public final int hashCode() {
        // Hashes a one-element array of the boxed value, so equal values always share a hash.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value)});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int header = Preconditions5.beginObjectHeader(parcel, 20293);
        // Field 1 is declared with size 8 to match the 8-byte long written next, and the header
        // opened above is finished only after it.
        Preconditions5.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.value);
        Preconditions5.finishObjectHeader(parcel, header);
    }
}
