package unnamed

/**
 * The waiting side of a Volley string request (TypedWrapper's listener kinds other than 4): the listener stores the
 * raw answer in [response], then calls [complete]. Only the members that listener uses.
 */
interface PendingResponse {
    var response: String?

    fun complete(inProgress: Boolean)
}
