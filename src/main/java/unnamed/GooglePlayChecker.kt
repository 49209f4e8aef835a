package unnamed

import com.google.android.gms.common.GoogleApiAvailabilityLight

/** Play services' availability checker (the library's shared GoogleApiAvailabilityLight). */
object GooglePlayChecker {
    val instance: GoogleApiAvailabilityLight
        get() = GoogleApiAvailabilityLight.getInstance()
}
