/*
 * Wraps three utility handlers as a one-argument function, passing ref and callback through and
 * casting the argument for the chosen handler.
 */
package unnamed

import com.zoho.dashboards.common.ZDWebViewUtils
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Forwards a result to one of the utility callbacks, chosen by [kind].
 */
internal class ResultCallbackDispatcher(private val ref:Ref.ObjectRef<*>, private val callback: (Any?) -> Unit, private val kind:Int): (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        // 0 casts the argument to String, 1 and every other kind cast it to File; a mismatched
        // argument throws at the cast.
        return when(kind){
            0->MoreOptionUtils.onTextReceived(ref, callback, p1 as String)
            1-> ZDWebViewUtils.onFileReady(ref, callback, p1 as File)
            else-> ZDWebViewUtils.onFileReceived(ref, callback, p1 as File)
        }
    }
}
