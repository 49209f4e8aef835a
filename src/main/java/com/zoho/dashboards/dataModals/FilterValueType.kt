/*
 * Ties each filter value mode to an integer code and turns codes back into modes.
 */
package com.zoho.dashboards.dataModals

enum class FilterValueType(val value: Int) {
    Default(0), ReleventWithShowAllOption(1), ReleventOnly(2);

    companion object {
        /**
         * Maps 1 and 2 to their modes, and any other number, such as 0 or 7, falls back to
         * Default.
         */
        fun getType(value: Int): FilterValueType {
            return when (value) {
                1 -> ReleventWithShowAllOption
                2 -> ReleventOnly
                else -> {
                    Default
                }
            }
        }
    }


}
