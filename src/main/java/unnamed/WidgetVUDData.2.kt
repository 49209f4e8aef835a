package unnamed

data class WidgetVUDData(val isVUDAllowed: Boolean, val paramString: String?) {
    /**
     * Produces the same text format a data class would generate by default.
     */
    override fun toString(): String {
        return "WidgetVUDData(isVUDAllowed=$isVUDAllowed, paramString=$paramString)"
    }
}
