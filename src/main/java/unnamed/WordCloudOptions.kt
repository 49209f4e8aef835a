package unnamed

/**
 * The series options of a word cloud (ChartLayout.options[WORD_CLOUD]): the angles words may take, the
 * padding between and around words, and the smallest and largest word size in percent.
 */
class WordCloudOptions : AbstractStyleState() {
    @JvmField var rotations: List<*>? = null
    @JvmField var padding: Int = 0
    @JvmField var outerPadding: Int = 0
    @JvmField var minSize: Double = 0.0
    @JvmField var maxSize: Double = 0.0
}
