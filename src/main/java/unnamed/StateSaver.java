/*
 * Produces a Bundle from one of four kinds of state holder, chosen by kind: a BundleHelper, a
 * registry of named lists, a fragment manager, or a SeriesData store. The source object is cast to
 * the type its kind expects, so a mismatched pair fails with ClassCastException only when asBundle
 * runs.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StateSaver implements BundleProvider {
    public final int kind;
    public final Object source;

    public StateSaver(Object o, int i) {
        this.kind = i;
        this.source = o;
    }

    @Override
    public final Bundle asBundle() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return BundleHelper.toBundle((BundleHelper) obj);
            case 1:
                MultiValueRegistry multiValueRegistry = (MultiValueRegistry) obj;
                Map map = multiValueRegistry.getMap();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // putParcelableArrayList accepts only an ArrayList, so any other List is
                    // copied into one; an empty list still becomes an empty entry.
                    ArrayList arrayList = value instanceof ArrayList ? (ArrayList) value : new ArrayList<>(value);
                    bundle.putParcelableArrayList(key, arrayList);
                }
                return bundle;
            case 2:
                return saveAllStateInternal((androidx.fragment.app.FragmentManager) obj);
            default:
                // Default: the current value of every state flow and the bundle of every nested
                // provider are written through putValue first, and layout is read last, after
                // those writes.
                final SeriesData seriesData = (SeriesData) obj;
                // Iterating toMap copies gives each loop a fixed snapshot, so writes through
                // putValue cannot disturb an iteration in progress.
                for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) seriesData.charBuffer).entrySet()) {
                    String key2 = (String) entry2.getKey();
                    seriesData.putValue(((kotlinx.coroutines.flow.MutableStateFlow) entry2.getValue()).getValue(), key2);
                }
                for (Map.Entry entry3 : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) seriesData.lineEnds).entrySet()) {
                    String key3 = (String) entry3.getKey();
                    seriesData.putValue(((BundleProvider) entry3.getValue()).asBundle(), key3);
                }
                LinkedHashMap map2 = (LinkedHashMap) seriesData.layout;
                Pair[] pairs;
                // An empty layout gives an empty pair array and so an empty Bundle.
                if (map2.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList<>(map2.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) map2.entrySet()) {
                        String key4 = (String) entry4.getKey();
                        Object value4 = entry4.getValue();
                        pairList.add(new Pair(key4, value4));
                    }
                    pairs = (Pair[]) pairList.toArray(new Pair[0]);
                }
                return androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        }
    }

    /**
     * The fragment manager's saved state (FragmentManager.saveAllStateInternal, package-private in the fragment library with
     * no public form), called by its real name.
     */
    private static Bundle saveAllStateInternal(androidx.fragment.app.FragmentManager fragmentManager) {
        // InvocationTargetException is a ReflectiveOperationException, so a failure thrown inside
        // the invoked method is rethrown wrapped in IllegalStateException, as is a missing method.
        try {
            java.lang.reflect.Method method = androidx.fragment.app.FragmentManager.class.getDeclaredMethod("saveAllStateInternal");
            method.setAccessible(true);
            return (Bundle) method.invoke(fragmentManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
