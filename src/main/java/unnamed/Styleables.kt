package unnamed

/** The attribute arrays of res/values/attrs.xml under the names the views read them by. */
object Styleables {
    @JvmField
    val circularView: IntArray = com.zoho.zadashboards.R.styleable.CircularView
}
