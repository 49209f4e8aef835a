package unnamed

/** This text with every occurrence of [text] taken out (case-sensitive). */
fun String.removeText(text: String): String = replace(text, "")
