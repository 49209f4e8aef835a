/*
 * Finds a kotlinx.serialization serializer for a class by reflection. It tries, in order, the
 * plain enum serializer, the companion's serializer method, a Serializable object's INSTANCE, a
 * NamedCompanion nested object, and the generated $serializer object. If none of these gives one,
 * it falls back to PolymorphicSerializer for polymorphic classes. Otherwise it returns null. The
 * ks arguments are the serializers passed to a generic class's serializer method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.NamedCompanion

object SerializerLookup {

  @JvmStatic
  fun findSerializer(
    kc: KClass<*>,
    vararg ks: KSerializer<*>
  ): KSerializer<*>? {
    val c = kc.java

    // enum
    if (c.isEnum) {
      val serializable = c.getAnnotation(Serializable::class.java)
      val optout = c.getAnnotation(Polymorphic::class.java)

      // Only enums with neither @Serializable nor @Polymorphic go to the plain enum serializer.
      if (serializable == null && optout == null) {
        val es: Array<Enum<*>> = c.enumConstants as Array<Enum<*>>
        val n = c.canonicalName
        return enumSerializerOf<Nothing>(n, es)
      }
    }

    // Any failure, including a class with no companion, gives null here rather than an exception.
    val companion = try {
      val f = c.getDeclaredField("Companion")
      f.isAccessible = true
      f.get(null)
    } catch (t: Throwable) {
      null
    }

    var serializer = companion?.let { findSerializerOnInstance(it, *ks) }

    if (serializer != null) {
      return serializer
    }

    // Serializable object: a single static INSTANCE field and a single no-arg serializer()
    val singleton = run {
      val name = c.canonicalName
      // Platform classes are skipped; a null canonicalName also applies to local and anonymous
      // classes.
      if (name == null || name.startsWith("java.") || name.startsWith("kotlin.")) return@run null

      // Zero or several matching fields both give null, because singleOrNull does not pick one.
      val instanceField = c.declaredFields.singleOrNull { f ->
        f.name == "INSTANCE" && f.type == c && Modifier.isStatic(f.modifiers)
      } ?: return@run null

      val instance = instanceField.get(null)

      // Class.methods lists public methods, inherited ones included, and exactly one must match.
      val m = c.methods.singleOrNull { f ->
        f.name == "serializer" && f.parameterTypes.isEmpty() && f.returnType == KSerializer::class.java
      } ?: return@run null

      m.invoke(instance) as? KSerializer<*>
    }

    if (singleton != null) {
      return singleton
    }

    val ks2 = ks

    // Named companion marked with o25, then the generated $serializer object
    val serializerAccessorClass =
      c.declaredClasses.firstOrNull { it.getAnnotation(NamedCompanion::class.java) != null }

    val serializerAccessor = serializerAccessorClass?.let {
      try {
        val f = c.getDeclaredField(serializerAccessorClass.simpleName)
        f.isAccessible = true
        f.get(null)
      } catch (t: Throwable) {
        null
      }
    }

    serializer = serializerAccessor?.let { findSerializerOnInstance(it, *ks2) }

    if (serializer == null) {
      serializer = try {
        // Only NoSuchFieldException is caught here, so other reflection errors propagate to the
        // caller.
        val gens = c.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }

        gens?.getField("INSTANCE")?.get(null) as? KSerializer<*>
      } catch (e: NoSuchFieldException) {
        null
      }
    }

    if (serializer != null) {
      return serializer
    }

    // A class marked @Polymorphic, or one whose @Serializable names PolymorphicSerializer in with,
    // gets a PolymorphicSerializer over its KClass.
    val isException = c.getAnnotation(Polymorphic::class.java) != null
    val kclassSerializer = if (isException)
      true
    else {
      val s = c.getAnnotation(Serializable::class.java)
      s != null && s.with == PolymorphicSerializer::class
    }

    serializer = if (kclassSerializer) {
      PolymorphicSerializer(c.kotlin)
    } else null

    return serializer
  }

  @JvmStatic
  fun findSerializerOnInstance(instance: Any, vararg ks: KSerializer<*>): KSerializer<*>? {
    try {
      // The method must be declared on the instance's own class and take one KSerializer per
      // argument. For example, two serializers look up serializer(KSerializer, KSerializer).
      val m = instance.javaClass.getDeclaredMethod(
        "serializer",
        *Array(ks.size) { KSerializer::class.java })

      val serializer =
        m.invoke(instance, *ks)

      // A result that is not a KSerializer falls through to null, as a missing method does.
      if (serializer is KSerializer<*>) {
        return serializer
      }
    } catch (e: NoSuchMethodException) {
    } catch (e: InvocationTargetException) {
      val cause = e.cause
      if (cause != null) {
        // The exception is rewrapped around the underlying cause, keeping the cause's message or
        // else the outer one.
        throw InvocationTargetException(cause, cause.message ?: e.message)
      }

      throw e
    }

    return null
  }

  // The library's EnumSerializer over the enum's constants; the element type is only known at run
  // time, and Array<E> erases to the Enum[] that enumConstants gives.
  private fun <E : Enum<E>> enumSerializerOf(name: String, values: Array<out Enum<*>>): KSerializer<E> =
    EnumSerializer(name, values as Array<E>)
}
