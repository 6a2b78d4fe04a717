package cz.valrator.kontrola.data

import Y3.L7
import f6.B_2
import f6.G_2
import f6.j
import f6.t_2
import z5.l_2

/**
 * Builds per-template handles over one shared api; each returned object fixes the organization and
 * template ids so callers cannot mix templates.
 */
class TicketLayoutRepository(private val api: M131Api) {
    fun forTemplate(organizationId: String, templateId: Long) = object : TicketLayoutRemote {
        override suspend fun load() = api.ticketLayoutEditor(organizationId, templateId)
        override suspend fun save(draft: TicketLayoutWriteRequest) =
            api.saveTicketLayout(organizationId, templateId, draft)
        // Revision, kind and target are sent as plain-text UTF-8 parts beside the file, so they
        // travel as separate multipart fields rather than JSON.
        override suspend fun upload(file: t_2, revision: String, kind: String, target: String) =
            l_2.R(
                api.uploadTicketLayoutImage(
                    organizationId,
                    templateId,
                    file,
                    B_2.Companion.b(revision, L7.a("text/plain; charset=utf-8")),
                    B_2.Companion.b(kind, L7.a("text/plain; charset=utf-8")),
                    B_2.Companion.b(target, L7.a("text/plain; charset=utf-8")),
                ).items,
            )
        // The response body is closed by use after being read, so a failed read still releases the
        // connection.
        override suspend fun image(imageId: String) =
            api.ticketLayoutImage(organizationId, templateId, imageId).use(G_2::j)
        // Only the call's completion matters here; the body is closed at once and nothing from it
        // is returned.
        override suspend fun remove(imageId: String) =
            api.removeTicketLayoutImage(organizationId, templateId, imageId).close()
        override suspend fun preview(draft: TicketLayoutWriteRequest) =
            api.previewTicketLayout(organizationId, templateId, draft).use(G_2::j)
        override suspend fun background(request: TicketBackgroundRequest) =
            api.replaceTicketBackground(organizationId, templateId, request)
    }
}
