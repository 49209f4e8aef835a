/*
 * Serves as one Parcel creator for several saved-state types, chosen by variant. Both
 * createFromParcel overloads and newArray switch on that field, so variant n restores and
 * allocates arrays of the same type. Variant 0 reads a stored value and a policy code through
 * readMutableState. Variant 1 accepts only an empty marker state, and the default branch reads two
 * ints and a nested parcelable after building its state from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    // Selects which parcelable type this creator restores.
    public final int variant;

    /**
     * Each branch reads its fields in a fixed sequence, which must match the order in which they
     * were written to the parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.variant) {
            case 0:
                return readMutableState(parcel, loader);
            case 1: {
                // Only the empty marker state can be restored; a stored super state is rejected.
                EmptyViewState state;
                if (parcel.readParcelable(loader) == null) {
                    state = BaseViewState.EMPTY;
                } else {
                    Errors.fail("superState must be null");
                    state = null;
                }
                return state;
            }
            case 2:
                return new SparseParcelableState(parcel, loader);
            case 3:
                return new ExtendableViewState(parcel, loader);
            case 4:
                return new ParcelableFlag(parcel, loader);
            case 5:
                return new NestedSavedState(parcel, loader);
            case 6:
                return new ViewSavedState(parcel, loader);
            // The state's constructor reads first; the two ints and the nested parcelable follow
            // in that order.
            default: {
                IndexedSavedState savedState = new IndexedSavedState(parcel, loader);
                savedState.firstIndex = parcel.readInt();
                savedState.secondIndex = parcel.readInt();
                savedState.nestedState = parcel.readParcelable(loader);
                return savedState;
            }
        }
    }

    /**
     * Has the same branches as the loader overload but passes null where a loader goes;
     * readMutableState then falls back to this class's own loader.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 0:
                return readMutableState(parcel, (ClassLoader) null);
            case 1: {
                // Starts null and is set to the empty marker only when no super state is stored;
                // otherwise the result is null if Errors.fail returns.
                EmptyViewState state = null;
                if (parcel.readParcelable((ClassLoader) null) == null) {
                    state = BaseViewState.EMPTY;
                } else {
                    Errors.fail("superState must be null");
                }
                return state;
            }
            case 2:
                return new SparseParcelableState(parcel, (ClassLoader) null);
            case 3:
                return new ExtendableViewState(parcel, (ClassLoader) null);
            case 4:
                return new ParcelableFlag(parcel, (ClassLoader) null);
            case 5:
                return new NestedSavedState(parcel, (ClassLoader) null);
            case 6:
                return new ViewSavedState(parcel, (ClassLoader) null);
            default: {
                IndexedSavedState savedState = new IndexedSavedState(parcel, (ClassLoader) null);
                savedState.firstIndex = parcel.readInt();
                savedState.secondIndex = parcel.readInt();
                savedState.nestedState = parcel.readParcelable((ClassLoader) null);
                return savedState;
            }
        }
    }

    /**
     * Arrays are typed per variant, so an array holds exactly the type createFromParcel returns
     * for that variant.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.variant) {
            case 0:
                return new RestorableState[i];
            case 1:
                return new BaseViewState[i];
            case 2:
                return new SparseParcelableState[i];
            case 3:
                return new ExtendableViewState[i];
            case 4:
                return new ParcelableFlag[i];
            case 5:
                return new NestedSavedState[i];
            case 6:
                return new ViewSavedState[i];
            default:
                return new IndexedSavedState[i];
        }
    }

    // Restores a stored value together with the policy saved as an int code (0, 1 or 2).
    public static RestorableState readMutableState(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to the loader that loaded ParcelCreator.
        Object value = parcel.readValue(loader == null ? ParcelCreator.class.getClassLoader() : loader);
        int policyCode = parcel.readInt();
        StatePolicy policy;
        // Code 0 maps to NeverEqualStatePolicy, 1 to StructuralStatePolicy and 2 to
        // ReferentialStatePolicy. Any other code, such as 3, goes to Errors.fail, and the method
        // returns null if that call returns.
        if (policyCode != 0) {
            if (policyCode != 1) {
                if (policyCode != 2) {
                    Errors.fail(StringUtils.surround(policyCode, "Unsupported MutableState policy ", " was restored"));
                    return null;
                }
                policy = ReferentialStatePolicy.INSTANCE;
            } else {
                policy = StructuralStatePolicy.INSTANCE;
            }
        } else {
            policy = NeverEqualStatePolicy.INSTANCE;
        }
        return new RestorableState(value, policy);
    }

    public ParcelCreator(int variant) {
        this.variant = variant;
    }
}
