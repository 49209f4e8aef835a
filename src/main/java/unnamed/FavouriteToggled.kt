/*
 * Reports the outcome of toggling an item's favourite flag. It counts as ready only when the error
 * type is None. Its message picks one of four markers from success and direction, with the item's
 * name as the single argument.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

data class FavouriteToggled(
    val item: ItemRef,
    val isFavourite: Boolean,
    val zdErrorType: ZDErrorType
) : ErrorBase(), ErrorState2 {
    fun isNoneType(): Boolean = zdErrorType == ZDErrorType.None

    override fun getPayload(): ZDErrorType = this.zdErrorType

    override fun isReady(): Boolean = this.isNoneType()

    override fun getMessage(): LocalizationData {
        val kind: BaseMarker
        // Example: isFavourite true with a non-None error skips the first two branches and yields
        // FavouriteAddFailed.
        if (this.isNoneType() && this.isFavourite) {
            kind = FavouriteAdded
        } else if (this.isNoneType()) {
            kind = FavouriteRemoved
        } else if (this.isFavourite) {
            kind = FavouriteAddFailed
        } else {
            kind = FavouriteRemoveFailed
        }

        return LocalizationData(kind, java.util.Collections.singletonList(this.item.name))
    }
}
