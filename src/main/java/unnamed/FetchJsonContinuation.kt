/*
 * Holds the suspended state of ChartLoader.fetchJson, with slots for a loader, a JSON object and
 * an index. On resume it records the result, sets the sign bit of label and re-enters fetchJson
 * with itself.
 */
package unnamed


import org.json.JSONObject

class FetchJsonContinuation(val service: ChartLoader, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var owner: ChartLoader? = null
    var json: JSONObject? = null
    var index: Int? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return service.fetchJson(null, null, this)
    }
}
