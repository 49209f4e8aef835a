/*
 * Parcelable that writes a binder stub wrapping itself into a parcel. The stub is created lazily
 * on the first write and then reused. onResult is an empty hook.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {

    public static final Creator<BinderParcelable> CREATOR = new ProfileCreatorFactory(14);

    public IResultReceiver binder;

    public void onResult(int resultCode, Bundle resultData) { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) { /// flags - unused
        // The lock means concurrent writes create only one stub, so every parcel written from this
        // object carries the same binder.
        synchronized (this)
        {
            if (this.binder == null)
            {
                this.binder = new ConsentServiceStub(this);
            }
            out.writeStrongBinder(this.binder.asBinder());
        }
    }

}
