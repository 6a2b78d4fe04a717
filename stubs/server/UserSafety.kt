// Stand-in for the app's server: user safety - blocking another user and reporting a message or a user.
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/**
 * `GET`/`POST me/safety/blocks/` and `DELETE me/safety/blocks/{userId}/`, `POST me/safety/reports/`. A target is
 * `internal_message` (a message of a conversation the caller takes part in: its author), `gallery_photo` or
 * `gallery_video` (a gallery photo or video: its uploader) or `user` (an account id); one cannot block or report
 * oneself. Reports are kept with their reason (required), status open.
 */
internal object UserSafety {
    private fun author(state: ServerState, caller: Account, messageId: String): Long? =
        state.conversations.values.filter { caller.id in it.participants }
            .firstNotNullOfOrNull { c -> c.messages.firstOrNull { it.id == messageId }?.authorId }

    /** The account the target names, or a 400/404 reply. */
    private fun target(state: ServerState, call: Call): Account {
        val type = call.requireString("target_type")
        val id = call.requireString("target_id")
        val accountId = when (type) {
            "internal_message" -> author(state, call.account, id)
            "gallery_photo" -> state.galleryPhotos.firstOrNull { it.str("id") == id }?.get("uploaded_by")?.asLong
            "gallery_video" -> state.galleryVideos.firstOrNull { it.str("id") == id }?.get("uploaded_by")?.asLong
            "user" -> id.toLongOrNull()
            else -> fail(fieldError("target_type", "Neplatná hodnota \"$type\"."))
        }
        val account = accountId?.let { state.accounts[it] } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (account.id == call.account.id) fail(detail(400, "Sebe nelze zablokovat ani nahlásit."))
        return account
    }

    private fun blockJson(state: ServerState, account: Account, at: Instant, created: Boolean): JsonObject =
        json("user_id" to account.id, "display_name" to account.displayName, "blocked_at" to state.format(at), "created" to created)

    fun blocks(state: ServerState, call: Call): Reply = ok(json("results" to state.safetyBlocks[call.account.id].orEmpty()
        .mapNotNull { (id, at) -> state.accounts[id]?.let { blockJson(state, it, at, false) } }))

    fun block(state: ServerState, call: Call): Reply {
        val account = target(state, call)
        val mine = state.safetyBlocks.getOrPut(call.account.id) { linkedMapOf() }
        val existing = mine[account.id]
        val at = existing ?: state.now().also { mine[account.id] = it }
        return Reply(if (existing == null) 201 else 200, blockJson(state, account, at, existing == null))
    }

    fun unblock(state: ServerState, call: Call): Reply {
        val id = call.param("userId").toLongOrNull() ?: return detail(404, "Nenalezeno.", "not_found")
        val removed = state.safetyBlocks[call.account.id]?.remove(id) != null
        return ok(json("user_id" to id, "removed" to removed))
    }

    fun report(state: ServerState, call: Call): Reply {
        target(state, call)
        val reason = call.requireString("reason").trim()
        val report = json("report_id" to UUID.randomUUID().toString(), "target_type" to call.body.str("target_type"),
            "target_id" to call.body.str("target_id"), "status" to "open", "created_at" to state.format(state.now()), "created" to true)
        state.safetyReports += report.deepCopy().apply { addProperty("reason", reason); addProperty("reporter", call.account.id) }
        return Reply(201, report)
    }
}
