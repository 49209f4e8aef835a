/*
 * Builds objects on demand behind a single () -> Any type: each companion instance is fixed to one
 * index, and each invoke does the work again, with no caching here. The cases cover a serial
 * descriptor, ConfigWrapper configs, java.time offset formatters and analytics handlers that read
 * their ScreenTracker and AnalyticsRepository from LazyHolders. Any index outside the listed cases
 * yields ComposerNodeSetter(3).
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import com.zoho.apptics.core.AppticsResourceProcessor
import java.time.format.DateTimeFormatterBuilder

class ServiceFactory2(private val index: Int) : () -> Any {
    companion object {
        val zeroFactory = ServiceFactory2(0)
        val timeBasedSerializer = ServiceFactory2(1)
        val configDefaultFactory = ServiceFactory2(2)
        val configFilterFactory = ServiceFactory2(3)
        val configOtherFactory = ServiceFactory2(4)
        val offsetHhmmFormatter = ServiceFactory2(5)
        val offsetHhmmssFormatter = ServiceFactory2(6)
        val offsetIdFormatter = ServiceFactory2(7)
        val resourceProcessorFactory = ServiceFactory2(8)
        val screenEventHandlerFactory = ServiceFactory2(9)
        val analyticsHandlerFactory = ServiceFactory2(10)
        val screenAnalyticsHandlerFactory = ServiceFactory2(11)
        val requestHolderFactory = ServiceFactory2(12)
        val screenFlowHandlerFactory = ServiceFactory2(13)
        val screenTrackerFactory = ServiceFactory2(14)
        val analyticsRepositoryFactory = ServiceFactory2(15)
    }

    override fun invoke(): Any {
        return when (index) {
            0 -> FeedbackHelper.feedbackModule.buildModule()
            1 -> {
                val descriptor: ClassTypeDescriptor
                val childDescriptors = emptyArray<SerialDescriptor>()
                if (StringUtils.isBlank("kotlinx.datetime.TimeBased")) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                } else {
                    // Registers the single "nanoseconds" Long element. The descriptor's element
                    // count is read back from the builder's names, so it matches what was added.
                    val builder = ElementRegistry("kotlinx.datetime.TimeBased")
                    builder.addElement("nanoseconds", LongFieldType.descriptor)
                    descriptor = ClassTypeDescriptor(
                        "kotlinx.datetime.TimeBased",
                        StructureType.CLASS,
                        builder.elementNames.size,
                        childDescriptors.toList(),
                        builder,
                    )
                }
                descriptor
            }
            2 -> {
                // Each config case starts from a ConfigBuilder over LatLngBoundsBuilder(0). This
                // one sets both the value mode and the default mode to ZERO before building.
                val builder = ConfigBuilder(LatLngBoundsBuilder(0))
                builder.setValueMode(EmptyValueMode.ZERO)
                builder.setDefaultMode(EmptyValueMode.ZERO)
                ConfigWrapper(AppCoroutines.build(builder))
            }
            3 -> {
                val builder = ConfigBuilder(LatLngBoundsBuilder(0))
                // Cases 3 and 4 differ only in which DefaultFilter alternative and primary pair
                // they apply.
                ComposeViewHelpers.applyFunctions(
                    builder,
                    arrayOf(DefaultFilter.firstAlternative),
                    DefaultFilter.firstPrimary,
                )
                ConfigWrapper(AppCoroutines.build(builder))
            }
            4 -> {
                val builder = ConfigBuilder(LatLngBoundsBuilder(0))
                ComposeViewHelpers.applyFunctions(
                    builder,
                    arrayOf(DefaultFilter.secondAlternative),
                    DefaultFilter.secondPrimary,
                )
                ConfigWrapper(AppCoroutines.build(builder))
            }
            5 -> {
                // Parses case-insensitively and always writes hours and minutes, e.g. +0530. A
                // zero offset is written as +0000.
                DateTimeFormatterBuilder()
                    .parseCaseInsensitive()
                    .appendOffset("+HHMM", "+0000")
                    .toFormatter()
            }
            6 -> {
                // Hours are always written, and minutes and seconds only when non-zero, e.g. +01
                // or +0530. A zero offset is written as Z.
                DateTimeFormatterBuilder()
                    .parseCaseInsensitive()
                    .appendOffset("+HHmmss", "Z")
                    .toFormatter()
            }
            7 -> {
                // ISO offset id with colons, e.g. +05:30, and Z for a zero offset.
                DateTimeFormatterBuilder()
                    .parseCaseInsensitive()
                    .appendOffsetId()
                    .toFormatter()
            }
            // Built by reflection, so the class needs an accessible no-argument constructor.
            8 -> AppticsResourceProcessor::class.java.newInstance()
            // Cases 9 to 13 read their ScreenTracker and AnalyticsRepository from LazyHolders at
            // call time instead of building them here.
            9 -> ScreenEventHandler(LazyHolders.screenTracker.value as ScreenTracker)
            10 -> AnalyticsHandler(LazyHolders.analyticsRepository.value as AnalyticsRepository)
            11 -> ScreenAnalyticsHandler(
                LazyHolders.analyticsRepository.value as AnalyticsRepository,
                LazyHolders.screenTracker.value as ScreenTracker,
            )
            12 -> RequestHolder(LazyHolders.screenTracker.value as ScreenTracker)
            13 -> ScreenFlowHandler(LazyHolders.screenTracker.value as ScreenTracker)
            // Cases 14 and 15 build those dependencies directly. Case 15 wraps whatever
            // AnalyticsConstants.analytics.create() returns.
            14 -> ScreenTracker()
            15 -> AnalyticsRepository(AnalyticsConstants.analytics.create())
            else -> ComposerNodeSetter(3)
        }
    }
}
