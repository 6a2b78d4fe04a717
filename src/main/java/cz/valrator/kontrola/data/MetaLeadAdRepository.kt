/*
 * Wraps M131Api calls for lead-ad drafts: listing them, saving them and running named actions on
 * them. Saving turns every input field into a UTF-8 text part. If a picture was chosen, it also
 * builds an image part from the picture's content URI. A new draft must have an image, while an
 * update may leave the image out.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MetaLeadAdRepository(
    private val api: M131Api,
) {
    suspend fun list(): MetaLeadAdsDto {
        return api.metaLeadAds()
    }

    @Throws(IOException::class)
    suspend fun save(
        context: Context,
        input: MetaLeadAdInput,
        imageUri: Uri?,
        existingId: String? = null,
    ): MetaLeadAdResponseDto {
        val fields = mapOf(
            "name" to input.name,
            "primary_text" to input.primaryText,
            "headline" to input.headline,
            "description" to input.description,
            "dsa_beneficiary" to input.dsaBeneficiary,
            "dsa_payor" to input.dsaPayor,
            "daily_budget_czk" to input.dailyBudgetCzk,
            "total_cap_czk" to input.totalCapCzk,
            "starts_at" to input.startsAt,
            "ends_at" to input.endsAt,
            "target_countries" to input.targetCountries,
            "age_min" to input.ageMin,
            "age_max" to input.ageMax,
        ).mapValues { (_, value) -> value.toRequestBody("text/plain; charset=utf-8".toMediaType()) }
        // The image is checked before the create-or-update choice, so a bad image makes updates
        // fail too.
        val image = imageUri?.let { imagePart(context, it) }
        // A null existingId means create, and requireNotNull throws IllegalArgumentException with
        // the Czech message before any request is sent.
        return if (existingId == null) {
            requireNotNull(image) { "Vyberte obrázek reklamy." }
            api.createMetaLeadAd(fields, image)
        } else {
            api.updateMetaLeadAd(existingId, fields, image)
        }
    }

    suspend fun action(
        id: String,
        action: String,
        dryRun: Boolean = false,
    ): MetaLeadAdResponseDto {
        // The action string is passed through unchecked, together with the dryRun flag.
        return api.actOnMetaLeadAd(id, MetaLeadAdActionRequest(action, dryRun))
    }

    @Throws(IOException::class)
    private fun imagePart(context: Context, imageUri: Uri): MultipartBody.Part {
        val contentResolver = context.contentResolver
        // A missing type or the nonstandard image/jpg becomes image/jpeg, so both null and
        // image/jpg map to image/jpeg.
        val mimeType = contentResolver.getType(imageUri)
            ?.takeIf { it != "image/jpg" }
            ?: "image/jpeg"
        if (mimeType != "image/jpeg" && mimeType != "image/png") {
            throw IllegalArgumentException("Použijte obrázek JPG nebo PNG.")
        }
        var sourceName = "meta-reklama.jpg"
        var sourceSize = -1L
        // If query returns null or an empty cursor, the default name and the size -1 stay in
        // place.
        contentResolver.query(
            imageUri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
                // A missing column (index -1) or a null size keeps the current default.
                sourceName = nameColumn.takeIf { it >= 0 }?.let(cursor::getString) ?: sourceName
                sourceSize = sizeColumn.takeIf { it >= 0 && !cursor.isNull(it) }?.let(cursor::getLong) ?: sourceSize
            }
        }
        // An unknown size (-1) is allowed; the request body enforces the limit while streaming.
        if (sourceSize > 10_485_760) {
            // This is reached only for a known size above 10_485_760 bytes, which is 10 × 1024 ×
            // 1024.
            throw IllegalArgumentException("Obrázek může mít nejvýše 10 MB.")
        }
        // Every character other than a letter, digit, dot, underscore or hyphen becomes a hyphen,
        // so "my photo.png" becomes "my-photo.png". An empty name falls back to the default.
        val safeName = sourceName.replace(Regex("[^A-Za-z0-9._-]"), "-")
            .take(180)
            .ifBlank { "meta-reklama.jpg" }
        // The part is sent under the form field "image", and ContentUriRequestBody gets the known
        // size or -1 along with the same 10_485_760 limit.
        return MultipartBody.Part.createFormData(
            "image",
            safeName,
            ContentUriRequestBody(context, imageUri, mimeType.toMediaType(), sourceSize, 10_485_760),
        )
    }
}
