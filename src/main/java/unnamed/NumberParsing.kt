package unnamed

/** The text-to-number parsing helpers ([NumberParser]), under the name these callers use. */
typealias NumberParsing = NumberParser
