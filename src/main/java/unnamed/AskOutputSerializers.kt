/*
 * Converts AskZiaConversationOutput to and from any kotlinx.serialization format, one element at a
 * time. The descriptor fixes twelve element names and their indices, and childSerializers,
 * deserialize and serialize all address elements by those same indices, so the three must change
 * together. Slots 0, 1, 3 and 4 take their serializers from the output class's lazySerializers
 * array. The other slots use nullable string, extracted-params or JSON-element serializers.
 * Decoding collects values into locals plus a bit mask of the elements seen, and passes both to
 * the constructor. Encoding always writes action and state and skips the others when they hold
 * their default.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Singleton serializer. Through GeneratedSerializer it also reports the serializers for its child
 * elements and its type parameters.
 */
object AskOutputSerializers : GeneratedSerializer<AskZiaConversationOutput> {
    /**
     * Assigned once in init below. Every method reads it, and object initialization makes sure
     * init has run before any call.
     */
    override val descriptor: SerialDescriptor

    init {
        // Twelve slots under the serial name given here. The position of each addElement call is
        // the element index used everywhere else in this object.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaConversationOutput", AskOutputSerializers, 12)
        // The second argument marks an element as optional. Only action (0) and state (4) are
        // added as required.
        serialDescriptor.addElement("action", false)
        serialDescriptor.addElement("subSkills", true)
        serialDescriptor.addElement("workspaceId", true)
        serialDescriptor.addElement("componentDetails", true)
        serialDescriptor.addElement("state", false)
        serialDescriptor.addElement("extractedParams", true)
        serialDescriptor.addElement("workspaceName", true)
        serialDescriptor.addElement("inlineMsg", true)
        serialDescriptor.addElement("query", true)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("utilJSON", true)
        serialDescriptor.addElement("followupQueries", true)
        descriptor = serialDescriptor
    }

    /**
     * Slot i must be the serializer that deserialize and serialize use for element i, or the
     * reported element types will not match what is actually read and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AskZiaConversationOutput.lazySerializers
        val children = arrayOfNulls<KSerializer<*>>(12)
        // Reading value runs the lazy factory on first use. Slots 0, 1, 3 and 4 read the same
        // array that deserialize and serialize read.
        children[0] = serializers[0].value as KSerializer<*>
        children[1] = serializers[1].value as KSerializer<*>
        // The nullable wrappers let workspaceId and the other optional scalars take an explicit
        // null as well as a value.
        children[2] = BuiltinSerializers.nullable(StringSerializer)
        children[3] = serializers[3].value as KSerializer<*>
        children[4] = serializers[4].value as KSerializer<*>
        children[5] = BuiltinSerializers.nullable(ZiaExtractedParamsSerializer)
        children[6] = BuiltinSerializers.nullable(StringSerializer)
        children[7] = BuiltinSerializers.nullable(StringSerializer)
        children[8] = BuiltinSerializers.nullable(StringSerializer)
        children[9] = BuiltinSerializers.nullable(StringSerializer)
        children[10] = BuiltinSerializers.nullable(JsonElementSerializer2)
        children[11] = BuiltinSerializers.nullable(StringSerializer)
        // All twelve slots were filled above, so no entry is null once the array is viewed as
        // non-null serializers.
        @Suppress("UNCHECKED_CAST")
        return children as Array<KSerializer<*>>
    }

    /**
     * Reads elements in whatever order the decoder reports them, so input may list keys in any
     * order. If a key repeats, it is decoded again with the earlier value passed as the old value.
     */
    override fun deserialize(decoder: Decoder): AskZiaConversationOutput {
        var followupQueries:String?=null
        var utilJSON: JsonElement?=null
        var title:String?=null
        var query:String?=null
        var inlineMsg:String?=null
        // Loop flag: 1 while elements remain, and set to 0 when the decoder reports the end.
        var decoding=1
        var workspaceName:String?=null

        // Bit i is set when element i is read. For example, input holding only action and state
        // gives 1 or 16 = 17. The constructor receives this mask as its first argument.
        var seenMask = 0
        var action:ReportAction?=null
        var subSkills:List<*>?=null
        var workspaceId:String?=null
        var componentDetails:List<*>?=null
        var state:ZiaState?=null
        var extractedParams:ZDAskZiaExtractedParams?=null
        val descriptor=this.descriptor
        // Opens the structure. endStructure below must close it with the same descriptor.
        val composite=decoder.beginStructure(descriptor)
        val serializers = AskZiaConversationOutput.lazySerializers
        while(decoding!=0) {
            // -1 is the decoder's end marker. Any other value is an element index, and only 0 to
            // 11 are handled.
            when (val index=composite.decodeElementIndex(descriptor)) {
                -1->decoding=0
                0->{
                    // If the key never appears, action stays null and bit value 1 stays clear.
                    action= composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<*>,action) as ReportAction?
                    seenMask = seenMask or 1
                }
                1->{
                    subSkills= composite.decodeSerializableElement(descriptor,1, serializers[1].value as KSerializer<*>,subSkills) as List<*>?
                    seenMask = seenMask or 2
                }
                2->{
                    // Accepts an explicit null and still sets the bit, so a present null and an
                    // absent key differ only in the mask.
                    workspaceId= composite.decodeNullableSerializableElement(descriptor,2, StringSerializer,workspaceId) as String?
                    seenMask = seenMask or 4
                }
                3->{
                    componentDetails=composite.decodeSerializableElement(descriptor,3, serializers[3].value as KSerializer<*>,componentDetails) as List<*>?
                    seenMask = seenMask or 8
                }
                4->{
                    state =composite.decodeSerializableElement(descriptor,4, serializers[4].value as KSerializer<*>,state) as ZiaState?
                    seenMask = seenMask or 16
                }
                5->{
                    extractedParams =composite.decodeNullableSerializableElement(descriptor,5, ZiaExtractedParamsSerializer,extractedParams) as ZDAskZiaExtractedParams?
                    seenMask = seenMask or 32
                }
                6->{
                    workspaceName=composite.decodeNullableSerializableElement(descriptor,6, StringSerializer,workspaceName) as String?
                    seenMask = seenMask or 64
                }
                7->{
                    inlineMsg=composite.decodeNullableSerializableElement(descriptor,7, StringSerializer,inlineMsg) as String?
                    seenMask = seenMask or 128
                }
                8->{
                    query=composite.decodeNullableSerializableElement(descriptor,8, StringSerializer,query) as String?
                    seenMask = seenMask or 256
                }
                9->{
                    title=composite.decodeNullableSerializableElement(descriptor,9, StringSerializer,title) as String?
                    seenMask = seenMask or 512
                }
                10->{
                    utilJSON=composite.decodeNullableSerializableElement(descriptor,10, JsonElementSerializer2,utilJSON) as JsonElement?
                    seenMask = seenMask or 1024
                }
                11->{
                    followupQueries=composite.decodeNullableSerializableElement(descriptor,11, StringSerializer,followupQueries) as String?
                    seenMask = seenMask or 2048
                }
                else -> {
                    // An index outside 0 to 11 is reported as an error.
                    SerializationErrors.throwUnknownIndex(index)
                    // Keeps this branch from completing normally in case the report returns.
                    throw IllegalStateException()
                }
            }
        }
        // Closes the structure opened above before the object is built.
        composite.endStructure(descriptor)
        // The mask comes first, followed by the values in element order 0 to 11.
        return AskZiaConversationOutput(seenMask, action, subSkills, workspaceId, componentDetails, state, extractedParams, workspaceName, inlineMsg, query, title, utilJSON, followupQueries)
    }

    /**
     * Writes elements in index order 0 to 11.
     */
    override fun serialize(encoder: Encoder, value: AskZiaConversationOutput) {
        val output=value
        val followupQueries=output.followupQueries
        val descriptor=this.descriptor
        val composite=encoder.beginStructure(descriptor)
        val serializers = AskZiaConversationOutput.lazySerializers
        // Serializer for action, taken from slot 0 of the same lazy array that childSerializers
        // reads.
        val valueSerializer=serializers[0].value as KSerializer<Any?>
        val action= output.action
        val utilJSON=output.utilJSON
        val title=output.title
        val query=output.query
        val inlineMsg=output.inlineMsg
        val workspaceName=output.workspaceName
        val extractedParams=output.extractedParams
        val state=output.state
        val componentDetails=output.componentDetails
        val workspaceId=output.workspaceId
        val subSkills=output.subSkills
        // action here and state below are always written, matching their required status in the
        // descriptor.
        composite.encodeSerializableElement(descriptor,0,valueSerializer,action)
        // Asks the encoder whether it wants default values written, even when a field holds its
        // default.
        val encodeDefault=composite.shouldEncodeElementDefault(descriptor, 1)
        val emptyItems= emptyList<Any>()
        // List equality compares elements, so any empty subSkills counts as the default and is
        // skipped unless defaults are forced. A non-empty list is always written.
        if (encodeDefault||subSkills!=emptyItems) {
            composite.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, subSkills)
        }
        // Null nullable elements are skipped unless defaults are forced. The same rule holds for
        // indices 5 to 11 below.
        if(composite.shouldEncodeElementDefault(descriptor, 2)||workspaceId!=null){
            composite.encodeNullableSerializableElement(descriptor,2, StringSerializer,workspaceId)
        }
        // componentDetails follows the same empty-list rule as subSkills.
        if (composite.shouldEncodeElementDefault(descriptor, 3)||componentDetails!=emptyItems){
            composite.encodeSerializableElement(descriptor,3,serializers[3].value as KSerializer<Any?>,componentDetails)
        }
        composite.encodeSerializableElement(descriptor,4,serializers[4].value as KSerializer<Any?>,state)
        if(composite.shouldEncodeElementDefault(descriptor, 5)||extractedParams!=null) {
            composite.encodeNullableSerializableElement(descriptor, 5, ZiaExtractedParamsSerializer, extractedParams)
        }

        if(composite.shouldEncodeElementDefault(descriptor, 6)||workspaceName!=null) {
            composite.encodeNullableSerializableElement(descriptor,6, StringSerializer,workspaceName)
        }

        if(composite.shouldEncodeElementDefault(descriptor, 7)||inlineMsg!=null) {
            composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer,inlineMsg)
        }

        if(composite.shouldEncodeElementDefault(descriptor, 8)||query!=null) {
            composite.encodeNullableSerializableElement(descriptor,8, StringSerializer,query)
        }

        if(composite.shouldEncodeElementDefault(descriptor, 9)||title!=null) {
            composite.encodeNullableSerializableElement(descriptor,9, StringSerializer,title)
        }
        if(composite.shouldEncodeElementDefault(descriptor, 10)||utilJSON!=null) {
            composite.encodeNullableSerializableElement(descriptor,10, JsonElementSerializer2, utilJSON)
        }

        if(composite.shouldEncodeElementDefault(descriptor, 11)||followupQueries!=null) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer,followupQueries)
        }
        // Closes the structure opened at the start, after the last element.
        composite.endStructure(descriptor)
    }
    /**
     * The output type has no type parameters, so an empty array is returned.
     */
    override fun typeParametersSerializers()=EmptySerializers.emptySerializerArray
}
