package unnamed

/**
 * The sunburst data manager FolderRepository's ValueCallback role reads; nothing in the tree implements it (no instance
 * reaches that role). The entries parsed from the response, grouped by their setIndex, and the build run once they are in.
 */
interface SunburstComponent {
    val dataBySetIndex: MutableMap<Int, ArrayList<HashMap<String, Any>>>

    fun buildSunburst()
}
