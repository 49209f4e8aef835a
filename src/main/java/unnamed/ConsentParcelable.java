/*
 * Parcelable value holding a token, a label and integer flags, written in the SafeParcel field
 * layout and rebuilt through CREATOR. writeToParcel opens an object header and writes field 1
 * (token), field 2 (label) and field 3 (flags as a 4-byte int). It then closes the header so that
 * the recorded size covers all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class ConsentParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConsentParcelable> CREATOR = new SafeParcelCreator(11);
    public final TokenParcelable token;
    public final String label;
    public final int flags;

    public ConsentParcelable(TokenParcelable tokenParcelable, String str, int i3) {
        // The token is checked non-null at construction; the label has no such check.
        Preconditions6.checkNotNull(tokenParcelable);
        this.token = tokenParcelable;
        this.label = str;
        this.flags = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentParcelable)) {
            return false;
        }
        ConsentParcelable consentParcelable = (ConsentParcelable) obj;
        if (UtilityHelpers.equalsNullable(this.token, consentParcelable.token) && UtilityHelpers.equalsNullable(this.label, consentParcelable.label) && this.flags == consentParcelable.flags) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes token and label but not flags; this still agrees with equals, because equal
        // objects share both token and label.
        return Arrays.hashCode(new Object[]{this.token, this.label});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i3) {
        int headerStart = IamHelper.beginObjectHeader(parcel, 20293);
        IamHelper.writeParcelable(parcel, 1, this.token, i3);
        IamHelper.writeString(parcel, this.label, 2);
        // Field 3's header declares size 4 before the raw int, which matches the 4 bytes writeInt
        // emits.
        IamHelper.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        IamHelper.finishObjectHeader(parcel, headerStart);
    }
}
