package app.ui2

import java.text.Normalizer

/**
 * Text typed into a slug field, kept to what a slug may hold: lower case, Czech diacritics folded
 * to ASCII, every other character than a-z, 0-9 and "-" dropped. "Letní-Tábor 2" gives "letni-tabor2".
 */
fun sanitizeInput(value: String): String =
    foldDiacritics(value.lowercase()).filter { it in 'a'..'z' || it in '0'..'9' || it == '-' }

/**
 * The slug proposed for a title while the slug field is still blank: runs of characters other than
 * letters and digits become one hyphen. "Letní Tábor 2024!" gives "letni-tabor-2024".
 */
fun deriveDefault(text: String): String =
    foldDiacritics(text.lowercase()).replace(Regex("[^a-z0-9]+"), "-").trim('-')

private fun foldDiacritics(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
