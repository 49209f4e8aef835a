/*
 * Handles one ZIP extra field given its header ID and data size, reading from the shared
 * ByteReader. For the extended-timestamp ID it fills the modification, access and creation refs
 * named by the flag byte. Any other ID reads nothing and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ZipTimestampExtraReader(
    @JvmField val reader: ByteReader,
    @JvmField val modTime: Ref.ObjectRef<Int?>,
    @JvmField val accessTime: Ref.ObjectRef<Int?>,
    @JvmField val createTime: Ref.ObjectRef<Int?>
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toInt()
        val size = (p2 as Number).toLong()

        if (id == 21589) {
            if (size < 1) {
                SerializationErrors.fail("bad zip: extended timestamp extra too short")
                return null
            } else {
                val flags = reader.readByte().toInt()
                val mtime = (flags and 1) == 1
                val atime = (flags and 2) == 2
                val ctime = (flags and 4) == 4

                // one flag byte plus four bytes per present timestamp
                val required = (if (mtime) 4 else 0) +
                        (if (atime) 4 else 0) +
                        (if (ctime) 4 else 0) + 1

                // For example, flags with bits 0 and 1 set need 1 + 4 + 4 = 9 bytes, so a size of
                // 5 fails before any timestamp is read.
                if (size < required) {
                    SerializationErrors.fail("bad zip: extended timestamp extra too short")
                    return null
                } else {
                    // The timestamps are read as little-endian ints in the order modification,
                    // access, creation; an unset flag leaves its ref unchanged.
                    if (mtime) modTime.element = reader.readIntLe()
                    if (atime) accessTime.element = reader.readIntLe()
                    if (ctime) createTime.element = reader.readIntLe()
                }
            }
        }
        return Unit
    }
}
