@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

/** The column scope that a Column hands its content ([ColumnScopeInstance]); the drop-down menu's column passes it to the menu items. */
object DefaultInsightsContext {
    @JvmField
    val instance: ColumnScope = ColumnScopeInstance
}
