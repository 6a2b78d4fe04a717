/*
 * Binds one organization and template to a TicketLayoutRemote, so callers can load, save, preview
 * and change layout images without passing both ids again. Each override forwards to one M131Api
 * call with those ids. Byte responses are read fully and closed by use, and the removal response
 * is closed without being read.
 */
package cz.valrator.kontrola.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class TicketLayoutRepository(private val api: M131Api) {
    fun forTemplate(organizationId: String, templateId: Long) = object : TicketLayoutRemote {
        override suspend fun load() = api.ticketLayoutEditor(organizationId, templateId)
        override suspend fun save(draft: TicketLayoutWriteRequest) =
            api.saveTicketLayout(organizationId, templateId, draft)
        // Revision, kind and target are sent as UTF-8 plain-text parts beside the file, and
        // single() throws unless the reply lists exactly one item, so zero or two items fail the
        // upload.
        override suspend fun upload(file: MultipartBody.Part, revision: String, kind: String, target: String) =
                api.uploadTicketLayoutImage(
                    organizationId,
                    templateId,
                    file,
                    revision.toRequestBody("text/plain; charset=utf-8".toMediaType()),
                    kind.toRequestBody("text/plain; charset=utf-8".toMediaType()),
                    target.toRequestBody("text/plain; charset=utf-8".toMediaType()),
                ).items.single()
        override suspend fun image(imageId: String) =
            api.ticketLayoutImage(organizationId, templateId, imageId).use(ResponseBody::bytes)
        override suspend fun remove(imageId: String) =
            api.removeTicketLayoutImage(organizationId, templateId, imageId).close()
        override suspend fun preview(draft: TicketLayoutWriteRequest) =
            api.previewTicketLayout(organizationId, templateId, draft).use(ResponseBody::bytes)
        override suspend fun background(request: TicketBackgroundRequest) =
            api.replaceTicketBackground(organizationId, templateId, request)
    }
}
