/*
 * Groups a Context, a DensityScale, a Long size and PaddingValues into one key. Two keys are equal
 * only when all four fields are equal, and hashCode mixes the same four fields, so equal keys
 * always hash alike, as hash-based maps require.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues

class ContextConfigKey(
   val context: Context,
   val config: DensityScale,
   val size: Long,
   val settings: PaddingValues
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares exact classes rather than using is, so an instance of a subclass is never equal
      // to a ContextConfigKey.
      if (other?.javaClass != ContextConfigKey::class.java) return false

      other as ContextConfigKey

      if (context != other.context) return false
      if (config != other.config) return false
      if (size != other.size) return false
      if (settings != other.settings) return false

      return true
   }

   override fun hashCode(): Int {
      var result = context.hashCode()
      result = 31 * result + config.hashCode()
      result = 31 * result + size.hashCode()
      result = 31 * result + settings.hashCode()
      return result
   }
}
