/*
 * Parcelable.Creator that rebuilds an alert data object from a Parcel. It reads nine strings, two
 * ints and one more string in that fixed order, which must match the order in which they were
 * written. Any null string stops the read with a NullPointerException from its getClass check.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WidgetParcelCreator implements Parcelable.Creator {
    public WidgetParcelCreator() {
        super();
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        parcel.getClass();
        final String string = parcel.readString();
        string.getClass();
        final String string2 = parcel.readString();
        string2.getClass();
        final String string3 = parcel.readString();
        string3.getClass();
        final String string4 = parcel.readString();
        string4.getClass();
        final String string5 = parcel.readString();
        string5.getClass();
        final String string6 = parcel.readString();
        string6.getClass();
        final String string7 = parcel.readString();
        string7.getClass();
        final String string8 = parcel.readString();
        string8.getClass();
        final String string9 = parcel.readString();
        string9.getClass();
        final int int1 = parcel.readInt();
        final int int2 = parcel.readInt();
        final String string11 = parcel.readString();
        string11.getClass();
        // The constructor takes the two ints first, then the ten strings in the order they were
        // read.
        return new AppticsAppUpdateAlertData(int1, int2, string, string2, string3, string4, string5, string6, string7, string8, string9, string11);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Returns a typed array of length n whose elements start as null.
        return new AppticsAppUpdateAlertData[n];
    }
}
