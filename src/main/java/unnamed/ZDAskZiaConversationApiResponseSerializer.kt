/*
 * Reads and writes the conversation API response as a structure of fourteen optional elements,
 * indexed 0 (convResponse) to 13 (agentThinkingProcess). The descriptor's addElement calls,
 * childSerializers, the decode branches and the encode lines all use the same index for each
 * element. Adding or reordering a field therefore means changing all four together. deserialize
 * collects elements in whatever order the decoder reports them and records which ones were read in
 * a bit mask. It passes that mask and the values to the response constructor as seen1. serialize
 * writes each element only when it differs from its default or when the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

internal object ZDAskZiaConversationApiResponseSerializer : GeneratedSerializer<Any?>
{
    
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaConversationApiResponse", this, 14).apply {
        addElement("convResponse", true)
        addElement("tokens", true)
        addElement("reports", true)
        addElement("apiInput", true)
        addElement("eqt", true)
        addElement("sug", true)
        addElement("tc", true)
        addElement("sugaf", true)
        addElement("pc", true)
        addElement("eq", true)
        addElement("timelog", true)
        addElement("objKey", true)
        addElement("markdownResponse", true)
        addElement("agentThinkingProcess", true)
    }
    
    /**
     * Serializers in element order. The list-typed elements 2, 4, 8, 10 and 13 take their
     * serializers from the response class's lazySerializers at the same index. Elements 0, 11 and
     * 12 are wrapped as nullable, and elements 5 and 6 share JsonElementSerializer2.
     */
    override fun childSerializers(): Array<Serializer<*>> = arrayOf<Serializer<*>>(BuiltinSerializers.nullable(AskZiaConversationResponseSerializer), StringSerializer, AskZiaConversationApiResponse.lazySerializers[2].value as Serializer<*>, ApiInputSerializer, AskZiaConversationApiResponse.lazySerializers[4].value as Serializer<*>, JsonElementSerializer2, JsonElementSerializer2, StringSerializer, AskZiaConversationApiResponse.lazySerializers[8].value as Serializer<*>, StringSerializer, AskZiaConversationApiResponse.lazySerializers[10].value as Serializer<*>, BuiltinSerializers.nullable(StringSerializer), BuiltinSerializers.nullable(StringSerializer), AskZiaConversationApiResponse.lazySerializers[13].value as Serializer<*>)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Any?
    {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Fetched once here; each entry's value is read only in the branch or encode line for its
        // own element.
        val lazySerializers = AskZiaConversationApiResponse.lazySerializers
        var decoding = true
        // Bit n is set when element n is read. For example, reading only tokens and eq gives (1
        // shl 1) or (1 shl 9) = 2 + 512 = 514.
        var seenMask = 0
        // Every local starts as null, so an element missing from the input reaches the constructor
        // as null with its bit clear.
        var convResponse: Meta? = null
        var tokens:       String? = null
        var reports:      List<AskZiaCarouselData>? = null
        var apiInput:     AskZiaInput? = null
        var eqt:          List<ZDAskZiaTableColumns>? = null
        var sug:          JsonObject? = null
        var tc:           JsonObject? = null
        var sugaf:        String? = null
        var pc:           List<ZDAskZiaPredictedOutput>? = null
        var eq:           String? = null
        var timelog:      List<String>? = null
        var objKey:       String? = null
        var markdownResponse: String? = null
        var agentThinkingProcess: List<String>? = null
        while (decoding)
        {
            // -1 ends the loop. Any other index above 13 goes to throwUnknownIndex, and the return
            // null after that call is reached only if the call returns.
            val i = input.decodeElementIndex(desc)
            when (i)
            {
                -1 -> decoding = false
                // The current local is passed in as the previous value, so a format that merges
                // values can build on an element seen earlier. The nullable variant also accepts
                // an explicit null.
                0 -> { convResponse = input.decodeNullableSerializableElement(desc, 0, AskZiaConversationResponseSerializer, convResponse) as Meta?; seenMask = seenMask or (1 shl 0) }
                1 -> { tokens = input.decodeStringElement(desc, 1); seenMask = seenMask or (1 shl 1) }
                // The list result is cast without a check, so a mismatch between
                // lazySerializers[2] and the element type only shows up when the list is used.
                2 -> { reports = input.decodeSerializableElement(desc, 2, lazySerializers[2].value as Serializer<*>, reports) as List<AskZiaCarouselData>?; seenMask = seenMask or (1 shl 2) }
                3 -> { apiInput = input.decodeSerializableElement(desc, 3, ApiInputSerializer, apiInput) as AskZiaInput?; seenMask = seenMask or (1 shl 3) }
                4 -> { eqt = input.decodeSerializableElement(desc, 4, lazySerializers[4].value as Serializer<*>, eqt) as List<ZDAskZiaTableColumns>?; seenMask = seenMask or (1 shl 4) }
                // sug and tc share JsonElementSerializer2, and its result is cast to JsonObject,
                // so any result of another kind makes the cast fail.
                5 -> { sug = input.decodeSerializableElement(desc, 5, JsonElementSerializer2, sug) as JsonObject?; seenMask = seenMask or (1 shl 5) }
                6 -> { tc = input.decodeSerializableElement(desc, 6, JsonElementSerializer2, tc) as JsonObject?; seenMask = seenMask or (1 shl 6) }
                7 -> { sugaf = input.decodeStringElement(desc, 7); seenMask = seenMask or (1 shl 7) }
                8 -> { pc = input.decodeSerializableElement(desc, 8, lazySerializers[8].value as Serializer<*>, pc) as List<ZDAskZiaPredictedOutput>?; seenMask = seenMask or (1 shl 8) }
                9 -> { eq = input.decodeStringElement(desc, 9); seenMask = seenMask or (1 shl 9) }
                10 -> { timelog = input.decodeSerializableElement(desc, 10, lazySerializers[10].value as Serializer<*>, timelog) as List<String>?; seenMask = seenMask or (1 shl 10) }
                // objKey and markdownResponse may be an explicit null in the input. tokens, sugaf
                // and eq are read as plain, non-null strings.
                11 -> { objKey = input.decodeNullableSerializableElement(desc, 11, StringSerializer, objKey) as String?; seenMask = seenMask or (1 shl 11) }
                12 -> { markdownResponse = input.decodeNullableSerializableElement(desc, 12, StringSerializer, markdownResponse) as String?; seenMask = seenMask or (1 shl 12) }
                13 -> { agentThinkingProcess = input.decodeSerializableElement(desc, 13, lazySerializers[13].value as Serializer<*>, agentThinkingProcess) as List<String>?; seenMask = seenMask or (1 shl 13) }
                else -> { SerializationErrors.throwUnknownIndex(i); return null }
            }
        }
        input.endStructure(desc)
        // Named arguments, so the argument order here does not matter; seen1 carries the read mask
        // alongside the values.
        return AskZiaConversationApiResponse(
            seen1 = seenMask,
            convResponse = convResponse,
            tokens = tokens,
            reports = reports,
            apiInput = apiInput,
            eqt = eqt,
            sug = sug,
            tc = tc,
            sugaf = sugaf,
            pc = pc,
            eq = eq,
            timelog = timelog,
            objKey = objKey,
            markdownResponse = markdownResponse,
            agentThinkingProcess = agentThinkingProcess,
        )
    }
    
    override fun serialize(encoder: Encoder, value: Any?)
    {
        // Throws ClassCastException for null or for any other type.
        val response = value as AskZiaConversationApiResponse
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val lazySerializers = AskZiaConversationApiResponse.lazySerializers
        // Each element is compared with its default and left out when equal, unless the format
        // requests defaults. For example, a timelog with one entry is written and an empty one is
        // not. Nullable elements are written only when they are not null.
        if (output.shouldEncodeElementDefault(desc, 0) || response.convResponse != null) output.encodeNullableSerializableElement(desc, 0, AskZiaConversationResponseSerializer, response.convResponse)
        if (output.shouldEncodeElementDefault(desc, 1) || response.tokens != "") output.encodeStringElement(desc, 1, response.tokens)
        if (output.shouldEncodeElementDefault(desc, 2) || response.reports != emptyList<AskZiaCarouselData>()) output.encodeSerializableElement(desc, 2, lazySerializers[2].value as Serializer<*>, response.reports)
        // The default is a freshly built AskZiaInput(emptyList()) compared with !=, so whether
        // apiInput is skipped depends on AskZiaInput's equals.
        if (output.shouldEncodeElementDefault(desc, 3) || response.apiInput != AskZiaInput(emptyList())) output.encodeSerializableElement(desc, 3, ApiInputSerializer, response.apiInput)
        if (output.shouldEncodeElementDefault(desc, 4) || response.eqt != emptyList<ZDAskZiaTableColumns>()) output.encodeSerializableElement(desc, 4, lazySerializers[4].value as Serializer<*>, response.eqt)
        // JsonObject compares by its entries, so any empty sug or tc object counts as the default
        // and is skipped.
        if (output.shouldEncodeElementDefault(desc, 5) || response.sug != JsonObject(emptyMap())) output.encodeSerializableElement(desc, 5, JsonElementSerializer2, response.sug)
        if (output.shouldEncodeElementDefault(desc, 6) || response.tc != JsonObject(emptyMap())) output.encodeSerializableElement(desc, 6, JsonElementSerializer2, response.tc)
        if (output.shouldEncodeElementDefault(desc, 7) || response.sugaf != "") output.encodeStringElement(desc, 7, response.sugaf)
        if (output.shouldEncodeElementDefault(desc, 8) || response.pc != emptyList<ZDAskZiaPredictedOutput>()) output.encodeSerializableElement(desc, 8, lazySerializers[8].value as Serializer<*>, response.pc)
        if (output.shouldEncodeElementDefault(desc, 9) || response.eq != "") output.encodeStringElement(desc, 9, response.eq)
        if (output.shouldEncodeElementDefault(desc, 10) || response.timelog != emptyList<String>()) output.encodeSerializableElement(desc, 10, lazySerializers[10].value as Serializer<*>, response.timelog)
        if (output.shouldEncodeElementDefault(desc, 11) || response.objKey != null) output.encodeNullableSerializableElement(desc, 11, StringSerializer, response.objKey)
        if (output.shouldEncodeElementDefault(desc, 12) || response.markdownResponse != null) output.encodeNullableSerializableElement(desc, 12, StringSerializer, response.markdownResponse)
        if (output.shouldEncodeElementDefault(desc, 13) || response.agentThinkingProcess != emptyList<String>()) output.encodeSerializableElement(desc, 13, lazySerializers[13].value as Serializer<*>, response.agentThinkingProcess)
        // Every element write must come before this call, which closes the structure opened by
        // beginStructure.
        output.endStructure(desc)
    }
    
    override fun typeParametersSerializers(): Array<Serializer<*>> = EmptySerializers.EMPTY
}
