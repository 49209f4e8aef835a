package unnamed

/**
 * The table API's request kinds that NetworkHelperFunctions sends through TaggedHolder (its copy of the table
 * API): fetching a pivot's data and saving a pivot's settings. SwitchLambda2's table callbacks log a failed
 * request under its name.
 */
enum class ApiRequestType {
    GET_PIVOT_DATA,
    SAVE_PIVOT,
}
