/*
 * kotlinx.serialization serializer for SubTotalTypeConf, a structure of two optional nullable
 * strings: instId at index 0 and type at index 1. The single INSTANCE and its descriptor are built
 * once in the static initializer. serialize writes each field only when it is non-null or the
 * encoder asks for defaults. deserialize reads elements in whatever order the decoder yields them
 * and records which ones appeared in a bit mask given to the constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SubTotalTypeConfSerializer implements GeneratedSerializer {
	public static final SubTotalTypeConfSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		SubTotalTypeConfSerializer subTotalTypeConfSerializer = new SubTotalTypeConfSerializer();
		INSTANCE = subTotalTypeConfSerializer;
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.ZDPivotConfigs.SubTotalTypeConf", subTotalTypeConfSerializer, 2);
		// The true flag marks each element as optional, which is what allows serialize to leave
		// out null fields.
		pluginGeneratedSerialDescriptor.addElement("instId", true);
		pluginGeneratedSerialDescriptor.addElement("type", true);
		descriptor = pluginGeneratedSerialDescriptor;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final Serializer[] typeParametersSerializers() {
		return EmptySerializers.NONE;
	}

	@Override
	public final Serializer[] childSerializers() {
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		return new Serializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		SubTotalTypeConf obj = (SubTotalTypeConf) value;
		SerialDescriptor typeDescriptor = descriptor;
		StructureEncoder output = encoder.beginStructure(typeDescriptor);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		String str = obj.instId;
		// A null instId is written only when shouldEncodeDefaults is true; otherwise the element
		// is left out of the output entirely.
		if (output.shouldEncodeDefaults(typeDescriptor) || str != null) {
			output.encodeNullableSerializableElement(typeDescriptor, 0, stringSerializer, str);
		}
		String str2 = obj.type;
		if (output.shouldEncodeDefaults(typeDescriptor) || str2 != null) {
			output.encodeNullableSerializableElement(typeDescriptor, 1, stringSerializer, str2);
		}
		output.endStructure(typeDescriptor);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor typeDescriptor = descriptor;
		FieldReader input = decoder.beginStructure(typeDescriptor);
		int reading = 1;
		String type = null;
		String instId = null;
		// Bit value 1 records that instId was read, and bit value 2 records type. For example,
		// input carrying only type yields 2, and input carrying both yields 3.
		int seenFields = 0;
		while (reading != 0) {
			// An index of -1 ends the loop. Indexes 0 and 1 may arrive in any order, or not at
			// all.
			int index = input.decodeElementIndex(typeDescriptor);
			if (index == -1) {
				reading = 0;
			} else if (index == 0) {
				instId = (String) input.decodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, instId);
				seenFields |= 1;
			} else {
				if (index != 1) {
					// Any index other than 0 or 1 goes to throwUnknownIndex. The null return is
					// reached only if that call comes back.
					SerializationErrors.throwUnknownIndex(index);
					return null;
				}
				type = (String) input.decodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, type);
				seenFields |= 2;
			}
		}
		input.endStructure(typeDescriptor);
		// The constructor gets the presence mask together with the values, not the values alone.
		return new SubTotalTypeConf(seenFields, instId, type);
	}
}
