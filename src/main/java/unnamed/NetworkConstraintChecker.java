/*
 * One BaseConstraintChecker subclass covers five work constraints, chosen by conditionType: 0
 * charging, 1 battery not low, 2 connected network, 3 unmetered network, and any other value
 * storage not low. a reports whether a WorkSpec carries that constraint. b takes a tracked value
 * and returns true when that constraint is not met.
 */
package unnamed;

import android.os.Build;
import androidx.work.impl.model.WorkSpec;

public final class NetworkConstraintChecker extends BaseConstraintChecker {
    /**
     * Fixed at construction; values above 3 all mean the storage constraint.
     */
    public final int conditionType;

    public NetworkConstraintChecker(StateTracker tracker, int conditionType) {
        super(tracker);
        this.conditionType = conditionType;
    }

    @Override
    public final boolean a(WorkSpec workSpec) {
        int conditionType = this.conditionType;
        boolean z = true;
        switch (conditionType) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                // Only CONNECTED matches; other network types, such as UNMETERED, return false for
                // this checker.
                return workSpec.constraints.requiredNetworkType != NetworkType.CONNECTED ? false : z;
            case 3:
                NetworkType networkType = workSpec.constraints.requiredNetworkType;
                // UNMETERED always matches. TEMPORARILY_UNMETERED also matches, but only on API 30
                // and above; below 30 it returns false.
                return (networkType != NetworkType.UNMETERED && (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED)) ? false : z;
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean b(Object value) {
        int conditionType = this.conditionType;
        boolean booleanValue;
        switch (conditionType) {
            case 0:
                booleanValue = (Boolean) value;
                break;
            case 1:
                booleanValue = (Boolean) value;
                break;
            case 2:
                NetworkState networkState = (NetworkState) value;
                // The network counts as met only if it is both connected and validated; for
                // example, connected but not validated returns true, meaning unmet.
                return !networkState.isConnected || !networkState.isValidated;
            case 3:
                NetworkState networkState2 = (NetworkState) value;
                // A connected but metered network returns true, so the unmetered constraint counts
                // as unmet.
                return !networkState2.isConnected || networkState2.isMetered;
            default:
                booleanValue = (Boolean) value;
                break;
        }
        // For the Boolean cases the tracked value is negated, so true from the tracker yields
        // false here.
        return !booleanValue;
    }
}
