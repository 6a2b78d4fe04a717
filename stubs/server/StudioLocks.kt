// Stand-in for the app's server: a design project's edit lock (one editor at a time), its renewal and release.
package server

import com.google.gson.JsonObject

/**
 * The edit lock of the session organisation's design project: `POST projects/{p}/lock/` grants it while no other lock
 * stands (else 409), for [TTL_SECONDS], to be renewed every [HEARTBEAT_SECONDS]; `PATCH` with the held `token` renews it,
 * `DELETE` with it releases it. A write (autosave, an accepted AI proposal) must send the held lock's token ([check]).
 */
internal object StudioLocks {
    private const val TTL_SECONDS = 300L
    private const val HEARTBEAT_SECONDS = 120

    private fun project(state: ServerState, call: Call): JsonObject {
        val session = Studio.session(state, call)
        return state.studio.projects[call.param("projectId")]?.takeIf { it.str("organization") == session.str("organization") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
    }

    /** The project's lock while it stands (not expired). */
    private fun held(state: ServerState, projectId: String): JsonObject? =
        state.studio.locks[projectId]?.takeIf { state.now().epochSecond < it.long("expires")!! }

    /** The project's lock under [token], standing for [TTL_SECONDS] from now. */
    private fun lockJson(state: ServerState, projectId: String, token: String): JsonObject {
        val expires = state.now().plusSeconds(TTL_SECONDS)
        state.studio.locks[projectId] = json("token" to token, "expires" to expires.epochSecond)
        return json("lock" to json("token" to token, "expires_at" to state.format(expires), "heartbeat_interval_seconds" to HEARTBEAT_SECONDS))
    }

    fun acquire(state: ServerState, call: Call): Reply {
        val project = project(state, call)
        if (held(state, project.str("id")!!) != null) fail(detail(409, "Projekt právě upravuje někdo jiný.", "locked"))
        return created(lockJson(state, project.str("id")!!, state.newToken()))
    }

    fun heartbeat(state: ServerState, call: Call): Reply {
        val project = project(state, call)
        check(state, project.str("id")!!, call.body.str("token"))
        return ok(lockJson(state, project.str("id")!!, call.body.str("token")!!))
    }

    fun release(state: ServerState, call: Call): Reply {
        val project = project(state, call)
        check(state, project.str("id")!!, call.body.str("token"))
        state.studio.locks.remove(project.str("id"))
        return ok(json("status" to "released", "released" to true))
    }

    /** [token] is the project's standing lock's (else 409: no lock, an expired one or another's). */
    fun check(state: ServerState, projectId: String, token: String?) {
        if (token.isNullOrEmpty() || held(state, projectId)?.str("token") != token)
            fail(detail(409, "Projekt není zamčený pro vaše úpravy. Otevřete jej znovu.", "lock_required"))
    }
}
