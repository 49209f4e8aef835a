/*
 * Builds a text of name/version pairs separated by spaces. It holds a fixed label made from the
 * constructor's set, and appends the pairs in the store's shared set when that set holds any.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ScopeSummary {
    public final String label;
    public final ObjectWrapper store;

    public ScopeSummary(Set set, ObjectWrapper objectWrapper) {
        this.label = joinEntries(set);
        this.store = objectWrapper;
    }

    /**
     * Pairs are joined in the set's iteration order with single spaces and no trailing space; for
     * example, components a v1 and b v2 give "a/v1 b/v2".
     */
    public static String joinEntries(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            AnalyticsComponent component = (AnalyticsComponent) it.next();
            sb.append(component.name);
            sb.append('/');
            sb.append(component.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        ObjectWrapper objectWrapper = this.store;
        HashSet hashSet = (HashSet) objectWrapper.target;
        boolean empty;
        // Both reads of the shared set lock on the set itself.
        synchronized (hashSet) {
            empty = Collections.unmodifiableSet((HashSet) objectWrapper.target).isEmpty();
        }
        // With no entries in the store, the label is returned alone, with no trailing space.
        if (empty) {
            return this.label;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.label);
        sb.append(' ');
        HashSet hashSet2 = (HashSet) objectWrapper.target;
        Set entries;
        synchronized (hashSet2) {
            entries = Collections.unmodifiableSet((HashSet) objectWrapper.target);
        }
        sb.append(joinEntries(entries));
        return sb.toString();
    }
}
