package unnamed

/**
 * The raw JSON text of the value reached from [json] along [path] (object keys as String, array indices as Int), or
 * null when the path does not lead to a value ([AppticsDebug.findSkillObject]).
 */
fun extractJsonValue(json: String, vararg path: Any?): String? = AppticsDebug.findSkillObject(json, *path)
