/*
 * Holds a partial document update in which only expectedVersion is required and every other field
 * defaults to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintDocumentUpdateRequest(
    @b_2("expected_version") val expectedVersion: Int,
    val title: String? = null,
    val scope: String? = null,
    val format: String? = null,
    val sides: String? = null,
    val imposition: String? = null,
    val program: StudioPrintProgramUpdateRequest? = null,
    val image: StudioPrintImageUpdateRequest? = null,
    @b_2("reset_manual_pages") val resetManualPages: Boolean? = null,
)
