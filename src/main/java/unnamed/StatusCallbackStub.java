package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * The IStatusCallback binder a status request is sent with: play-services-base's public IStatusCallback.Stub, which
 * reads the Status of transaction 1 (and checks the parcel holds nothing more) before calling onResult.
 */
public final class StatusCallbackStub extends com.google.android.gms.common.api.internal.IStatusCallback.Stub {
  public final Object value;
  public final com.google.android.gms.tasks.TaskCompletionSource callback;

  public StatusCallbackStub(Boolean bool, com.google.android.gms.tasks.TaskCompletionSource callback) {
    this.value = bool;
    this.callback = callback;
  }

  @Override
  public final void onResult(Status status) {
    com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(status, this.value, this.callback);
  }
}
