package unnamed

import kotlinx.serialization.KSerializer

/**
 * The serializer the serialization plugin makes for [ConditionalFormats] (three optional lists,
 * an empty list being the default that is skipped unless the format encodes defaults); this file
 * held a copy of that generated code.
 */
public object ConditionalFormatsSerializer : KSerializer<ConditionalFormats> by ConditionalFormats.serializer()
