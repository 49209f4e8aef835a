/*
 * Describes a serializable type by its serial name, kind, element count and type parameters. The
 * constructor copies the builder's per-element names, annotations, optionality and descriptors
 * into arrays indexed by element position, and each element lookup reads those arrays. Names map
 * back to indices through a map built once. Equality checks the serial name, type parameters,
 * element count and each element's serial name and kind, while the hash uses only the serial name
 * and type parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.compactArray

@OptIn(SealedSerializationApi::class)
internal class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    private  val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    private  val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()

    override val annotations: List<Annotation> = builder.annotations

    override val serialNames: Set<String> = builder.elementNames.toHashSet()

    private val elementNames: Array<String> = builder.elementNames.toTypedArray()

    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.compactArray()

    /**
     * If the builder held a name twice, toMap keeps the later index, while serialNames keeps a
     * single copy.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compactArray()

    /**
     * Computed once, on first use. It covers only fields that equals also checks, so equal
     * descriptors always share a hash.
     */
    private val hashCodeValue: Int by lazy {
        31 * serialName.hashCode() + typeParameterDescriptors.contentHashCode()
    }

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override fun getElementName(index: Int): String = elementNames[index]

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementIndices.getOrElse(name) { -3 }

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false

        // Expects both descriptors to have elementsCount element descriptors. Elements compare
        // only by serial name and kind, so element names and annotations do not affect equality.
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName) return false
            if (elementDescriptors[index].kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int {
        return hashCodeValue
    }

    override fun toString(): String {
        // For example, serial name Point with elements x and y, each described as kotlin.Int,
        // gives Point(x: kotlin.Int, y: kotlin.Int).
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")") { i -> getElementName(i) + ": " + getElementDescriptor(i).serialName }
    }
}
