/*
 * Implements MutableMap<String, Any> over a LinkedHashMap keyed by CaseInsensitiveKey. Every
 * lookup, insert and removal wraps the String key first, so CaseInsensitiveKey's equality decides
 * which keys collide. keys and entries convert back through MappedSet, unwrapping with text and
 * rewrapping incoming values, while values hands out the backing collection directly.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class CaseInsensitiveMap : MutableMap<String, Any> {
    private val backingMap = mutableMapOf<CaseInsensitiveKey, Any>()

    override val size: Int
        get() = backingMap.size

    /**
     * A new MappedSet over the backing key set is built on every read.
     */
    override val keys: MutableSet<String>
        get() = MappedSet(backingMap.keys as MutableSet<Any?>, { (it as CaseInsensitiveKey).text }, { CaseInsensitiveKey(it as String) }) as MutableSet<String>

    override val values: MutableCollection<Any>
        get() = backingMap.values

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = MappedSet(
            backingMap.entries as MutableSet<Any?>,
            { val e = it as Map.Entry<CaseInsensitiveKey, Any>; java.util.AbstractMap.SimpleEntry(e.key.text, e.value) },
            { val e = it as Map.Entry<String, Any>; java.util.AbstractMap.SimpleEntry(CaseInsensitiveKey(e.key), e.value) },
        ) as MutableSet<MutableMap.MutableEntry<String, Any>>

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }

    override fun containsKey(key: String): Boolean {
        return backingMap.containsKey(
            CaseInsensitiveKey(
                key,
            )
        )
    }

    override fun containsValue(value: Any): Boolean {
        return backingMap.containsValue(value)
    }

    override fun get(key: String): Any? {
        return backingMap[CaseInsensitiveKey(key)]
    }

    /**
     * If the wrapped key equals one already stored, the backing map keeps the stored key object,
     * so keys goes on reporting the text inserted first, and put returns the old value.
     */
    override fun put(key: String, value: Any): Any? {
        return backingMap.put(CaseInsensitiveKey(key), value)
    }

    override fun remove(key: String): Any? {
        return backingMap.remove(CaseInsensitiveKey(key))
    }

    override fun putAll(from: Map<out String, Any>) {
        from.forEach { (key, value) -> backingMap[CaseInsensitiveKey(key)] = value }
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun equals(other: Any?): Boolean {
        return other is CaseInsensitiveMap && other.backingMap == backingMap
    }

    override fun hashCode(): Int {
        return backingMap.hashCode()
    }
}
