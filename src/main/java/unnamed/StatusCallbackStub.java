package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackStub extends BinderStub {
  public final Object value;
  public final ResultCallback7 callback;

  public StatusCallbackStub(Boolean bool, ResultCallback7 callback) {
    super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
    this.value = bool;
    this.callback = callback;
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2) {
    // Only transaction code 1 is handled; any other code returns false.
    if (code != 1) {
      return false;
    }
    Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
    // The Status is read first, then the parcel must hold no further data before the callback
    // completes.
    ParcelUtils.enforceNoDataAvail(parcel);
    MiscUtils.completeWithStatus(status, this.value, this.callback);
    return true;
  }
}
