package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModelStore;

public final class NavControllerViewModel extends CloseableViewModel {
    public static final ViewModelFactoryLambda FACTORY = new ViewModelFactoryLambda(2);
    public final LinkedHashMap viewModelStores = new LinkedHashMap();

    /**
     * Clears each ViewModelStore, which clears the view models it holds, before emptying the map.
     */
    @Override // unnamed.CloseableViewModel
    public final void onCleared() {
        Iterator it = this.viewModelStores.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        this.viewModelStores.clear();
    }

    @Override
    public final String toString() {
        // Example output: NavControllerViewModel{1a2b3c} ViewModelStores (k1, k2). Keys appear in
        // insertion order.
        StringBuilder builder = new StringBuilder("NavControllerViewModel{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("} ViewModelStores (");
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
