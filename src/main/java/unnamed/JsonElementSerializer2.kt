package unnamed

/** The JsonElement serializer ([JsonElementSerializer]), under the name these serializers use. */
typealias JsonElementSerializer2 = JsonElementSerializer
