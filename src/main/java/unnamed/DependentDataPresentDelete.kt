/*
 * A DependentDataEvent carrying one viewId, with value-based equality.
 */
package unnamed

public data class DependentDataPresentDelete public constructor(public val viewId: kotlin.String): DependentDataEvent()
