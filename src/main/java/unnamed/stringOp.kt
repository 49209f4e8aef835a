package unnamed

import com.zoho.dashboards.common.DrillUtils

/** The display name of a drill time operation ([DrillUtils.formatString]; other operations as they are). */
fun stringOp(operation: String): String = DrillUtils.formatString(operation)
