/*
 * Stores a SideSheetBehavior's state in a Parcel after the base saved state and restores it in the
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends BaseSavedState {

  public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
      new ParcelCreatorFactory(5);
  public final int sheetState;

  public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    sheetState = parcel.readInt();
  }

  public SideSheetSavedState(SideSheetBehavior behavior) {
    super(AbsSavedState.EMPTY_STATE);
    sheetState = behavior.state;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    // Written after the base data to match the Parcel constructor, which reads the base first and
    // then this int.
    parcel.writeInt(sheetState);
  }
}
