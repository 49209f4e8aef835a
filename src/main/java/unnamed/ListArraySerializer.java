/*
 * Serializes typed object arrays. Decoding collects elements into an ArrayList builder through
 * createEmptyBuilder and insertElement, then toArray copies them into a new array whose component
 * type comes from the stored KClass. Encoding reads the array directly, taking its length and
 * walking it with MultiTypeIterator. Builder methods always cast their argument to ArrayList, and
 * array methods cast to Object[], so the two kinds of object must not be swapped.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public final class ListArraySerializer extends BaseCollectionSerializer {
    public final KClass kClass;

    public final ElementArrayDescriptor descriptor;

    public ListArraySerializer(KClass type, KSerializer elementSerializer) {
        super(elementSerializer);
        this.kClass = type;
        // requireNonNull throws NullPointerException at construction if the element serializer
        // returns a null descriptor.
        this.descriptor = new ElementArrayDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 0);
    }

    @Override
    public final Object toBuilder(Object collection) {
        throw null;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object createEmptyBuilder() {
        return new ArrayList<>();
    }

    @Override
    public final int builderSize(Object instance) {
        return ((ArrayList<?>) instance).size();
    }

    @Override
    public final Iterator iterator(Object instance) {
        return new MultiTypeIterator((Object[]) instance);
    }

    @Override
    public final int arrayLength(Object instance) {
        return ((Object[]) instance).length;
    }

    @Override
    public final Object toArray(Object builder) {
        ArrayList<Object> arrayList = (ArrayList<Object>) builder;
        KClass kClass = this.kClass;

        // The new array is sized exactly to the list, so toArray fills it in place instead of
        // allocating another. For example, three collected elements with a String KClass yield a
        // String[3].
        Object array = Array.newInstance(JvmClassMappingKt.b(kClass), arrayList.size());
        return arrayList.toArray((Object[]) array);
    }

    /**
     * Inserts at index and shifts later elements right; an index greater than the current size
     * throws IndexOutOfBoundsException.
     */
    @Override
    public final void insertElement(int index, Object builder, Object element) {
        ((ArrayList<Object>) builder).add(index, element);
    }
}
