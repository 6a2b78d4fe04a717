/*
 * Wraps the internal-messaging API calls and keeps the session's messaging flags in step with
 * server answers. Every REST call runs through withServerMessagingAccess, which marks messaging
 * usable on success and, on HTTP 403, marks it unusable and zeroes the unread count before
 * rethrowing. Calls returning unreadTotal copy it into the session. Image replies are turned into
 * multipart parts read from content URIs, and the observe methods open realtime connections that
 * look up the session access value.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class MessagingRepository(
    val api: M131Api,
    private val session: SessionStore,
) {
    suspend fun internalConversationOptions(): InternalConversationOptionsDto = withServerMessagingAccess { api.internalConversationOptions() }

    suspend fun createInternalConversation(request: InternalConversationCreateRequest): InternalConversationDto =
        withServerMessagingAccess { api.createInternalConversation(request) }

    suspend fun internalConversations(unreadOnly: Boolean = false, page: Int = 1): InternalConversationListDto =
        withServerMessagingAccess {
            // An unread-only request sends 1, while false sends null rather than 0.
            api.internalConversations(if (unreadOnly) 1 else null, page)
        }.also { session.internalUnreadMessageCount = it.unreadTotal }

    suspend fun internalConversationDetail(conversationId: String, page: Int = 1): InternalConversationDetailDto =
        withServerMessagingAccess {
            api.internalConversationDetail(conversationId, page)
        }.also { session.internalUnreadMessageCount = it.unreadTotal }

    suspend fun replyInternalConversation(
        conversationId: String,
        body: String,
        context: Context? = null,
        images: List<Uri> = emptyList(),
    ): InternalMessageDto = withServerMessagingAccess {
        if (images.isEmpty()) api.replyInternalConversation(
            conversationId,
            InternalConversationReplyRequest(body),
        ) else {
            // Both require checks throw IllegalArgumentException, which the wrapper does not
            // catch, so session flags stay unchanged and nothing is uploaded.
            val safeContext = requireNotNull(context) { "Pro nahrani obrazku chybi kontext aplikace." }
            require(images.size <= 4) { "Ke zprave lze prilozit nejvyse ctyri obrazky." }
            val text = body.toRequestBody("text/plain".toMediaType())
            api.replyInternalConversationWithImages(
                conversationId,
                text,
                images.map { chatImagePart(safeContext, it) },
            )
        }
    }

    suspend fun markInternalConversationRead(conversationId: String): InternalConversationReadDto =
        withServerMessagingAccess {
            api.markInternalConversationRead(conversationId)
        }.also { session.internalUnreadMessageCount = it.unreadTotal }

    suspend fun markInternalMessagesDelivered(messageIds: List<String>): InternalMessageDeliveryDto =
        withServerMessagingAccess {
            // Duplicates are removed before capping, so 600 ids holding 200 repeats send 400;
            // beyond 500 unique ids the rest are dropped.
            api.markInternalMessagesDelivered(InternalMessageDeliveryRequest(messageIds.distinct().take(500)))
        }

    private fun chatImagePart(context: Context, uri: Uri): MultipartBody.Part {
        val resolver = context.contentResolver
        // A URI with no known type becomes an empty string and fails the check below.
        val mime = resolver.getType(uri).orEmpty().lowercase()
        require(mime in setOf("image/jpeg", "image/png", "image/webp")) { "Obrazek musi byt JPEG, PNG nebo WebP." }
        var filename = "chat-${System.currentTimeMillis()}"
        // -1 means the provider gave no size; such images pass the limit check.
        var size = -1L
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                val ni = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val si = c.getColumnIndex(OpenableColumns.SIZE)
                if (ni >= 0) c.getString(ni)?.let { filename = it }
                if (si >= 0 && !c.isNull(si)) size = c.getLong(si)
            }
        }
        // The limit is 10485760 bytes.
        require(size < 0 || size <= 10 * 1024 * 1024) { "Jeden obrazek muze mit nejvyse 10 MiB." }
        // Disallowed characters become dashes, so "my photo.jpg" becomes "my-photo.jpg"; the name
        // is then cut to 180 characters.
        filename = filename.replace(Regex("""[^A-Za-z0-9._-]"""), "-").take(180).ifBlank { "chat-${System.currentTimeMillis()}" }
        return MultipartBody.Part.createFormData("images", filename, ContentUriRequestBody(context, uri, mime.toMediaType(), size))
    }

    fun observeConversation(conversationId: String, onEvent: (MessagingRealtimeEvent) -> Unit): MessagingRealtimeConnection =
        MessagingRealtimeConnection(
            "ws/v2/conversations/$conversationId/",
            { session.access },
            onEvent,
        ).also { it.connect() }

    fun observeNotifications(onEvent: (MessagingRealtimeEvent) -> Unit): MessagingRealtimeConnection =
        MessagingRealtimeConnection(
            "ws/v2/me/notifications/",
            { session.access },
            onEvent,
        ).also { it.connect() }

    /**
     * Only HttpException is inspected, and it is always rethrown after the session update; other
     * errors pass through untouched.
     */
    private suspend fun <T> withServerMessagingAccess(block: suspend () -> T): T = try {
        block().also { session.canUseInternalMessages = true }
    } catch (error: HttpException) {
        if (error.code() == 403) {
            session.canUseInternalMessages = false
            session.internalUnreadMessageCount = 0
        }
        throw error
    }

}
