/*
 * Wraps one boolean as a Parcelable value: equality and hashing depend only on that boolean, and
 * writing puts it into the parcel as a single int field, 1 for true and 0 for false, framed by a
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new IndexedParcelCreator(22);
    
    public final boolean value;

    public BooleanParcelable(final boolean value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o instanceof BooleanParcelable) {
            final BooleanParcelable booleanParcelable = (BooleanParcelable)o;
            return this.value == booleanParcelable.value;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.value });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // finishHeaderWrite receives this returned position once the field is written, which
        // closes the frame around that field; the flags argument n is not used.
        final int beginHeaderWrite = IamHelper.beginHeaderWrite(parcel, 20293);
        IamHelper.writeIntPair(parcel, 1, 4);
        parcel.writeInt((int)(this.value?1:0));
        IamHelper.finishHeaderWrite(parcel, beginHeaderWrite);
    }
}
