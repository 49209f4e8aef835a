/*
 * Holds string keys, each mapped to a list of strings, and exposes them read-only. The constructor
 * copies them into a CaseInsensitiveMap, and lookups, iteration, equality and hashing all work on
 * that copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public abstract class UnmodifiableMultiValueMap implements MultiValueMap {

    public final Map map;

    public UnmodifiableMultiValueMap(Map map) {
        // Each value list is copied into a new ArrayList, so later changes to the caller's lists
        // do not show through; every element must be a String or the cast throws.
        CaseInsensitiveMap map2 = new CaseInsensitiveMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            ArrayList arrayList = new ArrayList(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                arrayList.add((String) list.get(i));
            }
            map2.put(str, arrayList);
        }
        this.map = map2;
    }

    @Override
    public final Set getEntries() {
        Set entrySet = this.map.entrySet();
        // The returned set rejects changes, but its entries and their value lists are the same
        // objects the map holds.
        Set unmodifiableSet = Collections.unmodifiableSet(entrySet);
        return unmodifiableSet;
    }

    @Override
    public final void forEach(Function2 function2) {
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            function2.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MultiValueMap) {
            MultiValueMap multiValueMap = (MultiValueMap) obj;
            // Only read-only maps can be equal, compared by entry sets, so a modifiable map with
            // the same content is not equal.
            if (true == multiValueMap.isReadOnly()) {
                return getEntries().equals(multiValueMap.getEntries());
            }
        }
        return false;
    }

    @Override
    public final String get(String str) {
        // Returns the first value for the key, or null when the key is missing or its list is
        // empty.
        List list = (List) this.map.get(str);
        if (list != null) {
            return (String) kotlin.collections.CollectionsKt.firstOrNull(list);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        Set entries = getEntries();
        // Adds the read-only flag into the hash: Boolean.hashCode(true) is 1231, and 1231 times
        // 961 gives 1182991, which is added to the entry-set hash.
        int i = Boolean.hashCode(true) * 961;
        return entries.hashCode() + i;
    }
}
