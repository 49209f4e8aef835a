/*
 * Parcelable result holding a version, a status code and an optional Intent. writeToParcel stores
 * them as a safe-parcel object with field ids 1 to 3, and CREATOR reads instances back. getStatus
 * reduces the code to success or cancel.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ApiResolutionResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable implements com.google.android.gms.common.api.Result {
    public final Intent data;
    public final int statusCode;
    public final int version;
    /**
     * Parcels written by writeToParcel are read back through this creator, so its field ids must
     * stay in step with ids 1 to 3 below.
     */
    public static final Parcelable.Creator<ApiResolutionResult> CREATOR = new ProfileCreatorFactory(25);

    public ApiResolutionResult(int version, int statusCode, Intent data) {
        super();
        this.version = version;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only statusCode 0 yields RESULT_SUCCESS; every other code, including negatives, yields
        // RESULT_CANCELED.
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // fills in the size, so the two calls must wrap every field write.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        // With the final false, a null Intent is left out rather than written as a null marker.
        SafeParcelWriter.writeParcelable(parcel, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
