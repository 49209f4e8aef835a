/*
 * Serializable report payload that wraps one prepared chart input; equality and hash code depend
 * only on that input, so two requests with equal inputs are equal.
 */
package unnamed

import kotlinx.serialization.Serializable
import unnamed.ZDPreparedChartInput as PreparedChartInput

@Serializable
class ChartRequest(val input: PreparedChartInput) : ReportPayload() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChartRequest) {
            return false
        }
        val that: ChartRequest = other
        if (input != that.input) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "Chart(input=$input)"
    }

}
