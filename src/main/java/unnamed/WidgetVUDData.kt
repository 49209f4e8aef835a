/*
 * Holds a VUD flag and an optional parameter string; toString prints both.
 */
package unnamed

data class WidgetVUDData(val isVUDAllowed: Boolean, val paramString: String?) {
    override fun toString(): String {
        return "WidgetVUDData(isVUDAllowed=$isVUDAllowed, paramString=$paramString)"
    }
}
