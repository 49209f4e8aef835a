/*
 * Property reference to DashboardEntity2's id, usable as a Long getter.
 */
package unnamed

import kotlin.reflect.KProperty1

val ID: KProperty1<DashboardEntity2, Long> = DashboardEntity2::id
