/*
 * A Parcelable result carrying a list of strings and a message. Its status depends only on the
 * message: non-null gives Status.p, and null gives Status.t. writeToParcel wraps the fields in an
 * outer header. It writes field 1, the string list, only when the list is non-null, and always
 * writes field 2, the message.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable implements com.google.android.gms.common.api.Result {
    /**
     * Instances are rebuilt from a parcel by the creator that ParcelableCreatorFactory2 yields for
     * selector 28.
     */
    public static final Parcelable.Creator<StringListResult> CREATOR = new ParcelableCreatorFactory2(28);
    public final List items;
    public final String message;

    public StringListResult(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.message = str;
    }

    @Override
    public final Status getStatus() {
        return this.message != null ? Status.p : Status.t;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the outer header; it must be closed by the matching finishHeaderWrite after every
        // field is written.
        int header = IamHelper.beginHeaderWrite(parcel, 20293);
        List list = this.items;
        // A null list writes no field 1 at all, rather than an empty one.
        if (list != null) {
            int listHeader = IamHelper.beginHeaderWrite(parcel, 1);
            parcel.writeStringList(list);
            IamHelper.finishHeaderWrite(parcel, listHeader);
        }
        // Field numbers 1 and 2 tag the values in the parcel, so a reader must use the same
        // numbers.
        IamHelper.writeStringField(parcel, this.message, 2);
        IamHelper.finishHeaderWrite(parcel, header);
    }
}
