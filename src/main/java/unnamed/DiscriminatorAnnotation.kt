@file:OptIn(ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonClassDiscriminator

/** The JSON class-discriminator annotation ([JsonClassDiscriminator]), under the name these callers use. */
typealias DiscriminatorAnnotation = JsonClassDiscriminator
