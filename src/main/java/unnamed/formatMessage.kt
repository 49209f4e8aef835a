package unnamed

/** [template] with each "%s" replaced by the next of [args] (the index-check messages of PivotComponentsKt). */
fun formatMessage(template: String, vararg args: Any?): String = template.format(*args)
