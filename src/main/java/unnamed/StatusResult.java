/*
 * A Parcelable that carries one Google Play services Status, exposes it through getStatus and
 * writes it as field 1 of a header-framed parcel block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements StatusHolder {
    /**
     * The creator is an IndexedParcelCreator built with index 19.
     */
    public static final Parcelable.Creator<StatusResult> CREATOR = new IndexedParcelCreator(19);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header write returns a start position that finishHeaderWrite needs to close the
        // block, so every field write must sit between these two calls.
        int beginHeaderWrite = IamHelper.beginHeaderWrite(parcel, 20293);
        IamHelper.writeParcelableField(parcel, 1, this.status, flags);
        IamHelper.finishHeaderWrite(parcel, beginHeaderWrite);
    }
}
