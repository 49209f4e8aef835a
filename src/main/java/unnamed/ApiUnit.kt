package unnamed

/** No result yet: the request has not completed. */
object ApiUnit : ApiResult()
