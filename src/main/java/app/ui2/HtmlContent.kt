/*
 * Renders a stored HTML string as a column of text and image blocks. parseBlocks splits the source
 * around each <figure> element and keeps the surrounding markup as text blocks. Figures that
 * contain an <img> with a src become image blocks with alt text and a plain-text caption.
 * HtmlContent remembers the parsed list for each html and fallback pair and draws text through
 * Compose's HTML conversion. Image URLs pass through resolveMediaUrl, which admits only addresses
 * on one fixed host.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import java.net.URI
import java.util.regex.Pattern

@Composable
fun HtmlContent(
    html: String,
    fallback: String,
    modifier: Modifier = Modifier,
) {
    // Parsing runs again only when html or fallback changes, not on every recomposition.
    val blocks = remember(html, fallback) { parseBlocks(html, fallback) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // If fromHtml throws, the raw markup is shown as literal text instead of failing the
        // composition.
        blocks.forEach { block ->
            when (block) {
                is TextBlock -> Text(
                    text = runCatching { AnnotatedString.fromHtml(block.html) }
                        .getOrElse { AnnotatedString(block.html) },
                )

                is ImageBlock -> {
                    // An image outside the allowed host and path, or a URL that fails to parse,
                    // yields null. The alt text then stands in for it, and nothing is shown if alt
                    // is blank too. The caption is drawn in either case.
                    val imageUrl = resolveMediaUrl(block.sourceUrl)
                    if (imageUrl != null) {
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = block.altText,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                        )
                    } else if (block.altText.isNotBlank()) {
                        Text(block.altText)
                    }
                    if (block.caption.isNotBlank()) {
                        Text(
                            text = block.caption,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

// A piece of the rendered HTML: either plain HTML text or an image taken from a <figure>.
private data class TextBlock(val html: String) : SharedMarker

/**
 * Returns the blocks in source order, and a blank html falls back to fallback. For example,
 * "<p>a</p><figure><img src='/media/x.png' alt='x'></figure><p>b</p>" gives TextBlock("<p>a</p>"),
 * then ImageBlock with source "/media/x.png", alt "x" and caption "", then TextBlock("<p>b</p>").
 */
private fun parseBlocks(html: String, fallback: String): List<SharedMarker> {
    val source = html.ifBlank { fallback }.trim()
    if (source.isBlank()) return emptyList()

    val blocks = mutableListOf<SharedMarker>()
    var cursor = 0
    // Matches come back in order and never overlap, so cursor only moves forward and the text
    // between figures is collected before each one.
    FigureHtmlPattern.findAll(source).forEach { match ->
        val textBefore = source.substring(cursor, match.range.first).trim()
        if (textBefore.isNotEmpty()) blocks += TextBlock(textBefore)

        val figureHtml = match.value
        // Only the first <img> inside a figure is used.
        val nestedImage = ImageHtmlPattern.find(figureHtml)?.value
        val sourceUrl = nestedImage?.attribute("src").orEmpty()
        // A figure whose image has no source is kept whole as HTML text.
        if (sourceUrl.isBlank()) {
            blocks += TextBlock(figureHtml)
        } else {
            // Tags become spaces before whitespace collapses, e.g. "A &amp; <b>B</b>\n" becomes "A
            // & B".
            val caption = FigcaptionHtmlPattern.find(figureHtml)
                ?.groupValues
                ?.get(1)
                .orEmpty()
                .replace(TagPattern, " ")
                .unescapeEntities()
                .replace(Regex("""\s+"""), " ")
                .trim()
            blocks += ImageBlock(
                sourceUrl = sourceUrl,
                altText = nestedImage?.attribute("alt").orEmpty(),
                caption = caption,
            )
        }
        cursor = match.range.last + 1
    }

    val trailing = source.substring(cursor).trim()
    if (trailing.isNotEmpty()) blocks += TextBlock(trailing)
    return blocks.ifEmpty { listOf(TextBlock(source)) }
}

/**
 * DOT_MATCHES_ALL lets a figure span lines, and the lazy body ends at the first closing tag it
 * meets.
 */
private val FigureHtmlPattern = Regex(
    pattern = "<figure\\b[^>]*>.*?</figure>",
    options = setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL),
)
private val ImageHtmlPattern = Regex(pattern = "<img\\b[^>]*>", option = RegexOption.IGNORE_CASE)
private val FigcaptionHtmlPattern = Regex(
    pattern = "<figcaption\\b[^>]*>(.*?)</figcaption>",
    options = setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL),
)
private val TagPattern = Regex(pattern = "<[^>]+>")

// Only images served from the site's own /media/ path are loaded.
private fun resolveMediaUrl(raw: String): String? = runCatching {
    val siteBase = URI("https://media-host.example/")
    // Relative sources resolve against the base, so "/media/a.png" and "media/a.png" both get the
    // path /media/a.png on that host. An absolute URL must match scheme, host and port exactly.
    // With no port given, URI reports -1, so an explicit :443 does not match.
    val resolved = URI(raw.trim()).let { if (it.isAbsolute) it else siteBase.resolve(it) }
    if (
        resolved.scheme.equals(siteBase.scheme, ignoreCase = true) &&
        resolved.host.equals(siteBase.host, ignoreCase = true) &&
        resolved.port == siteBase.port &&
        resolved.path.startsWith("/media/")
    ) {
        resolved.toString()
    } else {
        null
    }
}.getOrNull()

/**
 * Finds the first name= followed by a quoted value, and \1 makes the closing quote match the
 * opening one, so alt='a "b"' yields a "b". The name is quoted so that regex characters in it
 * match literally. An unquoted value is not found and gives an empty string.
 */
private fun String.attribute(name: String): String {
    val escapedName = Pattern.quote(name)
    val pattern = "\\b${escapedName}\\s*=\\s*([\"'])(.*?)\\1"
    return Regex(pattern, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        .find(this)
        ?.groupValues
        ?.get(2)
        .orEmpty()
        .unescapeEntities()
}

/**
 * &amp; is replaced last so "&amp;lt;" turns into "&lt;" and is not decoded twice into "<".
 */
private fun String.unescapeEntities(): String = this
    .replace("&quot;", "\"")
    .replace("&#39;", "'")
    .replace("&lt;", "<")
    .replace("&gt;", ">")
    .replace("&amp;", "&")
