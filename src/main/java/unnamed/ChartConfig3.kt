package unnamed

/** A list row's switch at its end, on while checked (the pivot settings rows' name for the kit's [SwitchTrailing]). */
typealias ChartConfig3 = SwitchTrailing
