/*
 * Describes a module by its major and minor numbers, package and class name, flags, signature, an
 * optional parent and a feature list, and carries it through an Android Parcel. The constructor
 * normalizes the feature list once into a FrozenList, and an empty list shares
 * ArrayFrozenList.EMPTY. equals compares every field, hashCode mixes four of them, and toString
 * prints a compact tag. writeToParcel lays out the fields under ids 1 to 8 in the safe-parcel
 * format, and CREATOR is built once at class load.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import java.util.Arrays;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ModuleDescriptor2 extends AbstractSafeParcelable {
    public final int major;
    public final int minor;
    public final String packageName;
    public final String className;
    public final int flags;
    public final String signature;
    public final ModuleDescriptor2 parent;
    public final FrozenList features;
    public static final Parcelable.Creator<ModuleDescriptor2> CREATOR;

    /**
     * A FrozenCollection list is kept unless it is a partial view, which is copied into its own
     * array. Any other list is copied through toArray, and a null element stops construction. In
     * every case an empty result becomes ArrayFrozenList.EMPTY, so all empty feature lists share
     * one instance.
     */
    public ModuleDescriptor2(final int major, final int minor, final String packageName, final String className, final String signature, final int flags, final List list, final ModuleDescriptor2 parent) {
        this.major = major;
        this.minor = minor;
        this.packageName = packageName;
        this.className = className;
        this.signature = signature;
        this.flags = flags;
        final FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        FrozenList immutableList;
        if (list instanceof FrozenCollection) {
            immutableList = (FrozenList)(FrozenCollection)list;
            if (immutableList.isPartialView()) {
                // A partial view is copied into its own backing array.
                final Object[] array = immutableList.toArray(FrozenCollection.EMPTY_ARRAY);
                if (array.length == 0) {
                    immutableList = ArrayFrozenList.EMPTY;
                }
                else {
                    immutableList = new ArrayFrozenList(array.length, array);
                }
            }
        }
        else {
            final Object[] array = list.toArray();
            for (int i = 0; i < array.length; ++i) {
                if (array[i] == null) {
                    // nullElement gets a message built from the index; the throw null after it
                    // raises a NullPointerException if nullElement returns normally.
                    ErrorHelpers.nullElement(TextUtils2.appendIntToString(i, "at index "));
                    throw null;
                }
            }
            if (array.length == 0) {
                immutableList = ArrayFrozenList.EMPTY;
            }
            else {
                immutableList = new ArrayFrozenList(array.length, array);
            }
        }
        this.features = immutableList;
        this.parent = parent;
    }

    /**
     * packageName is compared with its own equals, so it must be non-null here. className,
     * signature and parent are compared through GeoChartHelpers.areEqual, and features through the
     * list's equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof ModuleDescriptor2) {
            final ModuleDescriptor2 moduleDescriptor2 = (ModuleDescriptor2)o;
            if (this.major == moduleDescriptor2.major && this.minor == moduleDescriptor2.minor && this.flags == moduleDescriptor2.flags && this.packageName.equals(moduleDescriptor2.packageName) && GeoChartHelpers.areEqual(this.className, moduleDescriptor2.className) && GeoChartHelpers.areEqual(this.signature, moduleDescriptor2.signature) && GeoChartHelpers.areEqual(this.parent, moduleDescriptor2.parent) && this.features.equals(moduleDescriptor2.features)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only major, packageName, className and signature feed the hash. equals also compares all
     * four, so equal descriptors hash alike, while descriptors that differ only in minor, flags,
     * parent or features collide.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { this.major, this.packageName, this.className, this.signature });
    }

    /**
     * Produces major/package[class]/signature-hash. For example, major 3, package a.b, class a.b.C
     * and a signature give 3/a.b[.C]/ followed by the hex of the signature's hashCode. A null
     * class drops the brackets and a null signature drops the last part; packageName must be
     * non-null.
     */
    @Override
    public String toString() {
        final String packageName = this.packageName;
        final int length = packageName.length();
        // This sets only the initial capacity: 16 spare characters, the package length and 2 for
        // the brackets, plus the class length when a class is present. The builder still grows
        // past it.
        final int n2 = 16 + length + 2;
        final String className = this.className;
        int length2 = n2;
        if (className != null) {
            length2 = n2 + className.length();
        }
        final StringBuilder sb = new StringBuilder(length2);
        sb.append(this.major);
        sb.append("/");
        sb.append(packageName);
        if (className != null) {
            sb.append("[");
            // A class inside the package keeps only the suffix after the package prefix, as in
            // [.C] above.
            if (className.startsWith(packageName)) {
                sb.append(className, packageName.length(), className.length());
            }
            else {
                sb.append(className);
            }
            sb.append("]");
        }
        final String signature = this.signature;
        if (signature != null) {
            sb.append("/");
            sb.append(Integer.toHexString(signature.hashCode()));
        }
        return sb.toString();
    }

    /**
     * Each field goes under a fixed id from 1 to 8 inside an object header whose size
     * finishObjectHeader fills in, so changing an id changes the wire layout. With the false flag,
     * a null string, parent or list is left out instead of being written as null.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int beginHeaderWrite = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.major);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.minor);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, this.packageName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, this.className, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 5, this.flags);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 6, this.signature, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 7, this.parent, n, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 8, this.features, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, beginHeaderWrite);
    }

    static {
        CREATOR = new IndexedParcelCreator(16);
        final int myUid = Process.myUid();
        final int myPid = Process.myPid();
    }
}
