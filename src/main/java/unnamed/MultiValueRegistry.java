/*
 * A string-keyed saveable-state registry. A table restored from an earlier map answers getValue
 * one value at a time, while getOrPut registers value providers per key in a second, lazily
 * created map. getMap merges both into a plain map: restored lists go in as they are, and every
 * registered provider is called to capture a current value that the constructor's predicate must
 * accept. Restored values are used up as they are read, and providers build up across
 * registrations.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

public final class MultiValueRegistry implements SettingsStore {
    /**
     * Decides whether a value can be saved; getMap rejects any non-null provider result this
     * refuses.
     */
    public final Function1 predicate;
    /**
     * Null when the constructor map was null or empty, otherwise a copy of its entries that
     * getValue uses up.
     */
    public final MutableScatterMap table;
    /**
     * Made on the first getOrPut; holds, per key, the list of provider functions registered under
     * it.
     */
    public MutableScatterMap extra;

    public MultiValueRegistry(Map map, Function1 function1) {
        this.predicate = function1;
        MutableScatterMap restored;
        if (map != null && !map.isEmpty()) {
            restored = new MutableScatterMap(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                restored.set(entry.getKey(), entry.getValue());
            }
        } else {
            restored = null;
        }
        this.table = restored;
    }

    @Override
    public final boolean containsKey(Object key) {
        return ((Boolean) this.predicate.invoke(key)).booleanValue();
    }

    @Override
    public final Map getMap() {
        // With neither map present the result is the shared empty map, not a new HashMap.
        if (this.table == null && this.extra == null)
            return kotlin.collections.MapsKt.emptyMap();
        // Sized for both maps' entry counts together. A key present in both ends up with the
        // provider values, because extra is written second.
        Map result = new HashMap((this.table != null ? this.table.getSize() : 0) + (this.extra != null ? this.extra.getSize() : 0));
        if (this.table != null) {
            Object[] keys = this.table.keys;
            Object[] values = this.table.values;
            long[] metadata = this.table.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                // walk the occupied slots, eight per metadata word
                for (int i = 0; i <= length; i++) {
                    long j = metadata[i];
                    // Metadata words that fail the mask test are skipped without looking at their
                    // slots.
                    if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                        // i2 is 8 for every word but the last and 7 for the last: (~(i - length)
                        // >>> 31) is 1 only when i equals length.
                        int i2 = 8 - (~(i - length) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            // A low metadata byte under 128 marks an occupied slot. Its index is
                            // word times 8 plus byte position, so word 2, byte 3 gives slot 19.
                            if (((int) (j & 255)) < 128) {
                                int i4 = (i << 3) + i3;
                                Object key = keys[i4];
                                Object value = values[i4];
                                result.put((String) key, (List) value);
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                }
            }
        }
        if (this.extra != null) {
            Object[] keys = this.extra.keys;
            Object[] values = this.extra.values;
            long[] metadata = this.extra.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                for (int i = 0; i <= length; i++) {
                    long j = metadata[i];
                    if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                        int i2 = 8 - (~(i - length) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            if (((int) (j & 255)) < 128) {
                                int i4 = (i << 3) + i3;
                                Object key = keys[i4];
                                List list = (List) values[i4];
                                String str = (String) key;
                                // A single provider gives a one-element list, and a null result
                                // leaves the key out instead of saving an empty entry.
                                if (list.size() == 1) {
                                    Object invoke = ((Function0) list.get(0)).invoke();
                                    if (invoke != null) {
                                        if (!this.containsKey(invoke)) {
                                            // A value the predicate refuses goes to the
                                            // illegal-argument helper with the standard
                                            // cannot-be-saved message, and no map is returned.
                                            Preconditions.throwIllegalArgument(androidx.compose.runtime.saveable.RememberSaveableKt.generateCannotBeSavedErrorMessage(invoke));
                                            return null;
                                        }
                                        result.put(str, ListFactory.listOf(invoke));
                                    }
                                } else {
                                    // With several providers, null results stay in the list, so
                                    // each position matches the order of registration.
                                    ArrayList list2 = new ArrayList(list.size());
                                    Iterator iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        Object invoke2 = ((Function0) iterator.next()).invoke();
                                        if (invoke2 != null && !this.containsKey(invoke2)) {
                                            Preconditions.throwIllegalArgument(androidx.compose.runtime.saveable.RememberSaveableKt.generateCannotBeSavedErrorMessage(invoke2));
                                            return null;
                                        }
                                        list2.add(invoke2);
                                    }
                                    result.put(str, list2);
                                }
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final Object getValue(String key) {
        List list;
        MutableScatterMap table = this.table;
        if (table != null) {
            // The restored list is taken out of the table first. Its first element is returned,
            // and any remaining tail is written back under the same key: [a, b, c] returns a and
            // leaves [b, c].
            list = (List) table.remove(key);
        } else list = null;
        Collection collection = (Collection) list;
        if (collection != null && !collection.isEmpty()) {
            // keep the remaining values for later lookups
            if (list.size() > 1 && table != null) {
                List subList = list.subList(1, list.size());
                // findInsertIndex gives a negative complement when the key needs a fresh slot;
                // flipping it gives the slot that the key and value writes fill.
                int i = table.findInsertIndex(key);
                if (i < 0) i = ~i;
                Object[] values = table.values;
                Object obj = values[i];
                table.keys[i] = key;
                values[i] = subList;
                List list3 = (List) obj;
            }
            return list.get(0);
        }
        return null;
    }

    @Override
    public final androidx.compose.runtime.saveable.SaveableStateRegistry.Entry getOrPut(String key, Function0 invoker) {
        // The first non-whitespace character goes straight to registration. An empty or
        // all-whitespace key falls through to the requirement failure.
        int length = key.length();
        for (int i = 0; i < length; i++) {
            if (!CharsKt.isWhitespace(key.charAt(i))) {
                MutableScatterMap listener2 = this.extra;
                if (listener2 == null) {
                    long[] emptyMetadata = androidx.collection.ScatterMapKt.EmptyGroup;
                    listener2 = new MutableScatterMap();
                    this.extra = listener2;
                }
                Object obj2 = listener2.get(key);
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    listener2.set(key, obj2);
                }
                ((List) obj2).add(invoker);
                // The returned entry captures the map, the key and the provider just added.
                return new TaggedHolder(listener2, key, invoker, 16);
            }
        }
        Preconditions.throwRequirementFailed("Registered key is empty or blank");
        return null;
    }
}
