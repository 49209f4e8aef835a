/*
 * Turns a Parcel back into one of several parcelable types, with kind picking the branch in both
 * createFromParcel and newArray, so an instance must be built with the kind of the class it
 * restores. Any kind outside 1, 6, 8, 14, 19, 22 and 24 falls to the default branch and is read as
 * an ApiResolutionResult safe-parcel block, with no error for an unexpected number. The plain
 * kinds read fields by position, while the safe-parcel kinds walk id-tagged fields up to a
 * declared end.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * The Parcelable.Creator shared by several parcelable classes; [kind] selects the class. Each kind reads the
 * fields back in the order that class's writeToParcel writes them: 1 NavBackStackEntryState, 6
 * ParcelableFloatState (one float), 8 MutableLongState (one long), 14 BinderParcelable (the remote receiver's
 * binder), 19 UserProfile (14 fields), 22 ParcelableExtras, 24 ParcelableIntList and 25 ApiResolutionResult (the
 * last three as safe-parcel field blocks).
 */
public final class ProfileCreatorFactory implements Parcelable.Creator {
    /**
     * Never changes after construction, so every object and array this instance makes is of one
     * class.
     */
    public final int kind;

    public ProfileCreatorFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the parcel's current position; each branch must consume exactly what the matching
     * writer wrote, since one read out of order shifts every later field.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1:
                return new NavBackStackEntryState(parcel);
            case 6:
                return new ParcelableFloatState(parcel.readFloat());
            case 8:
                // Returns a snapshot-backed MutableLongState holding the long, which is why
                // newArray gives MutableLongState[] for kind 8.
                return androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(parcel.readLong());
            case 14: {
                // A receiver read from a parcel stands for the remote one: writing it again passes on the same binder.
                BinderParcelable receiver = new BinderParcelable();
                IBinder remote = parcel.readStrongBinder();
                // The lambda captures the binder read above, so every later call to it returns
                // that same remote object.
                receiver.binder = () -> remote;
                return receiver;
            }
            case 19: {
                UserProfile profile = new UserProfile();
                profile.email = parcel.readString();
                profile.location = parcel.readString();
                profile.zuid = parcel.readString();
                profile.displayName = parcel.readString();
                profile.currScopes = parcel.readString();
                profile.accountsBaseUrl = parcel.readString();
                profile.photoBytes = parcel.createByteArray();
                // The flag travels as one byte: 1 reads as true, 0 as false, and any other
                // non-zero byte also as true.
                profile.isSsoAccount = parcel.readByte() != 0;
                profile.locale = parcel.readString();
                profile.gender = parcel.readString();
                profile.firstName = parcel.readString();
                profile.timeZone = parcel.readString();
                profile.lastName = parcel.readString();
                profile.appLockStatus = parcel.readString();
                return profile;
            }
            case 22: {
                // validateObjectHeader returns the position where this object's data ends; the
                // loop reads tagged fields until it reaches it, in whatever order they were
                // written.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int major = 0;
                int minor = 0;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            major = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            minor = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        // An unknown field id is skipped by its own size, so a writer that adds
                        // fields does not break this reader.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws when reading stopped anywhere but exactly at end, catching a size
                // mismatch instead of leaving the parcel misaligned.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableExtras(major, minor, extras);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                List items = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Field 2 is a list of MethodInvocation read with that class's
                            // CREATOR; items stays null if the field is missing.
                            items = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableIntList(code, items);
            }
            // Handles kind 25 and every other kind not listed above.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                int statusCode = 0;
                Intent data = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // The Intent is read through Intent.CREATOR and stays null when field
                            // 3 is absent.
                            data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ApiResolutionResult(version, statusCode, data);
            }
        }
    }

    /**
     * Mirrors the kinds of createFromParcel so the array's element type matches what that kind
     * restores; unlisted kinds again get ApiResolutionResult[].
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new NavBackStackEntryState[size];
            case 6:
                return new ParcelableFloatState[size];
            case 8:
                return new androidx.compose.runtime.MutableLongState[size];
            case 14:
                return new BinderParcelable[size];
            case 19:
                return new UserProfile[size];
            case 22:
                return new ParcelableExtras[size];
            case 24:
                return new ParcelableIntList[size];
            default:
                return new ApiResolutionResult[size];
        }
    }
}
