/*
 * Runs one of six suspending actions, chosen by the integer kind given at construction, so that a
 * single object type can carry several coroutine bodies. The two untyped operands are cast to the
 * types that the chosen action needs, and the boolean flag plays a different part in each action.
 * It can set a cache key's enabled state, pick a flow, pick an animation target, or be passed on
 * to a request. Every action returns Unit.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class PublishLambda(
    private val kind: Int,
    private val first: Any,
    private val flag: Boolean,
    private val second: Any?,
) {
    /**
     * Takes the same values with flag and second swapped, so both constructors build identical
     * objects.
     */
    constructor(kind: Int, first: Any, second: Any?, flag: Boolean) : this(kind, first, flag, second)

    /**
     * The casts run only when this is called, so operands that don't match kind throw
     * ClassCastException here. Any kind outside 0 to 4 falls through to the report action.
     */
    suspend fun invokeSuspend(): Any {
        return when (kind) {
            0 -> publishConfig(first as UpdateChecker2, second as CacheKey?)
            1 -> emitInteraction(first as TaggedHolder, second as InteractionEvent)
            2 -> runConnection(first as androidx.room.RoomDatabase, second as Array<String>)
            3 -> animateFloat(first as Animatable<Float, *>, second as AnimationSpec<Float>)
            4 -> publishShareConfig(first as SharingViewModel, second as SharePublishConfiguration, flag)
            else -> runReport(first as ReportRepository, second as ItemRef)
        }
    }

    private suspend fun publishConfig(checker: UpdateChecker2, cacheKey: CacheKey?): Any {
        val configSource = checker.source as ConfigSource
        // A null key, or a key with an empty name (for example "" has length 0), returns early and
        // leaves the key untouched.
        val req = cacheKey ?: return Unit
        val formatted = req.name.length > 0
        if (!formatted) return Unit
        // The flag is written before CacheKeyLambda is dispatched on the source's dispatcher, so
        // that work sees the new value.
        req.enabled = flag
        CoroutineHelper.runInContext(
            configSource.dispatcher,
            CacheKeyLambda(req, null, 1),
        )
        return Unit
    }

    private suspend fun emitInteraction(holder: TaggedHolder, event: InteractionEvent): Any {
        // The flag picks which of the two flows receives the event.
        val emitter = if (flag) holder.primaryEvents else holder.secondaryEvents
        emitter.emit(event)
        return Unit
    }

    private suspend fun runConnection(database: androidx.room.RoomDatabase, tables: Array<String>): Any {
        // Room's performClear over the database's tables (protected in room-runtime): its public form, clearAllTables().
        database.clearAllTables()
        return Unit
    }

    private suspend fun animateFloat(animatable: Animatable<Float, *>, spec: AnimationSpec<Float>): Any {
        // With flag true the value animates to 1f, and with flag false it animates to 0.8f.
        val target = if (flag) 1f else 0.8f
        animatable.animateTo(target, spec)
        return Unit
    }

    private suspend fun runReport(repository: ReportRepository, item: ItemRef): Any {
        // Success, failure and empty results all clear isDeleting. Only success and failure emit a
        // ReportDeletedEvent, and success reports ZDErrorType.None.
        when (val result = repository.requestRunner.execute(WorkspaceItemActionLambda(item, repository.requestRunner, flag, null))) {
            is ApiSuccess -> {
                deleteCompletion(repository)
                repository.events.emit(ReportDeletedEvent(item, ZDErrorType.None))
            }
            is ApiFailure -> {
                deleteCompletion(repository)
                repository.events.emit(ReportDeletedEvent(item, repository.errorTypeOf(result)))
            }
            is ApiUnit -> deleteCompletion(repository)
        }
        return Unit
    }

    private fun deleteCompletion(repository: ReportRepository) {
        repository.isDeleting.update { false }
    }
}
