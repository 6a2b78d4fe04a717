/*
 * Pure helpers for promotion forms. The first keeps a preview only while it still matches the
 * current selection. The second builds the single-spaced, ASCII-only SMS text. The third returns
 * the first validation error for the chosen channels and SMS lengths.
 */
package cz.valrator.kontrola.data

import java.text.Normalizer
import java.util.regex.Pattern

/**
 * A null request never equals currentSelection, so it yields null just like a stale one.
 */
internal fun currentPromotionPreview(
    dto: EventPromotionPreviewDto?,
    request: EventPromotionCreateRequest?,
    currentSelection: EventPromotionCreateRequest,
): EventPromotionPreviewDto? =
    dto.takeIf { request == currentSelection }

internal fun promotionSmsPreview(
    smsText: String,
    eventUrl: String,
    unsubscribeUrl: String,
): String {
    // With a blank unsubscribeUrl the suffix is dropped, e.g. Koncert and u give OS Koncert u.
    val message = "OS $smsText $eventUrl${if (unsubscribeUrl.isBlank()) "" else " Odhlaseni: $unsubscribeUrl"}".trim()
    val oneLine = Pattern.compile("\\s+").matcher(message).replaceAll(" ")
    // Strip diacritics and keep only ASCII characters
    val ascii = Normalizer.normalize(oneLine, Normalizer.Form.NFKD)
        .replace(Pattern.compile("\\p{M}+").toRegex(), "")
        .filter { it.code < 0x80 }
    // Whitespace is collapsed again because removed characters can leave neighbouring spaces
    // adjacent.
    return Pattern.compile("\\s+").matcher(ascii).replaceAll(" ")
}

internal fun promotionValidationMessage(
    hasEmail: Boolean,
    hasSms: Boolean,
    smsText: String,
    maxLength: Int,
    finalSmsText: String = "",
): String? = when {
    !hasEmail && !hasSms -> "Vyberte e-mail, SMS nebo oba kanály."
    hasSms && smsText.isBlank() -> "Pro SMS propagaci vyplňte text nabídky."
    // This check applies even when SMS is not selected.
    smsText.length > maxLength -> "Text SMS může mít nejvýše $maxLength znaků."
    hasSms && finalSmsText.length > maxLength -> "Výsledná SMS může mít nejvýše $maxLength znaků."
    else -> null
}
