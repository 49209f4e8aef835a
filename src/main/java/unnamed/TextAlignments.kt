package unnamed

import android.text.Layout

object TextAlignments {
    // ALIGN_LEFT and ALIGN_RIGHT are looked up by name; ALIGN_NORMAL is used when one is absent.
    val leftAlignment: Layout.Alignment = Layout.Alignment.values().let { values ->
        var alignment = Layout.Alignment.ALIGN_NORMAL
        // The scan has no early exit, but enum names are unique, so at most one entry replaces the
        // ALIGN_NORMAL fallback.
        values.forEach {
            if (it.name == "ALIGN_LEFT") alignment = it
        }
        alignment
    }

    val rightAlignment: Layout.Alignment = Layout.Alignment.values().let { values ->
        var alignment = Layout.Alignment.ALIGN_NORMAL
        values.forEach {
            if (it.name == "ALIGN_RIGHT") alignment = it
        }
        alignment
    }

}
