// Stand-in for the app's server: an event's promotion kit (audience, SMS text, share links, campaigns).
package server

import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * `GET organizations/{o}/managed-events/{e}/promotion/` (EventPromotionDto) and `POST` the same path
 * (EventPromotionCreateRequest): with `?preview=1` the audience and SMS it would reach
 * (EventPromotionPreviewDto), else a campaign kept with the event (EventPromotionCreateResponseDto),
 * for the organisation's managers and dispatchers. The audience is the organisation's active members:
 * by e-mail those with one, by SMS those with a phone. Nothing is sent; a campaign of the whole platform
 * waits for its approval. The kit's assets: `…/promotion/qr.png` (the QR code of the event's public address) and
 * `…/promotion/social.jpg` (the event's title and summary on the organisation's card).
 */
internal object EventPromotions {
    private const val SMS_MAX_LENGTH = 155
    private val SCOPES = linkedMapOf("organization" to "Kontakty spolku", "global" to "Celá platforma")

    private fun requireManager(call: Call, roles: Set<String>) {
        if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.DISPATCHER !in roles) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
    }

    private fun members(state: ServerState, organization: Organization) =
        state.accounts.values.filter { it.isActive && it.rolesIn(organization.id).isNotEmpty() }

    private fun defaultSms(event: ManagedEvent) = "${event.title}: jizdenky na app.example/${event.slug}"

    private fun smsJson(text: String) = json(
        "text" to text, "length" to text.length, "parts" to (if (text.isEmpty()) 0 else (text.length + SMS_MAX_LENGTH - 1) / SMS_MAX_LENGTH),
        "max_length" to SMS_MAX_LENGTH, "max_parts" to 1,
        "error" to if (text.length > SMS_MAX_LENGTH) "SMS je delší než $SMS_MAX_LENGTH znaků." else "",
    )

    /** EventPromotionPreviewDto of the request's channels. */
    private fun previewJson(state: ServerState, organization: Organization, body: JsonObject): JsonObject {
        val people = members(state, organization)
        val email = if (body.get("send_email")?.asBoolean == true) people.count { it.email.isNotBlank() } else 0
        val sms = if (body.get("send_sms")?.asBoolean == true) people.count { it.phone.isNotBlank() } else 0
        return json(
            "audience" to json("email" to email, "sms" to sms, "contacts" to people.size,
                "available_email" to people.count { it.email.isNotBlank() }, "available_sms" to people.count { it.phone.isNotBlank() }),
            "sms" to smsJson(body.get("sms_text")?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: ""),
        )
    }

    private fun promotionJson(state: ServerState, organization: Organization, event: ManagedEvent): JsonObject {
        val people = members(state, organization)
        val url = publicUrl(event)
        val base = "organizations/${organization.id}/managed-events/${event.id}/promotion"
        return json(
            "event" to json("id" to event.id, "title" to event.title, "slug" to event.slug,
                "organization_id" to organization.id, "organization_name" to organization.name),
            "audience" to json("organization_email" to people.count { it.email.isNotBlank() }, "organization_sms" to people.count { it.phone.isNotBlank() }),
            "form" to json(
                "scope_choices" to SCOPES.map { (value, label) -> json("value" to value, "label" to label) },
                "default_scope" to "organization", "default_send_email" to true, "default_send_sms" to false,
                "default_sms_text" to defaultSms(event), "sms_max_length" to SMS_MAX_LENGTH, "sms_max_parts" to 1,
                "supports_preview" to true, "global_requires_approval" to true,
            ),
            "sms_preview" to defaultSms(event), "sms_preview_url" to "", "sms_unsubscribe_preview_url" to "",
            "share" to json("public_event_url" to url, "text" to "${event.title} – ${event.summary} $url",
                "channels" to listOf(json("source" to "facebook", "label" to "Facebook", "url" to "$url?utm_source=facebook"))),
            "assets" to json("qr_url" to "$base/qr.png", "social_image_url" to "$base/social.jpg"),
            "campaigns" to state.eventCampaigns[event.id].orEmpty().reversed(),
        )
    }

    private fun publicUrl(event: ManagedEvent) = "https://app.example/akce/${event.slug}/"

    private fun image(image: BufferedImage, format: String, contentType: String) =
        file(ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray(), contentType)

    fun qr(call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        requireManager(call, found.second)
        val matrix = QRCodeWriter().encode(publicUrl(found.third), BarcodeFormat.QR_CODE, 360, 360)
        val qr = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) qr.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        return image(qr, "png", "image/png")
    }

    fun socialImage(call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (organization, roles, event) = found
        requireManager(call, roles)
        val card = BufferedImage(1200, 630, BufferedImage.TYPE_INT_RGB)
        card.createGraphics().run {
            color = Color(0x18, 0x24, 0x2B)
            fillRect(0, 0, card.width, card.height)
            color = Color.WHITE
            font = Font(Font.SANS_SERIF, Font.BOLD, 56)
            drawString(event.title, 60, 260)
            font = Font(Font.SANS_SERIF, Font.PLAIN, 32)
            drawString(event.summary, 60, 330)
            drawString(organization.name, 60, 560)
            dispose()
        }
        return image(card, "jpg", "image/jpeg")
    }

    fun promotion(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        requireManager(call, found.second)
        return ok(promotionJson(state, found.first, found.third))
    }

    /**
     * A scope of [SCOPES], at least one channel, an SMS text of 1–155 characters when sent by SMS; else 400.
     * With `preview=1` only the preview.
     */
    fun create(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (organization, roles, event) = found
        requireManager(call, roles)
        val body = call.body
        val scope = body.get("scope")?.takeIf { it.isJsonPrimitive }?.asString ?: "organization"
        if (scope !in SCOPES) fail(detail(400, "Neplatný rozsah \"$scope\".", "invalid_scope"))
        val preview = previewJson(state, organization, body)
        if (call.query("preview") == "1") return ok(preview)
        val sendEmail = body.get("send_email")?.asBoolean == true
        val sendSms = body.get("send_sms")?.asBoolean == true
        if (!sendEmail && !sendSms) fail(detail(400, "Zvolte e-mail, SMS nebo obojí.", "no_channel"))
        val smsText = body.get("sms_text")?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: ""
        if (sendSms && smsText.isEmpty()) fail(detail(400, "Zadejte text SMS.", "sms_missing"))
        if (sendSms && smsText.length > SMS_MAX_LENGTH) fail(detail(400, "SMS je delší než $SMS_MAX_LENGTH znaků.", "sms_too_long"))
        val audience = preview.getAsJsonObject("audience")
        val waits = scope == "global"
        val campaign = json(
            "id" to "kampan-${event.id.take(8)}-${state.eventCampaigns[event.id].orEmpty().size + 1}",
            "event_id" to event.id, "event_title" to event.title, "organization_id" to organization.id,
            "organization_name" to organization.name, "scope" to scope, "scope_label" to SCOPES.getValue(scope),
            "send_email" to sendEmail, "send_sms" to sendSms, "sms_text" to smsText,
            "status" to if (waits) "pending_approval" else "requested",
            "status_label" to if (waits) "Čeká na schválení" else "Zadáno",
            "created_by" to call.account.displayName, "created_at" to state.format(state.now()),
            "requested_at" to state.format(state.now()),
            "audience_count" to audience.get("email").asInt + audience.get("sms").asInt,
        )
        state.eventCampaigns.getOrPut(event.id) { mutableListOf() }.add(campaign)
        return ok(json("message" to if (waits) "Propagace čeká na schválení." else "Propagace byla zadána.", "campaign" to campaign))
    }
}
