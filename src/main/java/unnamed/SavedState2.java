/*
 * A Parcelable holding an anchor position and offset, written to the parcel as two ints in that
 * order. CREATOR comes from ParcelableCreatorFactory and has to read the ints back in the same
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState2 implements Parcelable {
   public static final Parcelable.Creator<SavedState2> CREATOR = new ParcelableCreatorFactory(12);
   public int anchorPosition;
   public int anchorOffset;

   @Override
   public final int describeContents() {
      // No file descriptors are written, so the content flags are 0.
      return 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SavedState{mAnchorPosition=");
      builder.append(this.anchorPosition);
      builder.append(", mAnchorOffset=");
      builder.append(this.anchorOffset);
      builder.append('}');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.anchorPosition);
      parcel.writeInt(this.anchorOffset);
   }
}
