/*
 * Runs one of four single-row database lookups by row id as a suspendable two-argument function
 * over an AppticsDB, with kind choosing the lookup and arg supplying the row id. Each invoke
 * builds a fresh instance through create, which stores the database in db, then starts
 * invokeSuspend with a success result. invokeSuspend is a two-state machine: state 0 fetches a DAO
 * and starts the query, and state 1 returns the value it is resumed with. Kinds 0 and 1 call the
 * device DAO, while kind 2 and every other kind run a raw query with a new CancellationSignal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.CancellationSignal
import com.zoho.apptics.core.AppticsDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * arg is the row id bound into every query, and any kind other than 0, 1 or 2 takes the last
 * branch of invokeSuspend.
 */
internal class AppticsDbQueryLambda(@JvmField val arg: Int, completion: Continuation<Any?>?, @JvmField val kind: Int) : SuspendLambda(2, completion), Function2<AppticsDB, Continuation<Unit>, Any?> {

    /**
     * 0 before the first step and 1 once a query has been started; any other value makes the
     * resume path throw.
     */
    @JvmField var state: Int = 0
    @JvmField var db: Any? = null

    /**
     * Copies arg and kind into a new instance, so each invocation gets its own state and db and
     * this instance is left unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AppticsDbQueryLambda(arg, completion as Continuation<Any?>, kind)
        lambda.db = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: AppticsDB, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as AppticsDbQueryLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // In state 1 the query has already finished, so its result is unwrapped and
                // returned, rethrowing any failure it carries.
                if (state != 0) {
                    if (state == 1) {
                        return result.getOrThrow()
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val dao = (db as AppticsDB).getDeviceDao()
                // state is set before the call, so a later resume of this continuation takes the
                // state 1 path instead of starting the query again.
                state = 1
                return dao.getDeviceInfoByRowId(arg, this)
            }
            1 -> {
                if (state != 0) {
                    if (state == 1) {
                        return result.getOrThrow()
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val dao = (db as AppticsDB).getDeviceDao()
                state = 1
                return dao.getDeviceInfoByRowId(arg, this)
            }
            2 -> {
                if (state != 0) {
                    if (state == 1) {
                        return result.getOrThrow()
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val dao = (db as AppticsDB).getUserDao()
                state = 1
                // The query has one parameter, and the row id is bound to index 1 after widening
                // arg to a long.
                val query = vf6.e(1, "SELECT * FROM EngagementStats WHERE rowId = ?")
                query.bindLong(1, arg.toLong())
                val signal = CancellationSignal()
                // this is passed as the continuation, so a later resume re-enters invokeSuspend in
                // state 1.
                return k16.g.t(dao.db as lf6, signal, EngagementStatsCallable(dao, query, 2), this)
            }
            else -> {
                if (state != 0) {
                    if (state == 1) {
                        return result.getOrThrow()
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val dao = (db as AppticsDB).getStatsDao()
                state = 1
                val query = vf6.e(1, "SELECT * FROM AppticsUserInfo WHERE rowId = ?")
                query.bindLong(1, arg.toLong())
                val signal = CancellationSignal()
                return k16.g.t(dao.db as lf6, signal, StatsCallable(dao, query, 1), this)
            }
        }
    }
}
