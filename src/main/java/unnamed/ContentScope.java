/*
 * Marker interface extending ColumnScope with no members of its own.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

public interface ContentScope extends ColumnScope {
}
