package screens

import cz.valrator.kontrola.data.OrganizationMediaDto

/** The HTML inserted into an e-mail text for a gallery photo: the image with its alternative text. */
fun mediaSnippet(media: OrganizationMediaDto): String {
    fun attribute(value: String) = value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
    val alt = media.altText.ifBlank { media.caption }
    return "<img src=\"" + attribute(media.imageUrl) + "\" alt=\"" + attribute(alt) + "\">"
}
