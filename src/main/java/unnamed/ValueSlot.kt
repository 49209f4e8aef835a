package unnamed

/** One value slot, empty until something is put in it ([PatternParser] kind 13 starts two empty ones). */
class ValueSlot {
    @JvmField
    var value: Any? = null
}
