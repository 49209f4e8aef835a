package unnamed

/** The serializer of a JSON value ([JsonElementWrapperSerializer]), under the name these serializers use. */
typealias JsonCellValueSerializer = JsonElementWrapperSerializer
