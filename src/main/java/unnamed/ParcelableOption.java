/*
 * Immutable parcelable record holding a package name, name, display name, token, enabled flag and
 * version. It is written in the safe-parcel field format under ids 1 to 6, and CREATOR reads it
 * back through ParcelCreator kind 6. Equality and hashing cover every field except displayName, so
 * two options that differ only in display name are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableOption extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableOption> CREATOR = new ParcelCreator(6);
    public final boolean enabled;
    public final String displayName;
    public final int version;
    public final String packageName;
    public final String name;
    public final String token;

    public ParcelableOption(
            String packageName, String name, String displayName, String token, boolean enabled, int version) {
        Preconditions6.validate(packageName);
        this.packageName = packageName;
        this.name = name;
        this.displayName = displayName;
        this.token = token;
        this.enabled = enabled;
        this.version = version;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableOption)) {
            return false;
        }
        ParcelableOption other = (ParcelableOption) obj;
        return UtilityHelpers.equalsNullable(this.packageName, other.packageName)
                && UtilityHelpers.equalsNullable(this.token, other.token)
                && UtilityHelpers.equalsNullable(this.name, other.name)
                && UtilityHelpers.equalsNullable(this.enabled, other.enabled)
                && this.version == other.version;
    }

    public final int hashCode() {
        return Arrays.hashCode(
                new Object[]{
                    this.packageName, this.name, this.token, Boolean.valueOf(this.enabled), Integer.valueOf(this.version)
                });
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is what finishObjectHeader needs to write the total length
        // once all the tagged fields are written.
        int headerPos = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        // With false as the last argument, a null string is left out instead of being written as
        // an explicit null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 1, this.packageName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 2, this.name, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 3, this.displayName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 4, this.token, false);
        // The boolean is stored as an int field: 1 for true, 0 for false.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 5, this.enabled ? 1 : 0);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 6, this.version);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, headerPos);
    }
}
