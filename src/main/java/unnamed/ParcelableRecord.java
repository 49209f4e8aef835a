/*
 * Nine-field record sent across Parcels in the SafeParcelable format. Fields are written one by
 * one under numeric ids and read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
        /**
         * The creator must read the same ids with the same types that writeToParcel writes, or
         * fields come back mismatched.
         */
        public static final Parcelable.Creator<ParcelableRecord> CREATOR = new SafeParcelCreator(0);
        public final long endTime;
        public final String description;
        public final int width;
        public final int maxValue;
        public final long startTime;
        public final int type;
        public final int minValue;
        public final int height;
        public final String name;

        /**
         * Parameters follow the write order of ids 1 to 9, not the order in which the fields are
         * declared.
         */
        public ParcelableRecord(int type, int width, int height, long startTime, long endTime, String name, String description, int minValue, int maxValue) {
                this.type = type;
                this.width = width;
                this.height = height;
                this.startTime = startTime;
                this.endTime = endTime;
                this.name = name;
                this.description = description;
                this.minValue = minValue;
                this.maxValue = maxValue;
        }

        @Override
        public final void writeToParcel(Parcel out, int i) {
                // The header position is kept so finishObjectHeader can fill in the total length
                // afterwards, which lets a reader skip ids it does not know.
                int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, this.type);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 2, this.width);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 3, this.height);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 4, this.startTime);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 5, this.endTime);
                // Because the last argument is false, a null name or description is left out of
                // the parcel instead of being written as null.
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 6, this.name, false);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 7, this.description, false);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 8, this.minValue);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 9, this.maxValue);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, header);
        }
}
