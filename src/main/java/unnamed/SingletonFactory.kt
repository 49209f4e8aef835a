/*
 * Packs many zero-argument providers into one Lambda class, with caseId deciding what invoke
 * returns. The companion holds one shared instance per case from 0 to 29. Some cases build a new
 * object on every call, such as trackers, shake detectors, a main-thread Handler, an OkHttpClient
 * and sealed-class serializers. Others return the current value of a lazy holder or a fixed
 * constant, null or Unit. AppUpdateManager uses case 8 as its no-op action and case 7 as its
 * default immediate-update action.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.DateTimeUnit.DateBased as DateBasedUnit
import kotlinx.datetime.DateTimeUnit.DayBased as DayBasedUnit
import kotlinx.datetime.DateTimeUnit.MonthBased as MonthBasedUnit
import kotlinx.datetime.DateTimeUnit.TimeBased as TimeBasedUnit
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer

import android.os.Handler
import android.os.Looper
import com.zoho.apptics.crash.AppticsCrashTracker
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import kotlinx.serialization.KSerializer

// Shared zero-argument providers; caseId selects what invoke() returns.
class SingletonFactory(arity: Int, @JvmField val caseId: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Each call is evaluated anew. Cases that construct objects give a distinct instance every
     * time, so callers that need one shared object must cache the result themselves.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> ForegroundTracker()
            1 -> run {
                AppServices.appContext
                CrashTrackerState()
            }

            // Cases 2 and 11 return the same lazy value with the same cast.
            2 -> run {
                val lazyTracker = AppServices.notifications
                return@run lazyTracker.value as CrashSyncContract
            }

            3 -> run {
                null
            }

            4 -> run {
                // The third option's lazy value must be a ShakeMonitor or the cast throws
                // ClassCastException.
                return@run ShakeMonitorHolder(OptionHolder.thirdOption.value as ShakeMonitor)
            }

            5 -> run {
                ShakeDetector()
            }

            6 -> run {
                val context = FeedbackHelper.feedbackModule.getContext()
                // The detector comes from the first option's lazy holder, not from case 5, so the
                // shared detector is reused instead of a fresh one.
                val detector = OptionHolder.firstOption.value as ShakeDetector
                ShakeMonitor(context, detector)
            }

            7 -> run {
                val module = AppUpdateManager.appUpdateModule
                (AppUpdateManager.appUpdateModule.cache as AppUpdateManagerProvider).completeUpdate()
                Unit
            }

            8 -> run {
                Unit
            }

            9 -> run {
                // Cases 9-14 hand out the SDK's shared objects that its sync scheduler (maker 27) takes, from their holders.
                return@run AppServices.sessionStore.value as FeedbackTask
            }

            10 -> run {
                return@run AppServices.sync.value as SuspendingTask
            }

            11 -> run {
                return@run AppServices.notifications.value as CrashSyncContract
            }

            12 -> run {
                return@run AppServices.config.value as UpdateChecker2
            }

            13 -> run {
                return@run AppServices.events.value as NotificationRecord
            }

            14 -> run {
                return@run AppServices.storage.value as LogUploader
            }

            15 -> run {
                // Covers only the two date-based subclasses. Case 16 adds the time-based one for
                // the full DateTimeUnit hierarchy.
                SealedClassSerializer(
                    "kotlinx.datetime.DateTimeUnit.DateBased",
                    DateBasedUnit::class,
                    arrayOf(DayBasedUnit::class, MonthBasedUnit::class),
                    arrayOf(DayBasedDateTimeUnitSerializer, MonthBasedDateTimeUnitSerializer),
                )
            }

            16 -> run {
                SealedClassSerializer(
                    "kotlinx.datetime.DateTimeUnit",
                    DateTimeUnit::class,
                    arrayOf(DayBasedUnit::class, MonthBasedUnit::class, TimeBasedUnit::class),
                    arrayOf(DayBasedDateTimeUnitSerializer, MonthBasedDateTimeUnitSerializer, TimeBasedDateTimeUnitSerializer),
                )
            }

            17 -> run {
                // kotlinx-datetime's own descriptor of DateTimeUnit.DayBased (one Int element, "days").
                DayBasedDateTimeUnitSerializer.descriptor
            }

            18 -> run {
                null
            }

            19 -> run {
                val mainLooper = Looper.getMainLooper()
                // A new Handler is made per call, but each one posts to the main thread's looper.
                Handler(mainLooper)
            }

            20 -> run {
                true
            }

            21 -> run {
                Unit
            }

            22 -> run {
                // Each call builds a separate OkHttpClient with its own connection pool and
                // dispatcher.
                return@run OkHttpClient()
            }

            23 -> run {
                null
            }

            24 -> run {
                // year-month-day with hyphens and zero padding: kotlinx-datetime's ISO date format.
                LocalDate.Formats.ISO
            }

            25 -> run {
                // The same fields as case 24 with no separators (ISO basic).
                LocalDate.Formats.ISO_BASIC
            }

            26 -> run {
                // The ISO date and time formats joined by 'T' (a 't' is accepted when parsing).
                LocalDateTime.Formats.ISO
            }

            27 -> run {
                // Hour and minute padded to two digits ("09:05"), seconds optional: the ISO time format.
                LocalTime.Formats.ISO
            }

            28 -> run {
                // kotlinx-datetime's own descriptor of DateTimeUnit.MonthBased (one Int element, "months").
                MonthBasedDateTimeUnitSerializer.descriptor
            }

            else -> "There is more input to consume"
        }
    }

    companion object {
        @JvmField val foregroundTrackerFactory = SingletonFactory(0, 0)
        @JvmField val crashTrackerInit = SingletonFactory(0, 1)
        @JvmField val crashTrackerProvider = SingletonFactory(0, 2)
        @JvmField val nullProvider = SingletonFactory(0, 3)
        @JvmField val shakeMonitorHolderFactory = SingletonFactory(0, 4)
        @JvmField val shakeDetectorFactory = SingletonFactory(0, 5)
        @JvmField val shakeMonitorFactory = SingletonFactory(0, 6)
        @JvmField val updateCheckAction = SingletonFactory(0, 7)
        @JvmField val unitProvider = SingletonFactory(0, 8)
        @JvmField val crashModuleProvider = SingletonFactory(0, 9)
        @JvmField val suspendingTaskProvider = SingletonFactory(0, 10)
        @JvmField val crashSyncContractProvider = SingletonFactory(0, 11)
        @JvmField val crashRepositoryProvider = SingletonFactory(0, 12)
        @JvmField val notificationRecordProvider = SingletonFactory(0, 13)
        @JvmField val logUploaderProvider = SingletonFactory(0, 14)
        @JvmField val dateBasedSerializer = SingletonFactory(0, 15)
        @JvmField val dateTimeUnitSerializer = SingletonFactory(0, 16)
        @JvmField val dayBasedSerializer = SingletonFactory(0, 17)
        @JvmField val nullProvider2 = SingletonFactory(0, 18)
        @JvmField val mainHandlerProvider = SingletonFactory(0, 19)
        @JvmField val trueProvider = SingletonFactory(0, 20)
        @JvmField val unitProvider2 = SingletonFactory(0, 21)
        @JvmField val okHttpClientProvider = SingletonFactory(0, 22)
        @JvmField val nullProvider3 = SingletonFactory(0, 23)
        @JvmField val dateFormatterProvider = SingletonFactory(0, 24)
        @JvmField val localDateFormatterProvider = SingletonFactory(0, 25)
        @JvmField val dateTimeFormatterProvider = SingletonFactory(0, 26)
        @JvmField val timeFormatterProvider = SingletonFactory(0, 27)
        @JvmField val monthBasedSerializer = SingletonFactory(0, 28)
        /**
         * Case 29 has no branch of its own, so it falls into the else branch and returns the fixed
         * message string. Any other unlisted caseId does the same.
         */
        @JvmField val defaultProvider = SingletonFactory(0, 29)
    }
}
