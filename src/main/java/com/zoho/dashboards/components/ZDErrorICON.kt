/*
 * Maps error icon kinds to drawable resource ids; Warning is the only kind.
 */
package com.zoho.dashboards.components

import com.zoho.dashboards.R

enum class ZDErrorICON(val drawableId: Int) {
    Warning(R.drawable.warning)
}
