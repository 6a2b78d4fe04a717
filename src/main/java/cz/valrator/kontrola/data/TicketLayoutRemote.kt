package cz.valrator.kontrola.data

import okhttp3.MultipartBody

/**
 * One ticket template's layout editor over the api, with the organization and template ids fixed
 * by TicketLayoutRepository.forTemplate.
 */
interface TicketLayoutRemote {
    suspend fun load(): TicketLayoutEditorDto

    suspend fun save(draft: TicketLayoutWriteRequest): TicketLayoutEditorDto

    suspend fun upload(file: MultipartBody.Part, revision: String, kind: String, target: String): TicketLayoutMediaDto

    suspend fun image(imageId: String): ByteArray

    suspend fun remove(imageId: String)

    suspend fun preview(draft: TicketLayoutWriteRequest): ByteArray

    suspend fun background(request: TicketBackgroundRequest): TicketLayoutEditorDto
}
