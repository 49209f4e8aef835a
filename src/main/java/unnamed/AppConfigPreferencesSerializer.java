/*
 * Converts ZDAppConfigPreferences to and from kotlinx.serialization formats as a structure of
 * three elements: two booleans at indices 0 and 1 and a long at index 2. The static block builds
 * one shared descriptor that deserialize, serialize and getDescriptor all read. INSTANCE is
 * assigned before that block runs because the descriptor's constructor is given INSTANCE.
 * deserialize accepts elements in whatever order the decoder yields them and records which ones
 * arrived in a bitmask passed to the constructor. serialize leaves out values equal to false or 0
 * unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class AppConfigPreferencesSerializer implements GeneratedSerializer<ZDAppConfigPreferences> {
   @Override
   public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return new kotlinx.serialization.KSerializer[0];
   }

   @Override
   public final ZDAppConfigPreferences deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AppConfigPreferencesSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder inputComposite = decoder.beginStructure(descriptor);
      boolean nightMode = false;
      boolean offline = false;
      long defaultDashboard = 0L;
      // Presence mask with bit 1 for nightMode, 2 for offline and 4 for defaultDashboard; input
      // holding only offline and defaultDashboard gives 2 | 4 = 6, which goes to the constructor
      // alongside the values.
      int bits = 0;

      readLoop:
      while (true) {
         int index = inputComposite.decodeElementIndex(descriptor);
         switch (index) {
            // -1 is the decoder's signal that no elements remain, so the loop ends here and
            // endStructure runs.
            case -1:
               break readLoop;
            case 0:
               nightMode = inputComposite.decodeBooleanElement(descriptor, 0);
               bits |= 1;
               continue;
            case 1:
               offline = inputComposite.decodeBooleanElement(descriptor, 1);
               bits |= 2;
               continue;
            case 2:
               defaultDashboard = inputComposite.decodeLongElement(descriptor, 2);
               bits |= 4;
               continue;
            default:
               // Any index outside 0 to 2 is reported through SerializationErrors.unknownField;
               // the null return is reached only if that call returns normally.
               SerializationErrors.unknownField(index);
               return null;
         }
      }

      inputComposite.endStructure(descriptor);
      return new ZDAppConfigPreferences(bits, nightMode, offline, defaultDashboard);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, ZDAppConfigPreferences value) {
      ZDAppConfigPreferences preferences = value;
      long defaultDashboard = preferences.defaultDashboard;
      boolean offline = preferences.offline;
      boolean nightMode = preferences.nightMode;
      SerialDescriptor descriptor = AppConfigPreferencesSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // An element is written when the format asks for defaults or when its value differs from the
      // default, so a nightMode of false is omitted by formats that skip defaults.
      if (output.shouldEncodeElementDefault(descriptor, 0) || nightMode) {
         output.encodeBooleanElement(descriptor, 0, nightMode);
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || offline) {
         output.encodeBooleanElement(descriptor, 1, offline);
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || defaultDashboard != 0L) {
         output.encodeLongElement(descriptor, 2, defaultDashboard);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // Array positions match the descriptor's element indices: boolean serializers at 0 and 1,
      // the long serializer at 2.
      kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[3];
      serializers[1] = serializers[0] = BooleanSerializer.INSTANCE;
      serializers[2] = LongSerializerKt.getLongSerializer();
      return serializers;
   }

   private static final SerialDescriptor descriptor;

   public static final AppConfigPreferencesSerializer INSTANCE = new AppConfigPreferencesSerializer();

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDAppConfigPreferences", INSTANCE, 3);
      // The true flag marks each element optional, so input may leave it out and deserialize keeps
      // the initial false or 0L with its presence bit clear.
      generated.addElement("nightMode", true);
      generated.addElement("offline", true);
      generated.addElement("defaultDashboard", true);
      descriptor = generated;
   }
}
