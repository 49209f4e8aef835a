/*
 * Holds serializable conversion display settings; every field has a default, so decoding tolerates
 * absent keys and a no-argument instance can be built.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ConversionData(
    val indices: List<Int> = emptyList(),
    val prefix: String = "",
    val labelMode: String = "",
    val valueFormat: ValueFormat? = null,
    val rate: String = "",
    val mode: Int? = null,
    val labelValue: Int? = null,
    val noteIndex: Int? = null,
    val percentIndex: Int? = null,
    val levelMarkerIndex: Int? = null,
    val rateFontFamily: String? = null,
    val rateFontStyle: String? = null,
    val arrowColor: String? = null,
    val labelColor: String? = null,
    val appliesTo: AppliesToSpec = AppliesToAll
)
