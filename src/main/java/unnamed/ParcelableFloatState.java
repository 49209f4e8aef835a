package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * A float snapshot state that can be written to a parcel. The value lives in Compose's own float
 * state (mutableFloatStateOf), so reads and writes go through the snapshot system.
 */
public final class ParcelableFloatState implements Parcelable, FloatState {


    public void setFloatValue(float value) {
        // Equal values skip the write (Compose's structural equality policy). Float == means NaN
        // never matches, so setting NaN always writes, while -0 and 0 match.
        this.state.setFloatValue(value);
    }


    public float getFloatValue() {
        return this.state.getFloatValue();
    }

    @Override
    public String toString() {
        return "MutableFloatState(value=" + this.state.getFloatValue() +
                ")@" + this.hashCode();
    }

    public final MutableFloatState state;

    public ParcelableFloatState(float value) {
        this.state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the current float is written, not the record chain.
        dest.writeFloat(this.getFloatValue());
    }

    @JvmField
    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new ProfileCreatorFactory(6);

}
