package unnamed

import kotlinx.serialization.json.JsonObject

/** A JSON object sent under a parameter [name] (ReportFilterHelper.buildVmfInfo gives the "vmf_info" filter info). */
data class NamedJson(val json: JsonObject, val name: String)
