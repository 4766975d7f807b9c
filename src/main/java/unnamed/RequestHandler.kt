package unnamed

/** Answers one request, suspending while it works. */
fun interface RequestHandler {
    suspend fun handle(request: HandlerRequest): Any?
}
