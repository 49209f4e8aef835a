/*
 * ViewModel that keeps one ViewModelStore per navigation back stack entry id, hands out stores on
 * request and clears every one when it is itself cleared.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class NavControllerViewModel extends ViewModel implements androidx.navigation.NavViewModelStoreProvider {
    /**
     * Ignores the requested class and returns a new NavControllerViewModel each time, through an
     * unchecked cast.
     */
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NavControllerViewModel();
        }
    };
    /**
     * Insertion order is kept, so toString lists entry ids in the order their stores were first
     * requested.
     */
    public final LinkedHashMap viewModelStores = new LinkedHashMap();

    /** The store of the back stack entry with this id, made on first use; onCleared clears them all. */
    @Override
    public final ViewModelStore getViewModelStore(String backStackEntryId) {
        ViewModelStore store = (ViewModelStore) this.viewModelStores.get(backStackEntryId);
        if (store == null) {
            store = new ViewModelStore();
            this.viewModelStores.put(backStackEntryId, store);
        }
        return store;
    }

    @Override
    public final void onCleared() {
        // Each store is cleared before the map is emptied, so the view models they hold are
        // cleared too.
        Iterator it = this.viewModelStores.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        this.viewModelStores.clear();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavControllerViewModel{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("} ViewModelStores (");
        // Gives for example NavControllerViewModel{1a2b3c} ViewModelStores (a, b), with the
        // identity hash in hex and ids separated by commas.
        Iterator it = this.viewModelStores.keySet().iterator();
        while (it.hasNext()) {
            builder.append((String) it.next());
            if (it.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append(')');
        return builder.toString();
    }
}
