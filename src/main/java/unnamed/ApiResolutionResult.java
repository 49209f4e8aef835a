package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ApiResolutionResult extends AbstractParcelable implements StatusResult {
    public final Intent data;
    public final int statusCode;
    public final int version;
    public static final Parcelable.Creator<ApiResolutionResult> CREATOR = new ProfileCreatorFactory(25);

    public ApiResolutionResult(int version, int statusCode, Intent data) {
        super();
        this.version = version;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only statusCode 0 yields Status.p; every other code, including negatives, yields
        // Status.t.
        return this.statusCode == 0 ? Status.p : Status.t;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeaderWrite after every field is
        // written.
        int headerPosition = IamHelper.beginHeaderWrite(parcel, 20293);
        // Field ids 1, 2 and 3 must match what CREATOR reads, and each int is preceded by its id
        // and the value 4.
        IamHelper.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.version);
        IamHelper.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        IamHelper.writeParcelableField(parcel, 3, this.data, flags);
        IamHelper.finishHeaderWrite(parcel, headerPosition);
    }
}
