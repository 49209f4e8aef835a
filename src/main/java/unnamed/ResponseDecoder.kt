/*
 * Converts bodies between text and objects with a JSON codec, giving the content interceptors the
 * first chance in each direction. decode reads a channel body and otherwise deserializes its full
 * text. decodeStream turns a value into an outgoing body and otherwise uses the codec's string
 * encoding.
 */
package unnamed

import java.nio.charset.Charset

public class ResponseDecoder(val client: JsonCodec)
{
    /**
     * Holds one interceptor for each provider entry, each built around the same client.
     */
    public val interceptors: ArrayList<ContentInterceptor> = run {
        val iterable = ConverterRegistry.providers as Iterable<*>
        ArrayList<ContentInterceptor>().apply {
            iterable.forEach { _ ->
                add(ContentInterceptor(client))
            }
        }
    }

    public suspend fun decode(charset: Charset, typeInfo: TypeInfo, body: CharsetContinuation): Any?
    {
        val fromInterceptors = CoroutineRunner.firstMatching(
            MappedFlow(FlowSource(interceptors, 1), charset, typeInfo, body, 1),
            BodyClosedPredicate(body, null, 1)
        )
        // The interceptor result is used when one matched or the body is already done; with no
        // interceptors the codec path always runs.
        if (!interceptors.isEmpty() && (fromInterceptors != null || body.isDone()))
        {
            return fromInterceptors
        }
        val serializer = ClientSerializers.serializerForType(client.module, typeInfo)
        val packet = ChannelUtils.readRemaining(body) as PacketData
        try
        {
            return client.decodeFromString(serializer, SharedUtils.readText(packet, charset, 2))
        }
        catch (cause: Throwable)
        {
            // A failure while reading the text or parsing it is rethrown as InvalidInputException,
            // with the cause kept.
            throw InvalidInputException("Illegal input: ${cause.message}", cause)
        }
    }

    public suspend fun decodeStream(request: RequestHolder, charset: Charset, type: TypeInfo, body: Any?): Any?
    {
        val fromInterceptors = CoroutineRunner.firstMatching(
            SerializeFlow(FlowSource(interceptors, 1), request, charset, type, body),
            NonNullPredicate(2, null, 3)
        ) as OutgoingBody?
        if (fromInterceptors != null)
        {
            return fromInterceptors
        }
        val k = try
        {
            ClientSerializers.serializerForType(client.module, type)
        }
        catch (cause: SerializerLookupException)
        {
            ClientSerializers.serializerOf(body, client.module)
        }
        return DecodedResponse(client.encodeToString(k, body), CoroutineRunner.withCharset(request, charset))
    }
}
