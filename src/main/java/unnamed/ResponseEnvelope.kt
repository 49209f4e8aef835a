package unnamed

/** A successful response as RemoteService.resolveResult unwraps it: the [payload] it carries. */
class ResponseEnvelope(val payload: Any?)
