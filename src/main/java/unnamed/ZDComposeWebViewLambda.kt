/*
 * Acts as a one-argument callback. It forwards the shared loaded flag, the utilities and the
 * optional callback to one of two web view helpers, and returns whatever that helper returns.
 */
package unnamed

import android.content.Context
import android.os.Parcelable
import android.webkit.ValueCallback
import com.zoho.dashboards.common.ZDWebView
import com.zoho.dashboards.common.ZDWebViewUtils
import com.zoho.dashboards.components.createWebView
import com.zoho.dashboards.components.onWebViewUpdate
import kotlin.jvm.internal.Ref

// kind 0 creates the web view from a Context, any other kind updates an existing ZDWebView
internal class ZDComposeWebViewLambda(
    private val loaded: Ref.BooleanRef,
    private val utils: ZDWebViewUtils,
    private val callback: Function5<
            String,
            ValueCallback<*>?,
            Parcelable?,
            Boolean,
            List<String>,
            Unit
            >?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The argument is cast to the type the chosen helper needs, so an argument of the wrong type
     * for the kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> createWebView(loaded, utils, callback, p1 as Context)
            else -> onWebViewUpdate(loaded, utils, callback, p1 as ZDWebView)
        }
    }
}
