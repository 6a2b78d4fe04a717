package app.ui2

import cz.valrator.kontrola.data.OrganizationMediaDto

/** The HTML inserted into an e-mail text for a gallery photo (see [screens.mediaSnippet]). */
fun mediaSnippet(media: OrganizationMediaDto): String = screens.mediaSnippet(media)
