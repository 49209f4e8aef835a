/*
 * Holds an owner registry, a name, the navigator the owner returns for DestinationProvider, and
 * two empty map/list pairs. The index starts at -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ClassBinder {
    public final NavigatorBase viewModelClass;
    public final int index;
    public final LinkedHashMap map;
    public final ArrayList list;
    public final LinkedHashMap map2;
    public final ArrayList list2;
    public final NavigatorRegistry owner;
    public final String name;

    public ClassBinder(NavigatorRegistry owner, String name) {
        // getClass() serves as a null check: a null owner throws NullPointerException before
        // getNavigator is called.
        owner.getClass();
        NavigatorBase navigator = owner.getNavigator(Preconditions6.toKotlinClass(DestinationProvider.class));
        this.viewModelClass = navigator;
        this.index = -1;
        this.map = new LinkedHashMap();
        this.list = new ArrayList();
        this.map2 = new LinkedHashMap();
        this.list2 = new ArrayList();
        this.owner = owner;
        this.name = name;
    }
}
