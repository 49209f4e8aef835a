/*
 * Snapshots five settings of a BottomSheetBehavior into a parcelable state and restores them from
 * a Parcel. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them, after the superclass's own data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends BaseSavedState {
  public static final Parcelable.Creator<BottomSheetSavedState> CREATOR =
      new ParcelCreatorFactory(1);
  public final int peekHeight;
  public final int state;
  public final boolean fitToContents;
  public final boolean hideable;
  public final boolean skipCollapsed;

  public BottomSheetSavedState(BottomSheetBehavior behavior) {
    super(AbsSavedState.EMPTY_STATE);
    this.peekHeight = behavior.getPeekHeight();
    this.state = behavior.getState();
    this.fitToContents = behavior.isFitToContents();
    this.hideable = behavior.isHideable();
    this.skipCollapsed = behavior.getSkipCollapsed();
  }

  public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.peekHeight = parcel.readInt();
    this.state = parcel.readInt();
    // Booleans travel as ints, 1 for true and 0 for false, and any stored value other than 1 reads
    // back as false.
    this.fitToContents = parcel.readInt() == 1;
    this.hideable = parcel.readInt() == 1;
    this.skipCollapsed = parcel.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Parent data is written first so the super call in the Parcel constructor reads it back
    // before these five fields.
    super.writeToParcel(parcel, flags);
    parcel.writeInt(this.peekHeight);
    parcel.writeInt(this.state);
    parcel.writeInt(this.fitToContents ? 1 : 0);
    parcel.writeInt(this.hideable ? 1 : 0);
    parcel.writeInt(this.skipCollapsed ? 1 : 0);
  }
}
