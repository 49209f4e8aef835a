package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

data class FavouriteToggled(
    private val item: ItemRef,
    val isFavourite: Boolean,
    val zdErrorType: ZDErrorType
) : ErrorBase(), ErrorState2 {
    override val payload: ZDErrorType
        get() = this.zdErrorType

    override val isReady: Boolean
        get() = this.isNoneType()

    /**
     * Two flags give four kinds: no error picks self-favourite or other by isFavourite; an error
     * picks favourite or none.
     */
    fun getMessage(): LocalizationData {
        val kind: BaseMarker
        if (this.isNoneType() && this.isFavourite) {
            kind = ErrorKindSelfFavourite
        } else if (this.isNoneType()) {
            kind = ErrorKindOther
        } else if (this.isFavourite) {
            kind = ErrorKindFavourite
        } else {
            kind = ErrorKindNone
        }

        // The item name is the only message argument.
        return LocalizationData(kind, ArrayUtils.singletonListOf(this.item.name))
    }
}
