/*
 * Set minus and plus helpers that build a new set and leave the receiver unchanged. Every path
 * except minus with an empty argument builds a LinkedHashSet, which keeps the receiver's order
 * followed by any added elements.
 */
package unnamed

import java.util.LinkedHashSet

/**
 * In a Set the element can match at most once, so the removed flag only spares later equality
 * checks.
 */
public infix fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
  val result: LinkedHashSet<T> = LinkedHashSet(mapCapacity(size))
  // Only the first occurrence of the element is left out
  var removed=false
  var item: T
  val iterator=iterator()
  while (iterator.hasNext()) {
    item=iterator.next()
    if (!removed && item==element)  {
      removed=true
    } else {
      result.add(item)
    }
  }
  return result
}

public fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
  val other: Collection<T>
  // A non-Collection Iterable is copied to a list once, since it is both tested for emptiness and
  // searched.
  if (elements is Collection) other=elements  else other=elements.toList()
  val result: Set<T>
  // Example: {1,2,3} minus listOf(2) takes the copy-then-removeAll path and gives {1,3}; minus
  // setOf(2) takes the filterNotTo path with the same result.
  if (other.isEmpty()) result=this.toSet()  else if (other is Set)
      result=this.filterNotTo(LinkedHashSet<T>()) { other.contains(it) } else {
    val remaining=LinkedHashSet<T>(this)
    remaining.removeAll(elements=other)
    result=remaining
  }
  return result
}

public infix fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
  val elementCount: Int? = if (elements is Collection) elements.size  else null
  // For an unsized Iterable the added count is unknown, so the capacity is sized for twice the
  // receiver's size.
  val capacity=if (elementCount != null) size + elementCount else size * 2
  val result=LinkedHashSet<T>(mapCapacity(capacity))
  result.addAll(this)
  result.addAll(elements)
  return result
}

public operator fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
  val result=LinkedHashSet<T>(mapCapacity(size + 1))
  result.addAll(this)
  result.add(element)
  return result
}

/**
 * The initial capacity of a hash set that is to hold [expectedSize] elements without growing: the
 * size over the default load factor 0.75.
 */
private fun mapCapacity(expectedSize: Int): Int = when {
  expectedSize < 0 -> expectedSize
  expectedSize < 3 -> expectedSize + 1
  // Example: expectedSize 12 gives 12 / 0.75 + 1 = 17, while sizes 0 to 2 just add one.
  expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
  else -> Int.MAX_VALUE
}
