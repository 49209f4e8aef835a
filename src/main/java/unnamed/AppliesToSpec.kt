package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which chart a conversion rate ([ConversionData]) is drawn for: the conversion bar, the funnel,
 * or neither in particular ([Unknown]).
 */
@Serializable
@SerialName("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo")
sealed class AppliesToSpec {
    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.ConversionBar")
    object ConversionBar : AppliesToSpec()

    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.Funnel")
    object Funnel : AppliesToSpec()

    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.Unknown")
    object Unknown : AppliesToSpec()
}

/** The value a conversion takes when the chart names none: not tied to one chart kind. */
val AppliesToAll: AppliesToSpec get() = AppliesToSpec.Unknown

/** A conversion drawn for the conversion bar. */
val ConversionBarKind: AppliesToSpec get() = AppliesToSpec.ConversionBar
