/*
 * Runs small suspend bodies through one SuspendLambda type: reading an HTTP host attribute into a
 * ResultBundle, testing a result for non-empty data, filtering and reordering a list result,
 * recording a thrown error into view-model state, forwarding a float, and picking the selected
 * folder. invoke builds a fresh instance with the same kind, loads primary and secondary, and runs
 * invokeSuspend once with a success result. Kinds 2, 4 and 5 keep a captured object in secondary
 * and receive a Throwable as primary. Kind 6 copies both fields from the instance it is called on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import com.zoho.dashboards.database.AppConfigEntity

// Several suspend lambdas sharing one class; [kind] selects the body that runs.
internal class CoroutineLambdas(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Used for kinds 2, 4 and 5: secondary holds the captured object, and invoke fills primary
     * with the error afterwards; arity is always 3.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : this(3, completion, kind) {
        this.secondary = captured
    }
    /**
     * Builds a kind-6 instance; invokeSuspend later calls the function and reads the source passed
     * here.
     */
    constructor(function: Function1<Float, Unit>, source: FloatSource, completion: Continuation<Any?>?) : this(3, completion, 6) {
        this.primary = function
        this.secondary = source
    }
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * This instance is never reused: every branch makes a new one bound to the continuation in
     * third. Kinds 0, 1, 3 and 7 return what the body returns, while kinds 2, 4, 5 and 6 always
     * return Unit and drop the body's result.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val continuation = third as Continuation<Any?>
        return when (kind) {
            0 -> CoroutineLambdas(3, continuation, 0).also {
                it.primary = first
                it.secondary = second
            }.invokeSuspend(Result.success(Unit))
            1 -> CoroutineLambdas(3, continuation, 1).also {
                it.primary = first
                it.secondary = second
            }.invokeSuspend(Result.success(Unit))
            // first is ignored here; only second, which must be a Throwable, reaches the new
            // instance.
            2 -> {
                CoroutineLambdas(secondary, continuation, 2).also { it.primary = second }.invokeSuspend(Result.success(Unit))
                Unit
            }
            3 -> CoroutineLambdas(3, continuation, 3).also {
                it.primary = first
                it.secondary = second
            }.invokeSuspend(Result.success(Unit))
            4 -> {
                CoroutineLambdas(secondary, continuation, 4).also { it.primary = second }.invokeSuspend(Result.success(Unit))
                Unit
            }
            5 -> {
                CoroutineLambdas(secondary, continuation, 5).also { it.primary = second }.invokeSuspend(Result.success(Unit))
                Unit
            }
            // The arguments are ignored; the new instance reuses this one's function and source.
            6 -> {
                CoroutineLambdas(primary as Function1<Float, Unit>, secondary as FloatSource, continuation).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> CoroutineLambdas(3, continuation, 7).also {
                it.primary = first
                it.secondary = second
            }.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each branch begins with throwOnFailure, so a failed result is rethrown before any cast of
     * primary or secondary.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.throwOnFailure()
                // Returns null when the builder has no OkHttpHostKey attribute; otherwise the
                // bundle pairs the request in secondary with the builder's payload and the host.
                return ((primary as RequestBuilder).attributes.getOrNull(OkHttpHostKey) as OkHttpHost?)
                    ?.let { host ->
                        ResultBundle(
                            request = secondary as RequestData,
                            requestBuilder = (primary as RequestBuilder).payload,
                            callback = host,
                        )
                    }
            }
            1 -> {
                result.throwOnFailure()
                // True only for a SuccessResult whose data is a non-empty collection, together
                // with a non-null config; any other ApiResult gives false without reading data.
                return ((primary as ApiResult) is SuccessResult &&
                    (((primary as ApiResult) as SuccessResult).data as Collection<*>).isNotEmpty() &&
                    secondary as AppConfigEntity? != null)
            }
            2 -> {
                result.throwOnFailure()
                val cause = primary as Throwable
                // Cancellation is rethrown so that it propagates instead of being recorded as an
                // ordinary failure.
                if (cause is CancellationException) throw cause
                AppLog.instance.tag("ZDAskZiaSaveDataManager")
                AppLog.instance.write(
                    "save-folder observation failed for workspaceId=${(secondary as ChartDataStore).generalHelper}: ${cause.message}"
                )
                val source = (secondary as ChartDataStore).uiState
                var prev: Any?
                var next: ChartUiState
                // Compare-and-set loop: if another writer changes uiState between the read and the
                // write, the copy is rebuilt from the new value, so no concurrent update is lost.
                // Loading and refreshing are cleared, and an error already present is kept rather
                // than replaced by cause; publishFilter runs only after the new state is stored.
                do {
                    prev = source.value
                    val state = prev as ChartUiState
                    next = state.copy(
                        folderPicker = state.folderPicker.copy(isLoading = false, isRefreshing = false, error = state.folderPicker.error ?: cause),
                    )
                } while (!source.compareAndSet(prev, next))
                (secondary as ChartDataStore).publishFilter()
                return Unit
            }
            3 -> {
                result.throwOnFailure()
                val list = (primary as ApiResult).coerceRangeToBounds()
                val mode = (secondary as ScreenModelState).flattenForLazyColumn
                // All passes the list through unchanged, Favorites keeps the items that are not
                // shared, and Shared keeps only the shared ones. Example: with A shared and B not,
                // Favorites gives [B] and Shared gives [A].
                val filtered = when (mode) {
                    FilterMode.All -> list
                    FilterMode.Favorites -> list.filterNot { it.isShared }
                    FilterMode.Shared -> list.filter { it.isShared }
                    else -> {
                        Checks.unreachable()
                        return null
                    }
                }
                // With a non-empty generalHelper the filtered items are reordered by sortByMatch
                // on their name; otherwise the filter order stands.
                val ordered = if (TextChecks.isNullOrEmpty((secondary as ScreenModelState).generalHelper)) filtered else sortByMatch((secondary as ScreenModelState).generalHelper, filtered) { it.name }
                // The new list is wrapped in the same variant as the input: a failure keeps its
                // throwable and isImageSaved, and ApiUnit stays ApiUnit.
                return when (val apiResult = primary as ApiResult) {
                    is SuccessResult -> SuccessResult(ordered)
                    is ApiFailure -> ApiFailure(apiResult.throwable, ordered, apiResult.isImageSaved)
                    ApiUnit -> ApiUnit
                    else -> {
                        Checks.unreachable()
                        null
                    }
                }
            }
            4 -> {
                result.throwOnFailure()
                val cause = primary as Throwable
                // As in kind 2, cancellation propagates; any other error goes to the search view
                // model.
                if (cause is CancellationException) throw cause
                (secondary as SearchViewModel).roomDatabase(cause)
                return Unit
            }
            5 -> {
                result.throwOnFailure()
                val cause = primary as Throwable
                if (cause is CancellationException) throw cause
                val source = (secondary as FilterViewModel).stateFlow
                // withError may run several times when the compare-and-set loses a race, and each
                // pass works from the state just read.
                while (true) {
                    val prev = source.value
                    val current = prev as GalleryScreenState
                    val next = (secondary as FilterViewModel).withError(current, cause, ExceptionMapper.toErrorType(cause))
                    if (source.compareAndSet(prev, next)) break
                }
                return Unit
            }
            // Reads floatValue from secondary and hands it to the stored function.
            6 -> {
                result.throwOnFailure()
                (primary as Function1<Float, Unit>).invoke((secondary as ParcelableFloatState).floatValue)
                return Unit
            }
            else -> {
                result.throwOnFailure()
                // Returns null when no folder is selected; otherwise returns the first folder in
                // secondary with that id, or null if none matches.
                val target = (primary as FolderIds).handleSelectedFolder ?: return null
                return (secondary as List<FolderMeta>).firstOrNull { it.id == target }
            }
        }
    }
}
