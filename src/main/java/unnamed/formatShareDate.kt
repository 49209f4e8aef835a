package unnamed

import java.text.DateFormat
import java.util.Date

/** The share sheet's expiry date (ShareScreenState.expiryEpochMillis) as the device's locale writes a date. */
fun formatShareDate(epochMillis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(epochMillis))

/** The share sheet's expiry time of day, as the device's locale writes a short time. */
fun formatShareTime(epochMillis: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(epochMillis))
