/*
 * Parcelable pair of a support status and an optional message. The constructor parses the status
 * from its string name and turns a parse failure into IllegalArgumentException. writeToParcel
 * writes the status back out as its string, so parsing and toString must agree on the same form.
 * Equality and hash both use the status and the message.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SupportStatus extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<SupportStatus> CREATOR = new SupportStatusCreator(6);

    public final String statusMessage;

    public final StatusType status;

    static {
        new SupportStatus(StatusType.SUPPORTED.toString(), null);
        new SupportStatus(StatusType.NOT_SUPPORTED.toString(), null);
    }

    public SupportStatus(final String str, final String s) {
        Preconditions6.requireNonNull(str);
        try {
            this.status = StatusType.fromString(str);
        }
        catch (final StatusException ex) {
            // The StatusException is wrapped, so callers only need to handle
            // IllegalArgumentException for a bad name.
            throw new IllegalArgumentException(ex);
        }
        this.statusMessage = s;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof SupportStatus)) {
            return false;
        }
        final SupportStatus supportStatus = (SupportStatus)o;
        return DashboardUtilsKt.equalsSafe(this.status, supportStatus.status) && DashboardUtilsKt.equalsSafe(this.statusMessage, supportStatus.statusMessage);
    }

    @Override
    public final int hashCode() {
        // Hashes both fields in the same order that equals compares them.
        return Arrays.hashCode(new Object[] { this.status, this.statusMessage });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Writes the status as field 2 and the message as field 3 inside a header opened by
        // beginHeaderWrite and closed by finishHeaderWrite; the message may be null.
        final int beginHeaderWrite = IamHelper.beginHeaderWrite(parcel, 20293);
        IamHelper.writeStringField(parcel, this.status.toString(), 2);
        IamHelper.writeStringField(parcel, this.statusMessage, 3);
        IamHelper.finishHeaderWrite(parcel, beginHeaderWrite);
    }
}
