package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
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
         * Parameter order differs from field order; type comes first and maxValue last.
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
                // The header opened here must be closed by finishHeaderWrite after the last field
                // is written.
                int header = IamHelper.beginHeaderWrite(out, 20293);
                // Each fixed-size field is preceded by its id and byte size, 4 for an int and 8
                // for a long. Ids 1 to 9 must match what CREATOR reads.
                IamHelper.writeIntPair(out, 1, 4);
                out.writeInt(this.type);
                IamHelper.writeIntPair(out, 2, 4);
                out.writeInt(this.width);
                IamHelper.writeIntPair(out, 3, 4);
                out.writeInt(this.height);
                IamHelper.writeIntPair(out, 4, 8);
                out.writeLong(this.startTime);
                IamHelper.writeIntPair(out, 5, 8);
                out.writeLong(this.endTime);
                // String fields go through writeStringField with their id instead of a fixed size.
                IamHelper.writeStringField(out, this.name, 6);
                IamHelper.writeStringField(out, this.description, 7);
                IamHelper.writeIntPair(out, 8, 4);
                out.writeInt(this.minValue);
                IamHelper.writeIntPair(out, 9, 4);
                out.writeInt(this.maxValue);
                IamHelper.finishHeaderWrite(out, header);
        }
}
