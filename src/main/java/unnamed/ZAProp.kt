/*
 * Serializable pairing of a selected chart element with an optional property set.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ChartSelectedEl
import kotlinx.serialization.Serializable

@Serializable
data class ZAProp(
    val chartSelectedEl: ChartSelectedEl,
    val propSet: PropSet? = null,
)
