/*
 * Supplies a saved-state Bundle in one of two modes chosen by the constructor. The activity mode
 * returns an empty Bundle. The store mode registers itself under the Restarter key and saves the
 * names in its insertion-ordered set as a string list.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.Pair;
import androidx.appcompat.app.AppCompatActivity;

public final class RestarterSavedState implements BundleProvider {
    public final int kind;
    public final Object source;

    public RestarterSavedState(AppCompatActivity activity) {
        this.kind = 0;
        this.source = activity;
    }

    public RestarterSavedState(SavedStateStore savedStateStore) {
        this.kind = 1;
        // The set is assigned before registering, so the provider is complete when the store
        // receives it.
        this.source = new LinkedHashSet<>();
        savedStateStore.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle asBundle() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0: {
                Bundle bundle = new Bundle();
                ((AppCompatActivity) obj).getDelegate().getClass();
                return bundle;
            }
            default: {
                Bundle bundle = AppCoroutines.bundleOf(Arrays.copyOf(new Pair[0], 0));
                Collection collection = (Collection) ListUtils.toList((LinkedHashSet) obj);
                // putStringArrayList needs an ArrayList, so a list of another type is copied into
                // one.
                bundle.putStringArrayList("classes_to_restore",
                        collection instanceof ArrayList ? (ArrayList) collection : new ArrayList<>(collection));
                return bundle;
            }
        }
    }
}
