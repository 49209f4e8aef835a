/*
 * Converts WebLayoutItemProperties to and from a kotlinx.serialization structure of 19 indexed
 * elements: indices 15 and 16 are ints, and all others are nullable strings. The static
 * initializer creates the singleton INSTANCE and a descriptor that names the elements in index
 * order. childSerializers, deserialize and serialize all depend on that order. Decoding keeps one
 * local per element plus a bit mask of the indices seen, then builds the object with the mask
 * first. Encoding walks indices 0 to 18 and leaves out null strings and ints equal to 1 unless
 * output.f(desc) returns true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WebLayoutItemPropertiesSerializer implements GeneratedSerializer {
   /**
    * Single shared serializer, created in the static block together with the descriptor it refers
    * to.
    */
   public static final WebLayoutItemPropertiesSerializer INSTANCE;
   /**
    * Describes the 19 elements; it is assigned last in the static block, after every element name
    * has been added.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public final Serializer[] childSerializers() {
      StringSerializer strings = StringSerializer.INSTANCE;
      // String elements are wrapped as nullable so a null value is accepted; the int elements use
      // the plain IntSerializer.
      Serializer embedTitle = BuiltinSerializers.nullable(strings);
      Serializer imageTitle = BuiltinSerializers.nullable(strings);
      Serializer htmlBorder = BuiltinSerializers.nullable(strings);
      Serializer htmlPadding = BuiltinSerializers.nullable(strings);
      Serializer htmlWrap = BuiltinSerializers.nullable(strings);
      Serializer htmlBgColor = BuiltinSerializers.nullable(strings);
      Serializer embedPadding = BuiltinSerializers.nullable(strings);
      Serializer showSearchBox = BuiltinSerializers.nullable(strings);
      Serializer showDesc = BuiltinSerializers.nullable(strings);
      Serializer showUF = BuiltinSerializers.nullable(strings);
      Serializer timeLineColMapEnabled = BuiltinSerializers.nullable(strings);
      Serializer legendPosition = BuiltinSerializers.nullable(strings);
      Serializer showTitle = BuiltinSerializers.nullable(strings);
      Serializer applyDashUF = BuiltinSerializers.nullable(strings);
      Serializer insightsView = BuiltinSerializers.nullable(strings);
      Serializer insightsPlacement = BuiltinSerializers.nullable(strings);
      Serializer verbosityMenu = BuiltinSerializers.nullable(strings);
      Serializer ints = IntSerializer.INSTANCE;
      // Positions 15 and 16 both reuse the same IntSerializer instance. insightsPlacement and
      // verbosityMenu come after them at 17 and 18, not straight after insightsView.
      return new Serializer[]{embedTitle, imageTitle, htmlBorder, htmlPadding, htmlWrap, htmlBgColor, embedPadding, showSearchBox, showDesc, showUF, timeLineColMapEnabled, legendPosition, showTitle, applyDashUF, insightsView, ints, ints, insightsPlacement, verbosityMenu};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Uses the static descriptor, so the indices read below match childSerializers and the
      // element names.
      SerialDescriptor desc = WebLayoutItemPropertiesSerializer.descriptor;
      FieldReader reader = decoder.beginStructure(desc);
      // Every string starts as null, so an element that never arrives stays null in the built
      // object.
      String embedTitle = null;
      String imageTitle = null;
      String htmlBorder = null;
      String htmlPadding = null;
      String htmlWrap = null;
      String htmlBgColor = null;
      String embedPadding = null;
      String showSearchBox = null;
      String showDesc = null;
      String showUF = null;
      String timeLineColMapEnabled = null;
      String legendPosition = null;
      String showTitle = null;
      String applyDashUF = null;
      String insightsView = null;
      String insightsPlacement = null;
      String verbosityMenu = null;
      // The two int elements start at 0 when absent, and their mask bits stay clear in that case.
      int insightsShown = 0;
      int insightsEnabled = 0;
      boolean reading = true;
      // Bit i is set when index i is read. For example, embedTitle at index 0 and insightsShown at
      // index 15 give 1 | 32768 = 32769.
      int mask = 0;

      while(reading) {
         // readInt32 yields the index of the next element or -1 when none remain; the switch
         // accepts the indices in any order.
         int index = reader.readInt32(desc);
         switch(index) {
            // Index -1 is the only normal way out of the loop; an unknown index leaves through the
            // default branch.
            case -1:
               reading = false;
               break;
            case 0:
               // Each call receives the value decoded so far for this index, null the first time,
               // and its result replaces that value.
               embedTitle = (String)reader.readGroup(desc, 0, StringSerializer.INSTANCE, embedTitle);
               mask |= 1;
               break;
            case 1:
               imageTitle = (String)reader.readGroup(desc, 1, StringSerializer.INSTANCE, imageTitle);
               mask |= 2;
               break;
            case 2:
               htmlBorder = (String)reader.readGroup(desc, 2, StringSerializer.INSTANCE, htmlBorder);
               mask |= 4;
               break;
            case 3:
               htmlPadding = (String)reader.readGroup(desc, 3, StringSerializer.INSTANCE, htmlPadding);
               mask |= 8;
               break;
            case 4:
               htmlWrap = (String)reader.readGroup(desc, 4, StringSerializer.INSTANCE, htmlWrap);
               mask |= 16;
               break;
            case 5:
               htmlBgColor = (String)reader.readGroup(desc, 5, StringSerializer.INSTANCE, htmlBgColor);
               mask |= 32;
               break;
            case 6:
               embedPadding = (String)reader.readGroup(desc, 6, StringSerializer.INSTANCE, embedPadding);
               mask |= 64;
               break;
            case 7:
               showSearchBox = (String)reader.readGroup(desc, 7, StringSerializer.INSTANCE, showSearchBox);
               mask |= 128;
               break;
            case 8:
               showDesc = (String)reader.readGroup(desc, 8, StringSerializer.INSTANCE, showDesc);
               mask |= 256;
               break;
            case 9:
               showUF = (String)reader.readGroup(desc, 9, StringSerializer.INSTANCE, showUF);
               mask |= 512;
               break;
            case 10:
               timeLineColMapEnabled = (String)reader.readGroup(desc, 10, StringSerializer.INSTANCE, timeLineColMapEnabled);
               mask |= 1024;
               break;
            case 11:
               legendPosition = (String)reader.readGroup(desc, 11, StringSerializer.INSTANCE, legendPosition);
               mask |= 2048;
               break;
            case 12:
               showTitle = (String)reader.readGroup(desc, 12, StringSerializer.INSTANCE, showTitle);
               mask |= 4096;
               break;
            case 13:
               applyDashUF = (String)reader.readGroup(desc, 13, StringSerializer.INSTANCE, applyDashUF);
               mask |= 8192;
               break;
            case 14:
               insightsView = (String)reader.readGroup(desc, 14, StringSerializer.INSTANCE, insightsView);
               mask |= 16384;
               break;
            case 15:
               // If an int element is read twice, the last value wins, and setting its bit again
               // leaves the mask unchanged.
               insightsShown = reader.readSInt32(desc, 15);
               mask |= 32768;
               break;
            case 16:
               insightsEnabled = reader.readSInt32(desc, 16);
               mask |= 65536;
               break;
            case 17:
               insightsPlacement = (String)reader.readGroup(desc, 17, StringSerializer.INSTANCE, insightsPlacement);
               mask |= 131072;
               break;
            case 18:
               verbosityMenu = (String)reader.readGroup(desc, 18, StringSerializer.INSTANCE, verbosityMenu);
               mask |= 262144;
               break;
            default:
               // Any index other than -1 and 0 to 18 goes to SerializationErrors.unknownIndex, and
               // no object is built.
               SerializationErrors.unknownIndex(index);
               return null;
         }
      }

      // Runs only after index -1 is seen, once all elements have been read.
      reader.discard(desc);
      // Arguments follow the descriptor order: the mask, elements 0 to 14, the two ints, then
      // elements 17 and 18.
      return new WebLayoutItemProperties(
         mask,
         embedTitle,
         imageTitle,
         htmlBorder,
         htmlPadding,
         htmlWrap,
         htmlBgColor,
         embedPadding,
         showSearchBox,
         showDesc,
         showUF,
         timeLineColMapEnabled,
         legendPosition,
         showTitle,
         applyDashUF,
         insightsView,
         insightsShown,
         insightsEnabled,
         insightsPlacement,
         verbosityMenu
      );
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Every field is copied to a local before the structure is opened; the cast requires the
      // value to be a WebLayoutItemProperties.
      WebLayoutItemProperties properties = (WebLayoutItemProperties)value;
      String verbosityMenu = properties.verbosityMenu;
      String insightsPlacement = properties.insightsPlacement;
      int insightsEnabled = properties.insightsEnabled;
      int insightsShown = properties.insightsShown;
      String insightsView = properties.insightsView;
      String applyDashUF = properties.applyDashUF;
      String showTitle = properties.showTitle;
      String legendPosition = properties.legendPosition;
      String timeLineColMapEnabled = properties.timeLineColMapEnabled;
      String showUF = properties.showUF;
      String showDesc = properties.showDesc;
      String showSearchBox = properties.showSearchBox;
      String embedPadding = properties.embedPadding;
      String htmlBgColor = properties.htmlBgColor;
      String htmlWrap = properties.htmlWrap;
      String htmlPadding = properties.htmlPadding;
      String htmlBorder = properties.htmlBorder;
      String imageTitle = properties.imageTitle;
      String embedTitle = properties.embedTitle;
      SerialDescriptor desc = WebLayoutItemPropertiesSerializer.descriptor;
      // All element writes go through this composite encoder and must come before endStructure.
      CompositeEncoder output = encoder.beginStructure(desc);
      // A null string is written only when output.f(desc) returns true; a non-null string is
      // written every time.
      if (output.f(desc) || embedTitle != null) {
         output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, embedTitle);
      }

      if (output.f(desc) || imageTitle != null) {
         output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, imageTitle);
      }

      if (output.f(desc) || htmlBorder != null) {
         output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, htmlBorder);
      }

      if (output.f(desc) || htmlPadding != null) {
         output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, htmlPadding);
      }

      if (output.f(desc) || htmlWrap != null) {
         output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, htmlWrap);
      }

      if (output.f(desc) || htmlBgColor != null) {
         output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, htmlBgColor);
      }

      if (output.f(desc) || embedPadding != null) {
         output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, embedPadding);
      }

      if (output.f(desc) || showSearchBox != null) {
         output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, showSearchBox);
      }

      if (output.f(desc) || showDesc != null) {
         output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, showDesc);
      }

      if (output.f(desc) || showUF != null) {
         output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, showUF);
      }

      if (output.f(desc) || timeLineColMapEnabled != null) {
         output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, timeLineColMapEnabled);
      }

      // Example: with only legendPosition set, both ints at 1 and output.f(desc) false, index 11
      // is the only element written.
      if (output.f(desc) || legendPosition != null) {
         output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, legendPosition);
      }

      if (output.f(desc) || showTitle != null) {
         output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, showTitle);
      }

      if (output.f(desc) || applyDashUF != null) {
         output.encodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, applyDashUF);
      }

      if (output.f(desc) || insightsView != null) {
         output.encodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, insightsView);
      }

      // For ints the skipped value is 1, not null. An insightsShown of 1 is left out unless
      // output.f(desc) returns true, while 0 or any other value goes through output.w with index
      // 15.
      if (output.f(desc) || insightsShown != 1) {
         output.w(15, insightsShown, desc);
      }

      // insightsEnabled follows the same rule at index 16.
      if (output.f(desc) || insightsEnabled != 1) {
         output.w(16, insightsEnabled, desc);
      }

      if (output.f(desc) || insightsPlacement != null) {
         output.encodeNullableSerializableElement(desc, 17, StringSerializer.INSTANCE, insightsPlacement);
      }

      if (output.f(desc) || verbosityMenu != null) {
         output.encodeNullableSerializableElement(desc, 18, StringSerializer.INSTANCE, verbosityMenu);
      }

      // Closes the structure opened above; it must run after the last element write.
      output.endStructure(desc);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY;
   }

   static {
      WebLayoutItemPropertiesSerializer serializer = new WebLayoutItemPropertiesSerializer();
      INSTANCE = serializer;
      // The descriptor gets the serial name, this serializer and an element count of 19, which
      // must equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
         "com.zoho.zdcore.zdservice.dashboard.modals.ZDWebLayoutItemProperties",
         serializer,
         19
      );
      // The true flag marks each element as optional, so any of the 19 may be missing from input.
      // The order of these calls fixes indices 0 to 18.
      generated.addElement("embedTitle", true);
      generated.addElement("imageTitle", true);
      generated.addElement("htmlBorder", true);
      generated.addElement("htmlPadding", true);
      generated.addElement("htmlWrap", true);
      generated.addElement("htmlBgColor", true);
      generated.addElement("embedPadding", true);
      generated.addElement("showSearchBox", true);
      generated.addElement("showDesc", true);
      generated.addElement("showUF", true);
      generated.addElement("timeLineColMapEnabled", true);
      generated.addElement("legendPosition", true);
      generated.addElement("showTitle", true);
      generated.addElement("applyDashUF", true);
      generated.addElement("insightsView", true);
      generated.addElement("insightsShown", true);
      generated.addElement("insightsEnabled", true);
      generated.addElement("insightsPlacement", true);
      generated.addElement("verbosityMenu", true);
      // Assigned only after every name has been added, so the descriptor is complete when it is
      // published.
      descriptor = generated;
   }
}
