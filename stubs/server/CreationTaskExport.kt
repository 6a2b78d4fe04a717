// Stand-in for the app's server: a creation task's export for an external AI (its ZIP and the preview of it).
package server

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * What a generation task hands to an external AI: its preview (the exact content, the documents of the
 * package, the instructions and a fingerprint of the content) goes with the task; `POST
 * organizations/{o}/creation/tasks/{t}/export/` answers the ZIP of it when `confirmed_fingerprint` is
 * the content the user reviewed (else 409).
 */
internal object CreationTaskExport {
    private const val INSTRUCTIONS = "Nahrajte ZIP do externí AI, požádejte ji o výsledný JSON podle schématu a ten vložte zpět jako import."
    private val documents = listOf("zadani.json", "schema.json", "navod.md")

    private fun content(task: JsonObject) = json("prompt" to task.str("prompt"), "selections" to task.arr("selections"))

    private fun fingerprint(task: JsonObject) =
        MessageDigest.getInstance("SHA-256").digest(content(task).toString().toByteArray()).joinToString("") { "%02x".format(it) }

    fun preview(task: JsonObject) = json(
        "content" to content(task), "documents" to json("files" to documents), "instructions" to INSTRUCTIONS, "fingerprint" to fingerprint(task),
    )

    /** The bundle schema an external AI answers in (the ZIP's schema.json; `GET organizations/{o}/creation/schema/`). */
    fun schema() = json("schema" to "M131CreationBundleV1", "nodes" to listOf("event"))

    fun export(state: ServerState, call: Call, organization: Organization): Reply {
        val task = Creation.taskOf(state, call, organization)
        if (call.body.get("confirmed_fingerprint")?.asString != fingerprint(task))
            fail(detail(409, "Obsah úlohy se od kontroly změnil.", "stale_fingerprint"))
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            listOf(
                documents[0] to content(task).toString(),
                documents[1] to schema().toString(),
                documents[2] to INSTRUCTIONS,
            ).forEach { (name, text) -> out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()); out.closeEntry() }
        }
        return file(zip.toByteArray(), "application/zip")
    }
}
