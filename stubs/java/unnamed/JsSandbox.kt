// Stand-in for androidx.javascriptengine (JavaScriptSandbox, JavaScriptIsolate, IsolateStartupParameters,
// SandboxUnsupportedException) and the WebView provider's JS sandbox service, which no registry serves; called members
// only. BindingTask binds the sandbox service as the library's connection setup does and completes its future with a
// JsSandbox. An isolate does not talk to the service's V8 process: it evaluates its scripts with Rhino
// (org.mozilla:rhino) on a thread of its own, one global scope per isolate, and gives each result as a string.
// Under Robolectric no WebView package exists, so JsEngineManager takes its own SandboxUnsupportedError branch.
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import org.mozilla.javascript.Context as RhinoContext
import org.mozilla.javascript.Scriptable

/** The system offers no JS sandbox service; [kind] is the decompiled constructor's second argument, kept as given. */
class SandboxUnsupportedError(message: String, val kind: Int) : RuntimeException(message)

/** Isolate start-up parameters; [kind] is the decompiled constructor's argument, kept as given. */
class IsolateParams(val kind: Int)

/**
 * Binds the JS sandbox service named by [intent] ([kind]: the decompiled lambda's case number, kept as its tag) and
 * completes the future with a [JsSandbox] once the service is connected, or with the binding's failure.
 */
class BindingTask(private val kind: Int, private val context: Context, private val intent: Intent) :
    CallbackToFutureAdapter.Resolver<JsSandbox> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<JsSandbox>): Any {
        val connection = object : ServiceConnection {
            private var sandbox: JsSandbox? = null

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val connected = JsSandbox(context, this)
                sandbox = connected
                completer.set(connected)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                lost(RuntimeException("JavaScriptSandbox internal error: onServiceDisconnected()"))
            }

            override fun onBindingDied(name: ComponentName?) {
                lost(RuntimeException("JavaScriptSandbox internal error: onBindingDied()"))
            }

            override fun onNullBinding(name: ComponentName?) {
                lost(RuntimeException("JavaScriptSandbox internal error: onNullBinding()"))
            }

            private fun lost(e: RuntimeException) {
                sandbox?.handleFailure(e) ?: run {
                    completer.setException(e)
                    runCatching { context.unbindService(this) }
                }
            }
        }
        val flags = Context.BIND_AUTO_CREATE or Context.BIND_EXTERNAL_SERVICE
        if (!context.bindService(intent, connection, flags)) {
            runCatching { context.unbindService(connection) }
            completer.setException(RuntimeException("bindService() returned false $intent"))
        }
        return "JsSandbox binding $kind"
    }
}

/** A bound sandbox: its [state] and [activeIsolates] are guarded by [lock]. */
class JsSandbox(private val context: Context, private val connection: ServiceConnection) {
    enum class State { ALIVE, DEAD, CLOSED }

    val lock = Any()

    @Volatile
    var state: State = State.ALIVE
        private set

    val activeIsolates: MutableSet<JsIsolate> = HashSet()

    /** The service failed: the sandbox dies, its isolates die with it, and the service is unbound. */
    fun handleFailure(e: Throwable) {
        val isolates = synchronized(lock) {
            if (state != State.ALIVE) return
            state = State.DEAD
            activeIsolates.toList().also { activeIsolates.clear() }
        }
        isolates.forEach { it.markDead("sandbox died: $e") }
        runCatching { context.unbindService(connection) }
    }
}

/** One JS global scope; scripts run in order on the isolate's own thread. A dead isolate fails every evaluation. */
class JsIsolate private constructor(val sandbox: JsSandbox, val params: IsolateParams?, deadReason: String?) {

    @Volatile
    private var deadReason: String? = deadReason

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "JsIsolate").apply { isDaemon = true }
    }

    // Entered once on the executor's thread and kept there (a Rhino context belongs to one thread).
    private var rhino: RhinoContext? = null
    private var scope: Scriptable? = null

    /** Evaluates [code]; the future gives the result converted to a string as JS's String() does. */
    fun evaluateAsync(code: String): Future<String> {
        deadReason?.let { return failed(it) }
        return executor.submit<String> {
            deadReason?.let { throw IllegalStateException(it) }
            val cx = rhino ?: RhinoContext.enter().also {
                it.isInterpretedMode = true
                it.languageVersion = RhinoContext.VERSION_ES6
                rhino = it
                scope = it.initStandardObjects()
            }
            RhinoContext.toString(cx.evaluateString(scope, code, "JsIsolate", 1, null))
        }
    }

    internal fun markDead(reason: String) {
        deadReason = reason
    }

    private fun failed(reason: String): Future<String> =
        FutureTask<String> { throw IllegalStateException(reason) }.also { it.run() }

    companion object {
        fun create(sandbox: JsSandbox, params: IsolateParams): JsIsolate = JsIsolate(sandbox, params, null)

        fun createDead(sandbox: JsSandbox, reason: String): JsIsolate = JsIsolate(sandbox, null, reason)
    }
}
