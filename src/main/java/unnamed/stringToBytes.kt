package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** The UTF-8 bytes of [str] as an okio [ByteString]. */
fun stringToBytes(str: String): ByteString = str.encodeUtf8()
