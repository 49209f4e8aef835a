package unnamed

import android.os.Bundle
import android.os.Parcelable

/**
 * The filter a dialog put in its saved state (onSaveInstanceState stores it under "filter"), or
 * null when the state holds none.
 */
@Suppress("DEPRECATION")
fun getSavedParcelable(savedInstanceState: Bundle): Parcelable? = savedInstanceState.getParcelable("filter")
