package unnamed

/** The table API's helper its pivot-data response handler (SwitchLambda2 case 28) calls. */
object TableApiService {
    /**
     * The pivot data of a response whose data.viewList[0] has no viewData: that entry's "data" (the same fallback
     * NetworkHelperFunctions.getUpdatedPivotData takes).
     */
    fun fallbackViewData(body: String): String? = extractJsonValue(body, "data", "viewList", 0, "data")
}
