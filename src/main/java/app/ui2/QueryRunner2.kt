package app.ui2

/**
 * Runs a query task for the given query on the session it is invoked with.
 */
class QueryRunner2(val query: String) : suspend (QuerySession) -> Unit {

    override suspend fun invoke(session: QuerySession) {
        // The task is built with the same session it runs on.
        session.execute(QueryTask(session, query, null))
    }
}
