package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel creator shared by several parcelable classes; [index] picks the class: 0 for
 * [KeyWithExtras], 6 for [SavedState].
 */
@Suppress("UNCHECKED_CAST")
class IndexedCreator<T>(private val index: Int) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: Parcel): T = createFromParcel(source, null)

    override fun createFromParcel(source: Parcel, loader: ClassLoader?): T = when (index) {
        // Read back in the order KeyWithExtras.writeToParcel writes: key, entry count, then
        // alternating key and value.
        0 -> {
            val key = source.readString()!!
            val count = source.readInt()
            val extras = LinkedHashMap<String, String>(count)
            repeat(count) {
                extras[source.readString()!!] = source.readString()!!
            }
            KeyWithExtras(key, extras)
        }
        6 -> SavedState(source, loader)
        else -> throw IllegalStateException("No parcelable class for creator index $index")
    } as T

    override fun newArray(size: Int): Array<T?> = when (index) {
        0 -> arrayOfNulls<KeyWithExtras>(size)
        6 -> arrayOfNulls<SavedState>(size)
        else -> throw IllegalStateException("No parcelable class for creator index $index")
    } as Array<T?>
}
