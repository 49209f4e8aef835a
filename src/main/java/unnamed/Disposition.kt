package unnamed

/**
 * The disposition a session's auxiliary manager is built with (DataManagerHolder.initializeAuxiliaryManagers); only
 * [defaultDisposition] is ever used and no member of it is read, so it has none.
 */
class Disposition private constructor() {
    companion object {
        @JvmField
        val defaultDisposition = Disposition()
    }
}
