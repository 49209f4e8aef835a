/*
 * Reads, replaces and freezes List-typed message fields through raw memory offsets, using
 * MemoryAccessor.UNSAFE to read a field and MemoryAccessor.putObject to write it back.
 * getMutableList is the hub: it makes sure the field holds a list that can be appended to,
 * swapping in a growable copy when needed. getList and mergeList both go through it. makeImmutable
 * works the other way, leaving the field frozen or wrapped read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends FieldSchema {
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * A non-empty list stays in the field only when it is already mutable. Unmodifiable and
     * ReadOnlyStringList lists are copied, and frozen indexed lists are sliced to size plus
     * additionalCapacity. An empty field is always replaced with a fresh list presized to
     * additionalCapacity, so the list returned is the one now stored.
     */
    public static List getMutableList(long offset, int additionalCapacity, Object message) {
        List list;
        List result = (List) MemoryAccessor.UNSAFE.getObject(message, offset);
        if (!result.isEmpty()) {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(result.getClass())) {
                ArrayList copy = new ArrayList<>(result.size() + additionalCapacity);
                copy.addAll(result);
                list = copy;
            } else if (!(result instanceof ReadOnlyStringList)) {
                if ((result instanceof MutabilityCheck) && (result instanceof IndexedList)) {
                    IndexedList indexedListResult = (IndexedList) result;
                    if (!((AbstractIndexedList) indexedListResult).isMutable) {
                        List resized = indexedListResult.slice(result.size() + additionalCapacity);
                        MemoryAccessor.putObject(message, offset, resized);
                        return resized;
                    }
                }
                return result;
            } else {
                ReadOnlyStringList readOnlyList = (ReadOnlyStringList) result;
                GrowableItemList mutableCopy = new GrowableItemList(readOnlyList.underlyingElements.size() + additionalCapacity);
                mutableCopy.addAll(readOnlyList);
                list = mutableCopy;
            }
        } else if (result instanceof IndexedItemList) {
            list = new GrowableItemList(additionalCapacity);
        } else if ((result instanceof MutabilityCheck) && (result instanceof IndexedList)) {
            IndexedList indexedListResult = (IndexedList) result;
            list = indexedListResult.slice(additionalCapacity);
        } else {
            list = new ArrayList<>(additionalCapacity);
        }
        MemoryAccessor.putObject(message, offset, list);
        return list;
    }

    @Override // unnamed.FieldSchema
    public final void makeImmutable(Object message, long offset) {
        Object lazyList;
        List list = (List) MemoryAccessor.UNSAFE.getObject(message, offset);
        if (list instanceof IndexedItemList) {
            IndexedItemList itemList = (IndexedItemList) list;
            lazyList = itemList.reversedView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof MutabilityCheck) && (list instanceof IndexedList)) {
                AbstractIndexedList indexedList = (AbstractIndexedList) list;
                if (indexedList.isMutable) {
                    indexedList.isMutable = false;
                }
                return;
            }
            lazyList = Collections.unmodifiableList(list);
        }
        MemoryAccessor.putObject(message, offset, lazyList);
    }

    @Override // unnamed.FieldSchema
    public final void mergeList(Object destMessage, long offset, Object srcMessage) {
        List srcList = (List) MemoryAccessor.UNSAFE.getObject(srcMessage, offset);
        List destList = getMutableList(offset, srcList.size(), destMessage);
        int size1 = destList.size();
        int size2 = srcList.size();
        if (size1 > 0 && size2 > 0) {
            destList.addAll(srcList);
        }
        List result = size1 > 0 ? destList : srcList;
        MemoryAccessor.putObject(destMessage, offset, result);
    }

    @Override // unnamed.FieldSchema
    public final List getList(Object message, long offset) {
        return getMutableList(offset, 10, message);
    }
}
