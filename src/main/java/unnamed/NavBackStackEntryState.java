/*
 * Parcelable snapshot of a navigation back-stack entry: its id, destination id, arguments and
 * saved state. One constructor captures a live entry. The parcel constructor reads the fields back
 * in the order writeToParcel writes them. restore rebuilds an entry from the snapshot for a given
 * context, destination and lifecycle state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;

public final class NavBackStackEntryState implements Parcelable {
    @JvmField
    public static final Parcelable.Creator<NavBackStackEntryState> CREATOR = new ProfileCreatorFactory(1);
    public final String entryId;
    public final int destinationId;
    public final Bundle args;
    public final Bundle savedState;

    public NavBackStackEntryState(androidx.navigation.NavBackStackEntry nodeHolder) {
        nodeHolder.getClass();
        this.entryId = nodeHolder.getId();
        this.destinationId = nodeHolder.getDestination().getId();
        // Kept as it is and may be null; restore checks for that before use.
        this.args = nodeHolder.getArguments();
        Bundle bundle = new Bundle();
        this.savedState = bundle;
        // The entry writes its state into the new bundle, so savedState is never null after this
        // constructor.
        nodeHolder.saveState(bundle);
    }

    public NavBackStackEntryState(Parcel parcel) {
        String readString = parcel.readString();
        // A parcel without an id makes getClass throw NullPointerException, so a bad parcel fails
        // here.
        readString.getClass();
        this.entryId = readString;
        this.destinationId = parcel.readInt();
        this.args = parcel.readBundle(NavBackStackEntryState.class.getClassLoader());
        Bundle readBundle = parcel.readBundle(NavBackStackEntryState.class.getClassLoader());
        // savedState must be present; only args may come back null.
        readBundle.getClass();
        this.savedState = readBundle;
    }

    public final androidx.navigation.NavBackStackEntry restore(Context context, androidx.navigation.NavDestination destination, androidx.lifecycle.Lifecycle.State state, NavControllerViewModel navControllerViewModel) {
        context.getClass();
        state.getClass();
        Bundle bundle = this.args;
        if (bundle != null) {
            // Bundles read from a parcel need the app's class loader to unparcel custom values, so
            // it is set before the new entry gets them.
            bundle.setClassLoader(context.getClassLoader());
        } else {
            bundle = null;
        }
        String str = this.entryId;
        str.getClass();
        // Uses the destination it is given; the stored destinationId is not consulted here.
        return androidx.navigation.NavBackStackEntry.Companion.create(context, destination, bundle, state, navControllerViewModel, str, this.savedState);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeString(this.entryId);
        parcel.writeInt(this.destinationId);
        parcel.writeBundle(this.args);
        parcel.writeBundle(this.savedState);
    }
}
